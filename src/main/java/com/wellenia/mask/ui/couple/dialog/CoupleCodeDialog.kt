/*
 * Shows a centered dialog with a couple code; tapping the confirm image passes the stored code to
 * copy and closes the dialog. Call initData right after building, because until then coupleCode is
 * empty and the text view keeps whatever the layout gives it.
 */
package com.wellenia.mask.ui.couple.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R
import com.wellenia.mask.utils.copy

class CoupleCodeDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        private lateinit var tvCoupleCode: AppCompatTextView
        private lateinit var ivConfirm: AppCompatImageView

        private var coupleCode: String = ""    //配对码

        init {
            setContentView(R.layout.dialog_couple_code)
            setAnimStyle(ANIM_IOS)
            setGravity(Gravity.CENTER)

            tvCoupleCode = findViewById(R.id.tvCoupleCode)
            ivConfirm = findViewById(R.id.ivConfirm)

            ivConfirm.clickNoRepeat {
                // The value copied is the one initData last stored in the field, not the text
                // currently shown in tvCoupleCode.
                copy(coupleCode)
                dismiss()
            }
        }

        /**
         * Hides the soft keyboard for the host activity before the base dismissal. Every close
         * path goes through this, including the confirm tap.
         */
        override fun dismiss() {
            KeyboardUtils.hideSoftInput(activity)
            super.dismiss()
        }

        fun initData(code: String): Builder {
            coupleCode = code
            tvCoupleCode.text = code
            return this
        }
    }
}
