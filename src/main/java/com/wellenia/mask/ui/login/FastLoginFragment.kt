/*
 * Runs a quick-login screen: it shows the last 11 characters of the injected uuid as the account
 * and, on button press, sends its first 36 characters to the view model's fastLogin. A successful
 * loginResponse then starts an instant-messaging login through AuthManager with the returned
 * memberId and imToken. A loading dialog is shown on click and dismissed on a server error, an IM
 * success or an IM failure. Only after IM success is the login cached, notifications configured
 * and a "login" message event posted.
 */
package com.wellenia.mask.ui.login

import android.os.Bundle
import androidx.lifecycle.Observer
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.LoginBean
import com.wellenia.mask.databinding.FragmentFastLoginBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.LoginCallback
import com.wellenia.mask.nim.manager.AuthManager
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.utils.CacheUtil
import com.wellenia.mask.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FastLoginFragment : MaskBaseFragment<FragmentFastLoginBinding>() {
    /**
     * The lazy view model is unsynchronized, so it should be read from one thread only.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LoginViewModel>()
    }
    private var loginLoadingDialog: QMUITipDialog? = null

    @Param
    private lateinit var uuid: String

    override fun getLayoutId(): Int? {
        return R.layout.fragment_fast_login
    }

    override fun init(savedInstanceState: Bundle?) {
        // 显示末尾11位作为账号
        binding.tvAccount.text = uuid.substring(uuid.length - 11, uuid.length)
        observe()
        onClick()
    }

    private fun observe() {
        viewModel.errorResponse.observe(this, Observer {
            handleErrorResponse(it)
            hideLoadingDialog()
        })
        // If the client already reports LOGINED, CacheUtil.logout runs first; both branches then
        // log in with the same bean.
        viewModel.loginResponse.observe(this, Observer { loginBean ->
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                loginIM(loginBean)
            } else {
                // 如果已经是已登录的状态，先登出
                CacheUtil.logout()
                loginIM(loginBean)
            }
        })
    }

    private fun loginIM(loginBean: LoginBean) {
        AuthManager.login(
            loginBean.memberId,
            loginBean.imToken,
            object : LoginCallback {
                override fun onSuccess(param: LoginInfo?) {
                    hideLoadingDialog()
                    // The login is cached only inside the success callback, so a failed IM login
                    // caches nothing.
                    CacheUtil.login(loginBean)
                    initNotificationConfig()
                    viewModel.defUI.msgEvent.postValue(Message(0, "login"))
                }

                override fun onError() {
                    hideLoadingDialog()
                }
            })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.tvActionbarHelp.clickNoRepeat {
            CustomDialog.Builder(mContext)
                .initData(content = viewModel.repo.appConfigBean.value?.tips?.oneClickLoginTip)
                .initCancelAction(null).show()
        }
        binding.btnLogin.clickNoRepeat {
            showLoadingDialog()
            // 取前36位用于快捷登录
            viewModel.fastLogin(uuid.substring(0, 36))
        }
    }

    private fun showLoadingDialog() {
        // The dialog is built on the first click and reused after that; dismissing it before it
        // exists does nothing.
        if (loginLoadingDialog == null) {
            loginLoadingDialog = QMUITipDialog.Builder(context)
                .setTipWord("登录中…")
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loginLoadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loginLoadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
