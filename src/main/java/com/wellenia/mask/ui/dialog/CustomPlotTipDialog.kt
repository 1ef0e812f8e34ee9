/*
 * Builds a centred tip dialog with a close icon and a confirm button. The close icon only
 * dismisses the dialog. The confirm button notifies an optional OnConfirmClickListener and then
 * dismisses. No cancelable settings are applied here, so the base builder's defaults govern them.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R

class CustomPlotTipDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var ivClose: AppCompatImageView
        private var btnConfirm: AppCompatButton

        private var onListener: OnConfirmClickListener? = null

        init {
            setContentView(R.layout.dialog_custom_plot_tip)
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)

            ivClose = findViewById(R.id.ivClose)
            btnConfirm = findViewById(R.id.btnConfirm)

            ivClose.clickNoRepeat {
                dismiss()
            }
            // The listener runs before dismiss, so it is notified while the dialog is still
            // showing.
            btnConfirm.clickNoRepeat {
                onListener?.onConfirm()
                dismiss()
            }
        }

        fun setListener(listener: OnConfirmClickListener) = apply {
            onListener = listener
        }
    }

    /**
     * The caller implements this interface and registers it through setListener. It is invoked
     * only from the confirm button.
     */
    interface OnConfirmClickListener {
        fun onConfirm()
    }
}
