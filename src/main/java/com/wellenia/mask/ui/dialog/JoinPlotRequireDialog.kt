/*
 * Builds a centered confirmation dialog that shows caller-supplied text with cancel and confirm
 * buttons. The constructor inflates the layout and wires both buttons, so initData and
 * setOnActionClickListener can be chained in any order afterwards, each returning the same
 * Builder.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R

class JoinPlotRequireDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * Null until setOnActionClickListener runs; a confirm tap before then only dismisses the
         * dialog.
         */
        private var onListener: OnActionClickListener? = null
        private var tvContent: AppCompatTextView
        private var tvCancel: AppCompatTextView
        private var tvConfirm: AppCompatTextView

        init {
            setContentView(R.layout.dialog_join_plot_require)
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)
            tvContent = findViewById(R.id.tvContent)
            tvCancel = findViewById(R.id.tvCancel)
            tvConfirm = findViewById(R.id.tvConfirm)

            tvCancel.clickNoRepeat {
                dismiss()
            }

            // The listener is notified before dismiss, so its callback runs while the dialog is
            // still showing.
            tvConfirm.clickNoRepeat {
                onListener?.onConfirm()
                dismiss()
            }
        }

        fun initData(content: String): Builder {
            tvContent.text = content
            return this
        }

        fun setOnActionClickListener(listener: OnActionClickListener): Builder {
            this.onListener = listener
            return this
        }
    }

    interface OnActionClickListener {
        fun onConfirm()
    }
}
