/*
 * Runs the settings screen: it fills row labels from stored state, routes taps to navigation,
 * dialogs or view-model calls, and reacts to view-model results. Version checks and rebirth share
 * one lazily built loading dialog, which is shown before the request and hidden when a response or
 * error arrives. After a rebirth, the flow resets the local cache and logs into NIM again with the
 * returned LoginBean. Once that login succeeds, it stores the login and posts a "reborn" message
 * on the shared msgEvent.
 */
package com.wellenia.mask.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.TimeUtils
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.copy
import com.calrolix.library.common.toast
import com.calrolix.library.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.LoginBean
import com.wellenia.mask.constants.BuildConfigEnum
import com.wellenia.mask.databinding.FragmentSettingBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.network.MaskStatusCode
import com.wellenia.mask.nim.callback.LoginCallback
import com.wellenia.mask.nim.manager.AuthManager
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.utils.CacheUtil
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设置页.
 */
class SettingFragment : MaskBaseFragment<FragmentSettingBinding>() {

    /**
     * Resolved through Koin, so the data depends on how that module scopes MainViewModel.
     */
    private val viewModel: MainViewModel by viewModel()
    /**
     * Built on the first showLoadingDialog call and reused afterwards, so hideLoadingDialog is a
     * no-op until something has shown it.
     */
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int? {
        return R.layout.fragment_setting
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The key is per account (myAccount plus "_black_time"), so each account tracks its own
        // last visit to this list.
        val blackHouseTime = SPUtils.getLong(myAccount + "_black_time")
        // A missing value falls back to 0L (the epoch), which is never today, so the row shows the
        // unread label.
        if (TimeUtils.isToday(blackHouseTime ?: 0L)) {
            binding.itemBlackHouse.setRightTitle("")
        } else {
            binding.itemBlackHouse.setRightTitle("未读")
        }
        binding.itemClearCache.setRightTitle(CacheUtil.getTotalCacheSize(mContext))
        binding.itemUpdateVersion.setRightTitle("v3.5.0")
        // The rebirth button appears only when the CHAT build value equals the literal "huawei".
        binding.btnReborn.visibility =
            if ("huawei" == BuildConfigEnum.CHAT.value) View.VISIBLE else View.GONE
        // The market-rating row is shown only on the two ROMs that navigateAppMarket can target by
        // store package.
        binding.itemComment.visibility = if (RomUtils.isHuawei() || RomUtils.isXiaomi()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        onClick()
        observe()
    }

    private fun observe() {
        // Other screens post "updateBlackHouseUnreadState" on this shared event stream to clear
        // the unread label while this screen is alive.
        viewModel.defUI.msgEvent.observe(this)
        { msg ->
            when (msg.msg) {
                "updateBlackHouseUnreadState" -> {
                    binding.itemBlackHouse.setRightTitle("")
                }
            }
        }
        // Errors from any request also end the loading state, so the dialog cannot stay up after a
        // failed version check or rebirth.
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
            hideLoadingDialog()
        }
        viewModel.versionResponse.observe(this) { result ->
            hideLoadingDialog()
            when (result.code) {
                // The forced-update code passes true to showUpdateDialog and the weak-update code
                // passes false; a code matching neither only shows the server message.
                MaskStatusCode.APP_VERSION_FORCE.code -> {
                    result.result?.let { showUpdateDialog(it, true) }
                }
                MaskStatusCode.APP_VERSION_FEEBLE.code -> {
                    result.result?.let { showUpdateDialog(it, false) }
                }
                else -> {
                    toast(result.message)
                }
            }
        }
        // The cache is reset before the NIM login so that CacheUtil.login in loginNIM writes into
        // a clean state.
        viewModel.rebornResponse.observe(this) { loginBean ->
            CacheUtil.reborn()
            hideLoadingDialog()
            toast("重生成功")
            // 判断之前是否已成功登录云信，没有登录则重新登录
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                loginNIM(loginBean)
            } else {
                // 已登录时先退出再重新登录
                hideLoadingDialog()
                // When NIM is already logged in, it is logged out first so the new memberId and
                // imToken take effect.
                AuthManager.logout()
                loginNIM(loginBean)
            }
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        binding.itemAccountSafe.clickNoRepeat {
            navigateWithLogin(R.id.action_settingFragment_to_accountSafeFragment)
        }
        binding.itemBlackHouse.clickNoRepeat {
            navigateWithLogin(R.id.action_settingFragment_to_blackHouseFragment)
        }
        binding.itemPrivacySetting.clickNoRepeat {
            navigateWithLogin(R.id.action_settingFragment_to_privacySettingFragment)
        }
        binding.itemContactUs.clickNoRepeat {
            // The address comes from a string resource and is handed to the copy extension on the
            // clicked view.
            val email = getString(R.string.mask_e_mail)
            it.copy(email)
        }
        binding.itemFeedback.clickNoRepeat {
            navigateWithLogin(R.id.action_settingFragment_to_feedbackFragment)
        }
        binding.itemClearCache.clickNoRepeat {
            showClearCacheDialog()
        }
        binding.itemYinSiXieYi.clickNoRepeat {
            val bundle = Bundle()
            bundle.putString("url", "https://www.app-site.example/mask/privacy_policy.html")
            navigate(R.id.action_settingFragment_to_browserFragment, bundle)
        }
        binding.itemComment.clickNoRepeat { navigateAppMarket() }
        binding.itemLogout.clickNoRepeat {
            CustomDialog.Builder(mContext)
                .initData("确定退出登录吗？")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        // Logout only happens after the confirm button; dismissing the dialog does
                        // nothing.
                        navigateLogin()
                    }
                })
                .show()
        }
        binding.itemUpdateVersion.clickNoRepeat {
            showLoadingDialog()
            viewModel.checkVersion()
        }
        binding.btnReborn.clickNoRepeat {
            CustomDialog.Builder(mContext)
                .initData("重生将重置所有数据，确定重生？")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        // The loading dialog stays up until rebornResponse or errorResponse hides
                        // it.
                        showLoadingDialog()
                        viewModel.reborn()
                    }
                })
                .show()
        }
    }

    /**
     * Description 本地数据重置后重新登录云信
     */
    private fun loginNIM(loginBean: LoginBean) {
        AuthManager.login(loginBean.memberId, loginBean.imToken, object : LoginCallback {
            // The loading dialog is hidden on both success and error, so a failed NIM login does
            // not leave the screen blocked.
            override fun onSuccess(result: LoginInfo?) {
                hideLoadingDialog()
                CacheUtil.login(loginBean)
                initNotificationConfig()
                // postValue is used because this callback may not run on the main thread, and it
                // delivers the "reborn" message to msgEvent observers.
                viewModel.defUI.msgEvent.postValue(Message(0, "reborn"))
            }

            override fun onError() {
                hideLoadingDialog()
            }
        })
    }

    private fun showClearCacheDialog() {
        CustomDialog.Builder(mContext)
            .initData("确定清除缓存吗？")
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onConfirmClick() {
                    // 清除缓存后刷新显示的缓存大小
                    CacheUtil.clearAllCache(mContext)
                    // The size is read again after clearing, so the label shows whatever cache is
                    // left rather than zero.
                    binding.itemClearCache.setRightTitle(CacheUtil.getTotalCacheSize(mContext))
                    toast("清除成功")
                }
            })
            .show()
    }

    private fun navigateAppMarket() {
        val appPackageName = mActivity.packageName
        val marketPackageName: String
        when {
            // With an empty package name, no store query can be built and nothing is started.
            TextUtils.isEmpty(appPackageName) -> return
            RomUtils.isHuawei() -> {
                marketPackageName = "com.huawei.appmarket"// 华为应用市场包名
            }
            RomUtils.isXiaomi() -> {
                marketPackageName = "com.xiaomi.market"// 小米应用市场包名
            }
            else -> {
                // An empty store package leaves the intent unrestricted, so the system may let the
                // user choose any app that handles market URIs.
                marketPackageName = ""
            }
        }
        val uri = Uri.parse("market://details?id=$appPackageName")
        var intent = Intent(Intent.ACTION_VIEW, uri)
        if (!TextUtils.isEmpty(marketPackageName)) {
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            // setPackage returns the same intent, so this intent is limited to that store app.
            intent = marketIntent.setPackage(marketPackageName)
        }
        // NEW_TASK lets the store open in its own task, separate from this app's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no app can handle the store intent, the fallback to the web page applies only on the
        // ROM whose store has a web listing.
        if (intent.resolveActivity(mActivity.packageManager) == null) {
            val huaWeiUrl = "https://appstore.huawei.com/app/C104809557"
            if (RomUtils.isHuawei()) {// 无法打开应用市场时，改走华为应用市场网页
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(huaWeiUrl))
            }
        }
        mActivity.startActivity(intent)
    }

    fun showLoadingDialog() {
        // The dialog is created once and reused, so repeated version checks do not create new
        // dialogs.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // The action bar is offset by the status bar height and the status bar uses the main
        // background color.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
