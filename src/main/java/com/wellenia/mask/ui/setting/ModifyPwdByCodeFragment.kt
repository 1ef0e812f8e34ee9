/*
 * Resets the password with an SMS code sent to the mobile number in the repository's user bean.
 * Shortly after init a dialog offers to send the code, and the resend text opens a bottom sheet
 * that requests it again. Each request shows one shared loading dialog, which every LiveData
 * response hides. A sent code starts the countdown on the resend text, a reset result is toasted
 * before navigating back, and errors go to handleErrorResponse.
 */
package com.wellenia.mask.ui.setting

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentModifyPwdByCodeBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModifyPwdByCodeFragment : MaskBaseFragment<FragmentModifyPwdByCodeBinding>() {

    /**
     * Holds the single bottom sheet entry; showHandleBottomSheet reads index 0, so the list must
     * never be empty.
     */
    private val handleList = arrayListOf("重新获取验证码")
    private val viewModel by viewModel<LoginViewModel>()
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int? {
        return R.layout.fragment_modify_pwd_by_code
    }

    override fun init(savedInstanceState: Bundle?) {
        InputTextHelper.with(activity)
            .addView(binding.etCode)
            .addView(binding.etNewPassword)
            .addView(binding.etConfirmPassword)
            .setMain(binding.btnConfirm)
            .build()
        // The send dialog is posted with a 300 ms delay instead of being shown directly, so it
        // opens after init has finished.
        postDelayed({ showSendSMSCodeDialog() }, 300L)
        onClick()
        observe()
    }

    private fun observe() {
        viewModel.apply {
            // Errors are handled before the loading dialog is hidden, so the dialog shown by
            // requestSMSCode or resetPassword never stays open after a failure.
            errorResponse.observe(this@ModifyPwdByCodeFragment, Observer {
                handleErrorResponse(it)
                hideLoadingDialog()
            })
            sendSMSResponse.observe(this@ModifyPwdByCodeFragment, Observer {
                hideLoadingDialog()
                binding.tvNotReceivedCode.start(
                    ContextCompat.getColor(
                        mContext,
                        R.color.text_color_h
                    ), "后重发"
                )
            })
            resetPasswordResponse.observe(this@ModifyPwdByCodeFragment, Observer {
                hideLoadingDialog()
                it.toast()
                navigateBack()
            })
        }
    }

    private fun initData() {
        postDelayed({ showSendSMSCodeDialog() }, 300L)
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.tvNotReceivedCode.clickNoRepeat {
            showHandleBottomSheet()
        }
        binding.btnConfirm.clickNoRepeat {
            val code = binding.etCode.text.toString().trim()
            val newPassword = binding.etNewPassword.text.toString().trim()
            val confirmPassword = binding.etConfirmPassword.text.toString().trim()
            // Both values are trimmed first, so "abc " and "abc" count as equal; on a mismatch
            // only a toast is shown and no request is sent.
            if (confirmPassword != newPassword) {
                "确认密码和新密码不一致".toast()
                return@clickNoRepeat
            }
            // With no user bean, nothing happens: no loading dialog and no reset request, so the
            // button appears to do nothing.
            viewModel.repo.userBean.value?.let {
                showLoadingDialog()
                viewModel.resetPassword(it.mobile, newPassword, code)
            }
        }
    }

    private fun showHandleBottomSheet() {
        QMUIBottomSheet.BottomListSheetBuilder(context)
            .setGravityCenter(true)
            .setSkinManager(QMUISkinManager.defaultInstance(context))
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setNeedRightMark(false)
            .setOnSheetItemClickListener { dialog, _, _, _ ->
                dialog.dismiss()
                // The mobile number is read when the item is clicked; if the user bean is null the
                // sheet just closes.
                viewModel.repo.userBean.value?.apply {
                    requestSMSCode(mobile)
                }
            }
            .addItem(handleList[0])
            .build().show()
    }

    private fun showSendSMSCodeDialog() {
        // No dialog is built while the user bean is null, so a delayed call before the user loads
        // shows nothing.
        viewModel.repo.userBean.value?.apply {
            CustomDialog.Builder(context)
                .initData("当前账号已绑定手机号，可通过短信验证码重置密码。即将发送验证码到$mobile")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        requestSMSCode(mobile)
                    }
                }).show()
        }
    }

    private fun requestSMSCode(mobile: String) {
        // The loading dialog opens before the request so that the sendSMSResponse or errorResponse
        // observer can dismiss it.
        showLoadingDialog()
        viewModel.sendResetPwdSMS(mobile)
    }

    private fun showLoadingDialog() {
        // The dialog is built once and reused, so hideLoadingDialog always dismisses the same
        // instance that was shown.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }
}
