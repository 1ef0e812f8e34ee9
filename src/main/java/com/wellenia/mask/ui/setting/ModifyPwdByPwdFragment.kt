/*
 * Lets the user change their password by typing the old one, or start an SMS reset sent to the
 * bound mobile number. init ties the three password fields to the confirm button through
 * InputTextHelper, then registers click handlers and LoginViewModel observers. Each request shows
 * the shared loading dialog first. The error, SMS-sent and password-changed observers each dismiss
 * it, and a successful change also returns to the previous page.
 */
package com.wellenia.mask.ui.setting

import android.os.Bundle
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentModifyPwdByPwdBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Describe: 旧密码修改密码
 *
 */
class ModifyPwdByPwdFragment : MaskBaseFragment<FragmentModifyPwdByPwdBinding>() {
    private val viewModel by viewModel<LoginViewModel>()
    /**
     * Built on the first showLoadingDialog call and reused after that; until then it is null, so
     * hideLoadingDialog does nothing.
     */
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_modify_pwd_by_pwd
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        InputTextHelper.with(activity)
            .addView(binding.etOldPassword)
            .addView(binding.etNewPassword)
            .addView(binding.etConfirmPassword)
            .setMain(binding.btnConfirm)
            .build()

        onClick()
        observe()
    }

    private fun observe() {
        viewModel.apply {
            // 错误返回
            errorResponse.observe(this@ModifyPwdByPwdFragment) {
                handleErrorResponse(it)
                hideLoadingDialog()
            }

            // 发送短信验证码 验证成功回调
            sendSMSResponse.observe(this@ModifyPwdByPwdFragment) {
                hideLoadingDialog()
                toast(it)
            }

            // This is the only response that leaves the page on its own; an error keeps the user
            // here with the fields still filled in.
            modifyPasswordResponse.observe(this@ModifyPwdByPwdFragment) {
                hideLoadingDialog()
                toast(it)
                // 返回上一页
                navigateBack()
            }

        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        // 忘记密码，发送短信修改密码
        binding.tvForgetPassword.clickNoRepeat {
            showSendSMSCodeDialog()
        }

        // 保存密码
        binding.btnConfirm.clickNoRepeat {

            val oldPassword: String = binding.etOldPassword.text.toString().trim()
            val newPassword: String = binding.etNewPassword.text.toString().trim()
            val confirmPassword: String = binding.etConfirmPassword.text.toString().trim()

            // Both values are trimmed first, so "abc " and "abc" count as a match and no toast is
            // shown.
            if (confirmPassword != newPassword) {
                toast("确认密码和新密码不一致")
                return@clickNoRepeat
            }

            showLoadingDialog()
            // The new password goes first and the old one second, the reverse of the order of the
            // fields on screen.
            viewModel.modifyPassword(
                newPassword, oldPassword
            )
        }
    }

    private fun showSendSMSCodeDialog() {
        // If no user is loaded, the tap does nothing and no dialog opens.
        viewModel.repo.userBean.value?.let { user ->
            val content =
                "当前账号已绑定手机号，可通过短信验证码重置密码。即将发送验证码到${user.mobile}"

            CustomDialog.Builder(mContext)
                .initData(content)
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        // Either the sendSMSResponse or the errorResponse observer dismisses this
                        // dialog.
                        showLoadingDialog()
                        viewModel.sendResetPwdSMS(user.mobile)
                    }
                })
                .show()
        }
    }


    /**
     * 显示进度框
     */
    fun showLoadingDialog() {
        // The check keeps repeated requests from stacking new dialogs; the same instance is shown
        // again each time.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    /**
     * 隐藏进度框
     */
    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }
}
