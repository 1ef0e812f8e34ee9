/*
 * Holds the network actions behind the drift-bottle screens: fetching bottles, throwing a new one,
 * replying, and reporting or shielding a member. Each action runs inside the base class's launch,
 * makes one Api call and checks isSuccess. Fetch, throw and reply send their results to their own
 * LiveData. Report and shield show a toast instead. Every failure is wrapped in an ErrorBean and
 * posted to the errorResponse inherited from BaseViewModel.
 */
package com.wellenia.mask.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calrolix.library.common.toast
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.BottleMsgBean
import com.wellenia.mask.bean.request.ReplyBottleRequest
import com.wellenia.mask.bean.request.ReportMemberRequest
import com.wellenia.mask.bean.request.ShieldRequest
import com.wellenia.mask.bean.request.ThrowBottleRequest
import com.wellenia.mask.bean.response.BottleBean
import com.wellenia.mask.network.BaseViewModel
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.repository.GlobalRepository

class BottleViewModel(
    private val api: Api,
    repo: GlobalRepository,
) : BaseViewModel(repo) {
    val bottleMsgBean = BottleMsgBean()

    //获取漂流瓶
    private val _gainBottleResponse = MutableLiveData<List<BottleBean>>()
    /**
     * Read-only view of the private mutable holder, so only this class can publish fetched
     * bottles.
     */
    val gainBottleResponse: LiveData<List<BottleBean>> = _gainBottleResponse

    /**
     * The gender defaults to 0 when the caller omits it, and that value is sent to api.gainBottle.
     */
    fun gainBottle(gender: Int = 0) = launch {
        val result = api.gainBottle(gender)
        if (result.isSuccess) {
            // postValue is used so the result can be published off the main thread; if several
            // posts land before the main thread runs, observers see only the last one.
            _gainBottleResponse.postValue(result.result)
        } else {
            errorResponse.postValue(
                ErrorBean(
                    result.code,
                    result.message,
                    result.result
                )
            )
        }
    }


    //发送漂流瓶
    private val _throwBottleResponse = MutableLiveData<String>()
    val throwBottleResponse: LiveData<String> = _throwBottleResponse
    fun throwCustomBottle(content: String) = launch {
        val request = ThrowBottleRequest(content)
        val result = api.throwBottle(request)
        if (result.isSuccess) {
            // Observers receive the server's message text rather than a result body.
            _throwBottleResponse.postValue(result.message)
        } else {
            errorResponse.postValue(
                ErrorBean(
                    result.code,
                    result.message,
                    result.result
                )
            )
        }
    }

    //回复消息
    private val _replyBottleResponse = MutableLiveData<String>()
    val replyBottleResponse: LiveData<String> = _replyBottleResponse
    fun replyBottle(bottleId: String, content: String) = launch {
        val request = ReplyBottleRequest(bottleId, content)
        val result = api.replyBottle(request)
        if (result.isSuccess) {
            _replyBottleResponse.postValue(result.message)
        } else {
            errorResponse.postValue(
                ErrorBean(
                    result.code,
                    result.message,
                    result.result
                )
            )
        }
    }

    /**
     * 举报用户
     */
    fun reportMember(receiver: String) = launch {
        // The report reason is a fixed string, so callers only choose the member being reported.
        val request = ReportMemberRequest(receiver, "瓶子违规")
        val result = api.reportMember(request)
        if (result.isSuccess) {
            // Success here is only a toast with no LiveData, so screens cannot observe a completed
            // report.
            toast(result.message)
        } else {
            errorResponse.postValue(
                ErrorBean(
                    result.code,
                    result.message,
                    result.result
                )
            )
        }
    }

    /**
     * 屏蔽用户
     */
    fun shieldMember(targetMemberId: String) = launch {
        val request = ShieldRequest(targetMemberId)
        val result = api.shield(request)
        if (result.isSuccess) {
            // As with reporting, a completed shield is shown only as a toast.
            toast(result.message)
        } else {
            errorResponse.postValue(ErrorBean(result.code, result.message, result.result))
        }
    }
}
