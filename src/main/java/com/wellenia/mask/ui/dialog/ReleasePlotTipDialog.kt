/*
 * Shows a centered tip dialog whose only control is a confirm button; tapping it closes the dialog
 * and then calls the optional OnButtonClickListener with the dialog instance.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R

class ReleasePlotTipDialog {

    class Builder(context: Context?) : BaseDialog.Builder<Builder>(context) {

        private var btnConfirm: AppCompatButton
        private var onButtonClickListener: OnButtonClickListener? = null

        init {
            setContentView(R.layout.dialog_release_plot_tip)

            // 设置 Dialog 显示动画
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)

            // uv绑定
            btnConfirm = findViewById(R.id.btnConfirm)

            btnConfirm.clickNoRepeat {
                dismiss()
                // The callback runs after dismiss, so the receiver gets a dialog that is already
                // closed. With no listener set, the tap only closes it.
                onButtonClickListener?.onConfirmClick(dialog)
            }
        }

        /**
         * A later call replaces the earlier listener, since only one is kept.
         */
        fun setOnButtonClickListener(listener: OnButtonClickListener): Builder {
            this.onButtonClickListener = listener
            return this
        }

    }

    interface OnButtonClickListener {

        /**
         * 点击确定按钮后回调
         */
        fun onConfirmClick(dialog: BaseDialog)

    }

}
