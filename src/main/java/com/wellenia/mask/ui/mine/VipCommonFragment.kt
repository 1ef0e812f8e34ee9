/*
 * Sells one membership tier through WeChat Pay and shows the member's expiry and the tier's price.
 * Tapping the open button checks that WeChat is installed, shows a loading dialog and asks
 * RechargeViewModel to create an order for priceBean.id. The payOrderResponse observer turns the
 * returned order into a PayReq and hands it to WeChat. The loading dialog closes on an error
 * response or when the page pauses. The userBean observer fills the deadline text and button
 * label, treating vipLevel 1 as already holding this tier.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.GoodsPriceBean
import com.wellenia.mask.databinding.FragmentVipCommonBinding
import com.wellenia.mask.viewmodel.RechargeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *  普通会员ui
 */
class VipCommonFragment() :
    MaskBaseFragment<FragmentVipCommonBinding>() {

    // A page restored by the system gets no constructor arguments, so they are kept in arguments
    constructor(priceBean: GoodsPriceBean) : this() {
        arguments = bundleOf("priceBean" to priceBean)
    }

    @Param
    private lateinit var priceBean: GoodsPriceBean

    private val viewModel: RechargeViewModel by viewModel()

    //微信API
    private lateinit var wxApi: IWXAPI

    /**
     * Built on the first tap by showPayLoadingDialog and reused after that, so it stays null until
     * then.
     */
    private var payLoadingDialog: QMUITipDialog? = null

    override fun getLayoutId() = R.layout.fragment_vip_common

    override fun init(savedInstanceState: Bundle?) {
        // wxApi must be assigned before onClick and observe run, because the click handler and the
        // pay observer both read this lateinit field.
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        wxApi.registerApp("YOUR_WX_APP_ID")
        onClick()
        observe()
    }

    private fun observe() {
        viewModel.defUI.msgEvent.observe(this, Observer {
            // Only the "recharge" message is handled, by reloading member info; every other
            // message is ignored.
            when (it.msg) {
                "recharge" -> {
                    viewModel.getMemberInfo()
                }
            }
        })

        viewModel.errorResponse.observe(this, Observer {
            handleErrorResponse(it)
            // Closing the dialog here means a failed request does not leave the loading tip on
            // screen.
            hideLoadingDialog()
        })

        viewModel.repo.userBean.observe(this, Observer { data ->
            data?.let {
                binding.tvDeadline.text =
                    if (it.vipLevel == 1) it.vipExpireTime + " 到期"
                    else "您当前未开通会员"
                // An empty or null price falls back to "30"; a trailing ".00" is cut, so "30.00"
                // becomes "30" while "29.90" stays as it is.
                val price = if (TextUtils.isEmpty(priceBean.price)) "30" else priceBean.price?.run {
                    if (this.endsWith(".00")) {
                        substring(0, length - 3)
                    } else this
                }
                val hint = if (data.vipLevel == 1) "立即续费"
                else "立即开通"
                // For example, price "30" with vipLevel 1 gives "30元/月 立即续费".
                binding.btnOpenVip.text = "$price" + "元/月 " + hint
            }
        })

        viewModel.payOrderResponse.observe(this, Observer {
            val req = PayReq()
            req.appId = it.appid
            req.partnerId = it.partnerid
            req.prepayId = it.prepayid
            req.packageValue = it.packages
            req.nonceStr = it.noncestr
            req.timeStamp = it.timestamp
            req.sign = it.sign
            // Every field is copied unchanged from the order response, and sendReq passes the
            // request to WeChat to open its pay screen.
            wxApi.sendReq(req)
        })
    }

    private fun onClick() {
        binding.btnOpenVip.clickNoRepeat {
            // Without WeChat installed, no order is created and only a toast is shown.
            if (wxApi.isWXAppInstalled) {
                showPayLoadingDialog()
                viewModel.createOrder(priceBean.id)
            } else {
                toast(R.string.mask_wx_uninstalled)
            }
        }
    }

    private fun showPayLoadingDialog() {
        if (payLoadingDialog == null) {
            payLoadingDialog = QMUITipDialog.Builder(context)
                .setTipWord("正在打开微信")
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        payLoadingDialog?.run {
            show()
        }
    }

    private fun hideLoadingDialog() {
        payLoadingDialog?.run {
            dismiss()
        }
    }

    override fun onPause() {
        // Switching to WeChat pauses this page, so the loading dialog is closed here and is not
        // still showing when the user returns.
        hideLoadingDialog()
        super.onPause()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            transparentStatusBar()
            init()
        }
    }
}
