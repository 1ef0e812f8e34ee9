/*
 * Builds a centered informational dialog whose only control is a close image; initData sets the
 * body text and returns the Builder for chaining.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R

class JoinPlotSetPwdQaDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * No listener is kept, so closing reports nothing back to the caller.
         */
        private var ivClose: AppCompatImageView
        private var tvContent: AppCompatTextView

        init {
            setContentView(R.layout.dialog_join_plot_set_password_qa)
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)
            ivClose = findViewById(R.id.ivClose)
            tvContent = findViewById(R.id.tvContent)

            ivClose.clickNoRepeat {
                dismiss()
            }
        }

        /**
         * Can be called again while the dialog is shown to replace the text.
         */
        fun initData(content: String): Builder {
            tvContent.text = content
            return this
        }
    }
}
