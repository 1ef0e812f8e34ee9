/*
 * Shows a centered dialog where the user types the other party's code. Confirm trims the input and
 * rejects empty text with a toast, leaving the dialog open. Otherwise it passes the code to the
 * registered listener and dismisses. The keyboard is requested shortly after construction and
 * hidden on every dismissal. setListener is optional, and without it a valid confirm just closes
 * the dialog.
 */
package com.wellenia.mask.ui.couple.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.wellenia.mask.R

class InputCoupleCodeDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private lateinit var etCoupleCode: AppCompatEditText
        private lateinit var ivConfirm: AppCompatImageView

        //确定按钮点击事件
        private var onListener: OnConfirmClickListener? = null

        init {
            setContentView(R.layout.dialog_couple_code_input)
            setAnimStyle(ANIM_IOS)
            setGravity(Gravity.CENTER)

            etCoupleCode = findViewById(R.id.etCoupleCode)
            ivConfirm = findViewById(R.id.ivConfirm)

            // The keyboard request is posted to run 100 ms later rather than called directly
            // inside the constructor.
            postDelayed({
                KeyboardUtils.showSoftInput(etCoupleCode)
            }, 100)

            ivConfirm.clickNoRepeat {
                // Trimming makes whitespace-only input such as "  " become "", so it fails the
                // empty check below.
                val code = etCoupleCode.text.toString().trim()
                if (TextUtils.isEmpty(code)) {
                    toast("请输入对方的CP码")
                    return@clickNoRepeat
                }

                // The listener gets the trimmed code before the dialog is dismissed.
                onListener?.onConfirm(code)
                dismiss()
            }
        }

        override fun dismiss() {
            KeyboardUtils.hideSoftInput(activity)
            super.dismiss()
        }

        fun setListener(listener: OnConfirmClickListener): Builder {
            onListener = listener
            return this
        }
    }

    interface OnConfirmClickListener {
        fun onConfirm(code: String)
    }
}
