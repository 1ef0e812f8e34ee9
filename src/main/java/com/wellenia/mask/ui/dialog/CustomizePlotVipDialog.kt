/*
 * Builds a centred dialog that takes no data and reports nothing to a listener. Its displayed
 * content comes entirely from the dialog_customize_plot_vip layout. The close icon is the only
 * view wired here, and tapping it simply dismisses the dialog.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity

import androidx.appcompat.widget.AppCompatImageView

import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R

class CustomizePlotVipDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private var ivClose: AppCompatImageView

        init {
            setContentView(R.layout.dialog_customize_plot_vip)
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)

            ivClose = findViewById(R.id.ivClose)

            ivClose.clickNoRepeat {
                dismiss()
            }

        }
    }
}
