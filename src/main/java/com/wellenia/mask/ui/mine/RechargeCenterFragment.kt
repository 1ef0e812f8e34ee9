/*
 * Runs a recharge screen that lists coin price options in a three-column grid, shows the member's
 * coin balance and pays through WeChat. Tapping an option shows a loading dialog and asks
 * RechargeViewModel to create an order. The observed order response is copied into a PayReq and
 * sent through the IWXAPI registered in init. Pull-to-refresh reloads only the price list, while a
 * "recharge" message event reloads member info so the balance updates. The loading dialog closes
 * on an error response or when the fragment pauses.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentRechargeCenterBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.mine.adapter.RechargeAdapter
import com.wellenia.mask.viewmodel.RechargeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 充值中心
 */
class RechargeCenterFragment : MaskBaseFragment<FragmentRechargeCenterBinding>(),
    OnRefreshListener, OnItemClickListener {
    /**
     * Assigned in init, so onItemClick and the order observer depend on init having run first.
     */
    private lateinit var wxApi: IWXAPI
    private val viewModel: RechargeViewModel by viewModel()
    /**
     * Lazy creation keeps one adapter instance, which onItemClick reads through this.adapter
     * instead of its BaseQuickAdapter parameter.
     */
    private val adapter: RechargeAdapter by lazy {
        RechargeAdapter()
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_recharge_center
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        //注册到微信中
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        wxApi.registerApp("YOUR_WX_APP_ID")
        binding.smartRefreshLayout.setOnRefreshListener(this)
        // The span count of 3 matches the GridLayoutManager below, so the 10dp spacing is worked
        // out per column.
        val decoration = GridSpacingItemDecoration(3, dp2px(10f), false)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        onClick()
        observe()
        requestMemberData()
        requestData()
        // A tip saved under "rechargeTipMessage" is shown once: after 300 ms the dialog appears
        // and the key is overwritten with an empty string, which isEmpty then skips on the next
        // open.
        val tipMessage = SPUtils.getString("rechargeTipMessage")
        if (!TextUtils.isEmpty(tipMessage)) {
            //延迟显示充值提示，显示后清除
            postDelayed({
                showSuccessTipDialog(tipMessage)
                SPUtils.put("rechargeTipMessage", "")
            }, 300L)
        }
    }

    private fun observe() {
        viewModel.defUI.msgEvent.observe(this, Observer {
            when (it.msg) {
                "recharge" -> {
                    //收到充值消息后刷新会员信息（赞币余额）
                    requestMemberData()
                }

                else -> {}
            }
        })
        // Any error both dismisses the pay dialog and stops the refresh indicator, so neither
        // stays on screen.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            hideLoadingDialog()
            binding.smartRefreshLayout.smartDismiss()
        })
        viewModel.repo.userBean.observe(this, {
            // The balance follows the repository's shared user bean, so any member-info reload
            // updates this text.
            binding.tvBalance.text = it?.coinNum.toString()
        })
        viewModel.coinPriceListResponse.observe(this, {
            binding.smartRefreshLayout.smartDismiss()
            adapter.setList(it)
        })
        // Each order field maps one-to-one onto PayReq, with packages going into packageValue. The
        // loading dialog is not closed here but in onPause, once WeChat comes to the front, or by
        // an error.
        viewModel.payOrderResponse.observe(this, {
            val payReq = PayReq()
            payReq.appId = it.appid
            payReq.partnerId = it.partnerid
            payReq.prepayId = it.prepayid
            payReq.packageValue = it.packages
            payReq.nonceStr = it.noncestr
            payReq.timeStamp = it.timestamp
            payReq.sign = it.sign
            wxApi.sendReq(payReq)
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            mActivity.finish()
        }
        binding.tvWalletHelp.clickNoRepeat {
            // The help text comes from the app config, and no dialog opens when it is null or
            // empty.
            val rechargeHelp = viewModel.repo.appConfigBean.value?.tips?.rechargeHelp
            if (!TextUtils.isEmpty(rechargeHelp)) {
                CustomDialog.Builder(context)
                    .initData("充值遇到问题", "$rechargeHelp")
                    .initCancelAction(null)
                    .show()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Checking for WeChat before createOrder avoids creating an order that could not be paid.
        if (wxApi.isWXAppInstalled) {
            val coinPriceBean = this.adapter.data[position]
            showPayLoadingDialog()
            viewModel.createOrder(coinPriceBean.id)
        } else {
            toast(R.string.mask_wx_uninstalled)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestMemberData() {
        viewModel.getMemberInfo()
    }

    private fun requestData() {
        viewModel.getCoinPriceList()
    }

    /**
     * Built on first use by showPayLoadingDialog and reused afterwards, so repeated taps show the
     * same dialog.
     */
    private var payLoadingDialog: QMUITipDialog? = null
    /**
     * 支付中的弹窗，提示正在打开微信
     */
    private fun showPayLoadingDialog() {
        if (payLoadingDialog == null) {
            payLoadingDialog = QMUITipDialog.Builder(context)
                .setTipWord("正在打开微信")
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        payLoadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        payLoadingDialog?.dismiss()
    }

    override fun onPause() {
        //页面暂停时关闭支付中的弹窗
        hideLoadingDialog()
        super.onPause()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBarMarginTop moves the action bar below the now transparent status bar.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .transparentStatusBar()
            .init()
    }
}
