/*
 * Runs a password-reset screen in which the user enters a phone number, an SMS check code and a
 * new password, then confirms. The three inputs and the confirm button are registered with
 * InputTextHelper. Taps call LoginViewModel, and its three LiveData results come back through
 * observers. Each of those observers closes the shared loading dialog before it reacts. observe()
 * runs before onClick() wires the buttons, so results always find an observer.
 */
package com.wellenia.mask.ui.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.RegexUtils
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentForgetPasswordBinding
import com.wellenia.mask.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 忘记密码
 */
class ForgetPasswordFragment : MaskBaseFragment<FragmentForgetPasswordBinding>() {

    private val viewModel: LoginViewModel by viewModel()
    /**
     * Built on the first showLoadingDialog call and reused after that; until then it is null, so
     * hideLoadingDialog does nothing.
     */
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int? {
        return R.layout.fragment_forget_password
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        InputTextHelper.with(activity)
            .addView(binding.etAccount)
            .addView(binding.etCheckCode)
            .addView(binding.etPassword)
            .setMain(binding.btnConfirm)
            .build()
        showSoftInputDelay(binding.etAccount)
        observe()
        onClick()
    }

    private fun observe() {
        // Closes the loading dialog on failure as well; otherwise it would stay open after a
        // failed request.
        viewModel.errorResponse.observe(this, Observer {
            handleErrorResponse(it)
            hideLoadingDialog()
        })
        viewModel.sendSMSResponse.observe(this, Observer {
            hideLoadingDialog()
            toast(it)
            // The countdown on the send-code view starts only after a successful send, not when it
            // is tapped.
            binding.tvSendCheckCode.start(
                ContextCompat.getColor(mContext, R.color.text_color_n),
                "后重发"
            )
        })
        viewModel.resetPasswordResponse.observe(this, Observer {
            hideLoadingDialog()
            toast("修改成功，请登录")
            navigateBack()
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        binding.ivClearAccount.clickNoRepeat {
            binding.etAccount.setText("")
            showSoftInputDelay(binding.etAccount)
        }
        binding.ivEye.clickNoRepeat {
            // pswVisible holds the current state, so a true value means the password is shown and
            // this tap masks it again.
            if (pswVisible) {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.ivEye.setImageResource(R.drawable.icon_eye_close)

            } else {
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.ivEye.setImageResource(R.drawable.icon_eye_open)
            }
            pswVisible = !pswVisible
            // Swapping the transformation method moves the cursor, so the selection is put back at
            // the end of the text.
            binding.etPassword.text?.let {
                binding.etPassword.setSelection(it.length)
            }
        }
        binding.tvSendCheckCode.clickNoRepeat {
            val phone = binding.etAccount.text.toString().trim()
            // An invalid number only shows a toast; no dialog opens and no request is sent.
            if (RegexUtils.isMobileSimple(phone)) {
                showLoadingDialog()
                viewModel.sendResetPwdSMS(phone)
            } else {
                toast("请输入正确的手机号")
            }
        }
        binding.btnConfirm.clickNoRepeat {
            val phone = binding.etAccount.text.toString().trim()
            val code = binding.etCheckCode.text.toString().trim()
            val newPassword = binding.etPassword.text.toString().trim()
            hideSoftInput()
            showLoadingDialog()
            // Arguments go in the order phone, new password, code, which is not the order of the
            // fields on screen.
            viewModel.resetPassword(phone, newPassword, code)
        }
    }

    private fun showLoadingDialog() {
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

    /**
     * Starts false, so the first tap on the eye icon switches the password to visible.
     */
    private var pswVisible = false

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            // Adds a top margin to the action bar so it sits below the status bar.
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_6)
            init()
        }
    }
}
