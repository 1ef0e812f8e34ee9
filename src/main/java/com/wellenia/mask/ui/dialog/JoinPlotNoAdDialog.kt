/*
 * Shows a centered dialog with a close icon and a text body that the caller sets through initData,
 * which returns the builder for chaining.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R

class JoinPlotNoAdDialog {
  class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
    private lateinit var ivClose: AppCompatImageView
    private lateinit var tvContent: AppCompatTextView

    init {
      setContentView(R.layout.dialog_join_plot_no_ad)
      setAnimStyle(BaseDialog.ANIM_IOS)
      setGravity(Gravity.CENTER)

      ivClose = findViewById(R.id.ivClose)
      tvContent = findViewById(R.id.tvContent)

      ivClose.clickNoRepeat { dismiss() }
    }

    /**
     * Replaces the whole text on each call, so the last call before showing decides what is
     * displayed.
     */
    fun initData(content: String): Builder {
      tvContent.text = content
      return this
    }
  }
}
