/*
 * Loads the member profile, the coin and VIP price lists, and places a payment order, each inside
 * a coroutine started by the inherited launch. A successful result is posted to the LiveData for
 * that request, or to the repository's shared userBean for member info. A failure posts an
 * ErrorBean with the response's code, message and result to the inherited errorResponse, which
 * every request shares. Because errorResponse is shared, an observer cannot tell from it alone
 * which request failed.
 */
package com.wellenia.mask.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.request.PayOrderRequest
import com.wellenia.mask.bean.response.GoodsPriceBean
import com.wellenia.mask.bean.response.WxPayBean
import com.wellenia.mask.network.BaseViewModel
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.repository.GlobalRepository

class RechargeViewModel(private val api: Api, repo: GlobalRepository) : BaseViewModel(repo) {

    /**
     * 查询会员信息
     */
    fun getMemberInfo() {
        // postValue hands the update to the main thread, so these writes work on whatever thread
        // launch runs the block.
        launch {
            val memberInfoResult = api.getMemberInfo()
            if (memberInfoResult.isSuccess) {
                repo.userBean.postValue(memberInfoResult.result)
                // Two local flags come from the profile. groupAtMute is true only when isShock is
                // 0. isShowAd is true when vipLevel is below 1, so vipLevel 0 gives true and
                // vipLevel 1 gives false.
                SPUtils.put("groupAtMute", memberInfoResult.result.isShock == 0)
                SPUtils.put("isShowAd", memberInfoResult.result.vipLevel < 1)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        memberInfoResult.code,
                        memberInfoResult.message,
                        memberInfoResult.result
                    )
                )
            }
        }
    }

    /**
     * 金币
     */
    private val _coinPriceListResponse = MutableLiveData<List<GoodsPriceBean>>()
    /**
     * The public property exposes the mutable backing field as read-only LiveData, so only this
     * class can post to it. The same pattern is used for the VIP and order streams.
     */
    val coinPriceListResponse: LiveData<List<GoodsPriceBean>>
        get() = _coinPriceListResponse

    fun getCoinPriceList() {
        launch {
            // The goods type string is the only difference from getVipPriceList. Both requests use
            // identical success and error handling, but each posts to its own LiveData.
            val result = api.goodsList("JUQING_COIN")
            if (result.isSuccess) {
                _coinPriceListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code, result.message, result.result
                    )
                )
            }
        }
    }

    /**
     * VIP
     */
    private val _vipPriceListResponse = MutableLiveData<List<GoodsPriceBean>>()
    val vipPriceListResponse: LiveData<List<GoodsPriceBean>>
        get() = _vipPriceListResponse

    fun getVipPriceList() {
        launch {
            val result = api.goodsList("JUQING_VIP")
            if (result.isSuccess) {
                _vipPriceListResponse.postValue(result.result)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code, result.message, result.result
                    )
                )
            }
        }
    }


    /**
     *支付
     */
    private val _payOrderResponse = MutableLiveData<WxPayBean>()
    val payOrderResponse: LiveData<WxPayBean>
        get() = _payOrderResponse

    /**
     * Two requests run in sequence. The result of createOrder is cast to a String and wrapped in a
     * PayOrderRequest. Only payOrder's isSuccess decides between posting the WxPayBean and posting
     * an error; createOrder's own isSuccess is not consulted.
     */
    fun createOrder(productId: String) {
        launch {
            val createOrderResult = api.createOrder(productId)
            val payOrderResult =
                api.payOrder(PayOrderRequest(createOrderResult.result as String))
            if (payOrderResult.isSuccess) {
                _payOrderResponse.postValue(payOrderResult.result)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        payOrderResult.code, payOrderResult.message, payOrderResult.result
                    )
                )
            }
        }
    }
}
