/*
 * Runs the second step of registration: the user enters a phone number, an SMS code and a
 * password, and this fragment asks LoginViewModel to send the code and to register, then logs into
 * the NIM service with the returned credentials. Click handlers start the requests, and the
 * results come back through LiveData observers set up in observe(). One loading dialog is shown
 * before each request. The SMS, error and IM-login callbacks dismiss it. After IM login succeeds,
 * the login is cached and a "register" message is posted on the view model's msgEvent stream.
 */
package com.wellenia.mask.ui.login

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.RegexUtils
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.LoginBean
import com.wellenia.mask.databinding.FragmentRegisterStepTwoBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.LoginCallback
import com.wellenia.mask.nim.manager.AuthManager
import com.wellenia.mask.utils.CacheUtil
import com.wellenia.mask.viewmodel.LoginViewModel

import com.calrolix.library.common.clickNoRepeat

import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterStepTwoFragment : MaskBaseFragment<FragmentRegisterStepTwoBinding>() {

    override fun getLayoutId(): Int? {
        return R.layout.fragment_register_step_two
    }

    /**
     * Passed unchanged as the first argument of viewModel.register. It starts at 0.
     */
    @Param
    private var gender = 0

    private val viewModel: LoginViewModel by viewModel()
    private var loadingDialog: QMUITipDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        InputTextHelper.with(activity)
            .addView(binding.etAccount)
            .addView(binding.etPassword)
            .addView(binding.etCheckCode)
            .setMain(binding.btnRegister)
            .build()

        showSoftInputDelay(binding.etAccount)

        observe()
        onClick()
    }

    private fun observe() {
        // Only a "login" message navigates back. The "register" message that loginIM posts after
        // success is not matched by this when.
        viewModel.defUI.msgEvent.observe(this, Observer {
            when (it.msg) {
                "login" -> {
                    navigateBack()
                }
            }
        })

        // Dismissing here keeps the dialog from staying open after a failed SMS or register
        // request.
        viewModel.errorResponse.observe(this, Observer {
            handleErrorResponse(it)
            hideLoadingDialog()
        })

        viewModel.sendSMSResponse.observe(this, Observer {
            hideLoadingDialog()
            it.toast()
            // The send-code view is started with a colour and a suffix text only after the SMS
            // response arrives.
            binding.tvSendCheckCode.start(
                ContextCompat.getColor(mContext, R.color.text_color_n),
                "后重发"
            )
        })

        viewModel.registerResponse.observe(this, Observer {
            // Both branches call loginIM. The LOGINED branch first clears the cached login.
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                loginIM(it)
            } else {
                // An IM session is still active: clear the cached login before signing in again
                CacheUtil.logout()
                loginIM(it)
            }
        })
    }

    /**
     * The dialog opened by the register click stays open through the IM login and is dismissed
     * only in onSuccess or onError.
     */
    private fun loginIM(loginBean: LoginBean) {
        "注册成功".toast()

        AuthManager.login(
            loginBean.memberId,
            loginBean.imToken,
            object : LoginCallback {
                override fun onSuccess(t: LoginInfo?) {
                    hideLoadingDialog()
                    // The login is cached only after the IM login succeeds, so a failed IM login
                    // leaves nothing cached.
                    CacheUtil.login(loginBean)
                    initNotificationConfig()
                    viewModel.defUI.msgEvent.postValue(Message(0, "register"))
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

        binding.ivClearAccount.clickNoRepeat {
            binding.etAccount.setText("")
            showSoftInputDelay(binding.etAccount)
        }

        binding.tvSendCheckCode.clickNoRepeat {
            val account = binding.etAccount.text.toString().trim()
            // A code is requested only when the trimmed account passes the simple mobile-number
            // check. Otherwise a toast shows and no dialog opens.
            if (RegexUtils.isMobileSimple(account)) {
                showLoadingDialog()
                viewModel.sendRegisterSMS(account)
            } else {
                "请输入正确的手机号".toast()
            }
        }

        // The fields are not checked here. Trimmed values go to register in the order gender,
        // account, pwd, code.
        binding.btnRegister.clickNoRepeat {
            val account = binding.etAccount.text.toString().trim()
            val code = binding.etCheckCode.text.toString().trim()
            val pwd = binding.etPassword.text.toString().trim()
            hideSoftInput()
            showLoadingDialog()
            viewModel.register(gender, account, pwd, code)
        }
    }

    private fun showLoadingDialog() {
        // The dialog is built on first use and then reused, so every show and hide acts on the
        // same instance.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        // The safe call makes this a no-op if no request has created the dialog yet.
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Offsets the view with id actionBar below the status bar and sets the status bar colour.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_6)
            .init()
    }

}
