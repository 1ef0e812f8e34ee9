/*
 * Runs the account cancellation screen, where InputTextHelper links the content field to the
 * submit button. Submitting opens a confirmation dialog. Confirming shows a loading tip, then a
 * success tip, then navigates back. The whole sequence after confirmation is timed with
 * postDelayed rather than driven by a response.
 */
package com.wellenia.mask.ui.setting

import android.os.Bundle
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.utils.InputTextHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentAccountCancelBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener

/**
 * 账户安全-注销账号
 */
class AccountCancelFragment : MaskBaseFragment<FragmentAccountCancelBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_account_cancel

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The helper is built before the click handlers are attached, so the submit button's state
        // is tied to the content field from the start.
        InputTextHelper.with(activity)
            .addView(binding.etContent)
            .setMain(binding.btnSubmit)
            .build()
        onClick()
    }

    private fun onClick() {

        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        binding.btnSubmit.clickNoRepeat {

            // Nothing happens until the dialog's confirm action is tapped.
            CustomDialog.Builder(mContext)
                .initData("请认真阅读以下内容", getString(R.string.mask_account_cancel_tip))
                .initConfirmAction("确定注销")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        val submitDialog =
                            QMUITipDialog.Builder(mContext)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .setTipWord("提交中")
                                .create()
                        submitDialog.show()

                        // The delays are nested. The loading tip closes at 1200 ms, the success
                        // tip then shows for 2000 ms, and navigation back happens about 3200 ms
                        // after confirmation.
                        postDelayed(Runnable {
                            submitDialog.dismiss()
                            val successDialog =
                                QMUITipDialog.Builder(mContext).setIconType(
                                    QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                                )
                                    .setTipWord("提交成功，我们会在10个工作日内处理完成，感谢您的使用。")
                                    .create()
                            successDialog.show()
                            postDelayed(Runnable {
                                successDialog.dismiss()
                                navigateBackDelay()
                            }, 2000)

                        }, 1200)
                    }
                })
                .show()
        }
    }

}
