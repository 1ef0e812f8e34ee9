/*
 * Builds a centred dialog that asks for a score in a text field. The soft keyboard is opened
 * shortly after the dialog is built and is hidden on every dismiss through the overridden dismiss.
 * Confirm trims the input: blank input shows a toast and keeps the dialog open, while any other
 * text closes it and goes to the listener as a string. The text is never parsed as a number.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.wellenia.mask.R

class CustomScoreDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var ivClose: AppCompatImageView
        private var etScore: AppCompatEditText
        private var btnConfirm: AppCompatButton

        private var onListener: OnButtonClickListener? = null

        init {
            setContentView(R.layout.dialog_custom_score)
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)

            ivClose = findViewById(R.id.ivClose)
            etScore = findViewById(R.id.etScore)
            btnConfirm = findViewById(R.id.btnConfirm)

            // 延迟弹出软键盘，等待弹窗显示
            postDelayed(Runnable {
                KeyboardUtils.showSoftInput(etScore)
            }, 300)

            ivClose.clickNoRepeat {
                dismiss()
            }
            btnConfirm.clickNoRepeat {
                // Trimming means "  95 " is passed on as "95", while input made only of spaces
                // becomes empty and triggers the toast.
                val score = etScore.text.toString().trim()
                if (TextUtils.isEmpty(score)) {
                    toast("请输入成绩")
                } else {
                    // Dismissing first hides the keyboard before the listener receives the score.
                    dismiss()
                    onListener?.onConfirm(score)
                }
            }
        }

        /**
         * Both the close icon and the confirm button go through this override, so the keyboard is
         * hidden on either path before the base dismiss runs.
         */
        override fun dismiss() {
            KeyboardUtils.hideSoftInput(activity)
            super.dismiss()
        }

        fun setListener(listener: OnButtonClickListener) = apply {
            onListener = listener
        }
    }

    interface OnButtonClickListener {
        fun onConfirm(score: String)
    }
}
