/*
 * Builds a centered dialog that collects a password through a code-entry view and reports it to a
 * listener. The keyboard is opened after a short delay and hidden again on dismissal. Confirming
 * does not close the dialog, so the caller owns dismissal after handling the password.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.tuo.customview.VerificationCodeView
import com.wellenia.mask.R

class JoinPlotWithPwdDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private var onListener: OnJoinPlotWithPwdListener? = null
        private var ivClose: AppCompatImageView
        private var codeView: VerificationCodeView
        private var btnConfirm: AppCompatButton

        init {
            setContentView(R.layout.dialog_join_plot_with_password)
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)
            ivClose = findViewById(R.id.ivClose)
            codeView = findViewById(R.id.codeView)
            btnConfirm = findViewById(R.id.btnConfirm)

            // Open the soft keyboard for the code input shortly after creation
            postDelayed({
                KeyboardUtils.showSoftInput(codeView.editText)
            }, 300)

            ivClose.clickNoRepeat {
                dismiss()
            }

            btnConfirm.clickNoRepeat {
                // inputContent is read at tap time; an empty entry shows a toast and the listener
                // is not called.
                val content = codeView.inputContent
                if (TextUtils.isEmpty(content)) {
                    toast("请输入密码")
                    return@clickNoRepeat
                }
                // If no listener is set, a non-empty confirm does nothing visible.
                onListener?.onConfirm(content)
            }
        }

        /**
         * Hides the keyboard opened by the delayed call before the base class dismisses.
         */
        override fun dismiss() {
            KeyboardUtils.hideSoftInput(activity)
            super.dismiss()
        }

        fun setListener(listener: OnJoinPlotWithPwdListener): Builder {
            this.onListener = listener
            return this
        }
    }

    interface OnJoinPlotWithPwdListener {
        fun onConfirm(password: String)
    }
}
