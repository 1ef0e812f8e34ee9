/*
 * Runs the login screen. The login button trims the account and password, shows a loading dialog
 * and calls viewModel.login. The view model's loginResponse then starts an IM login through
 * AuthManager with the returned memberId and imToken. On IM success the bean goes to
 * CacheUtil.login, notification config is set up and a message is posted on defUI.msgEvent. A
 * failed request or a failed IM login only dismisses the dialog, and request errors also go to
 * handleErrorResponse. One lazily built loading dialog is shared by all these paths.
 */
package com.wellenia.mask.ui.login

import android.os.Bundle
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.utils.InputTextHelper
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.LoginBean
import com.wellenia.mask.databinding.FragmentLoginBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.LoginCallback
import com.wellenia.mask.nim.manager.AuthManager
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.utils.CacheUtil
import com.wellenia.mask.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**登录*/
class LoginFragment : MaskBaseFragment<FragmentLoginBinding>() {

    private val viewModel: LoginViewModel by viewModel()

    /**
     * Null until the first showLoadingDialog call, then reused. hideLoadingDialog does nothing
     * before any login attempt.
     */
    private var loginLoadingDialog: QMUITipDialog? = null

    /**
     * Order matters here. showBottomSheet sends position 0 to the forgot-password screen and every
     * other position to the contact dialog.
     */
    private val questionList: ArrayList<String> = arrayListOf("忘记密码", "联系客服")

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun init(savedInstanceState: Bundle?) {
        // Registers both text fields with InputTextHelper and sets the login button as the main
        // view linked to them.
        InputTextHelper.with(activity)
            .addView(binding.etAccount)
            .addView(binding.etPassword)
            .setMain(binding.btnLogin)
            .build()
        showSoftInputDelay(binding.etAccount)
        // Observers are registered with the fragment as owner before any click handler can start a
        // request.
        observe()
        onClick()
    }

    private fun observe() {
        //请求错误数据回调
        viewModel.errorResponse.observe(this) {
            //统一处理错误数据
            handleErrorResponse(it)
            //登录失败，终止等待框
            hideLoadingDialog()
        }
        viewModel.loginResponse.observe(this) {
            // Both branches end in loginIM. The only difference is that CacheUtil.logout runs
            // first when the IM status is already LOGINED.
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                loginIM(it)
            } else {
                //已登录：先退出并清缓存，再重新登录
                CacheUtil.logout()
                loginIM(it)
            }
        }
    }

    private fun loginIM(loginBean: LoginBean) {
        // Both callbacks dismiss the loading dialog that the login click showed.
        AuthManager.login(loginBean.memberId, loginBean.imToken, object : LoginCallback {
            override fun onSuccess(result: LoginInfo?) {
                hideLoadingDialog()
                // CacheUtil.login and the follow-up steps run only after IM login succeeds. An IM
                // error skips them all.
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
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        binding.tvActionBarRegister.clickNoRepeat { hideSoftInput()
            navigate(R.id.action_loginFragment_to_registerStepOneFragment) }
        binding.ivClearAccount.clickNoRepeat { binding.etAccount.setText("")
            showSoftInputDelay(binding.etAccount) }
        binding.tvForgetPassword.clickNoRepeat { showBottomSheet() }
        // Both inputs are trimmed, so surrounding spaces never reach the view model. Empty values
        // are not rejected here.
        binding.btnLogin.clickNoRepeat {
            val account = binding.etAccount.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()
            hideSoftInput()
            showLoadingDialog()
            viewModel.login(account, password)
        }
    }

    private fun showBottomSheet() {
        QMUIBottomSheet.BottomListSheetBuilder(mContext, false)
            .setSkinManager(QMUISkinManager.defaultInstance(mContext))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // Position 0 is the first item added below. Any other position, in practice the
                // second item, opens the contact dialog.
                if (position == 0) {
                    navigate(R.id.action_loginFragment_to_forgetPasswordFragment)
                } else {
                    showConnectDialog()
                }
            }
            .addItem(questionList[0])
            .addItem(questionList[1])
            .build()
            .show()
    }

    private fun showConnectDialog() {
        CustomDialog.Builder(mContext)
            .initData(content = "请发邮件至官方邮箱：support@mail.example")
            .initCancelAction(null)
            .show()
    }

    private fun showLoadingDialog() {
        // The elvis runs apply only while the field is null, so repeated login taps reuse one
        // dialog instead of creating new ones.
        loginLoadingDialog ?: apply {
            loginLoadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("登录中…")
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
            .statusBarColor(R.color.bg_color_6)
            .init()
    }


}
