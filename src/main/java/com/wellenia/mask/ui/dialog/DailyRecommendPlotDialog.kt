/*
 * Shows a non-cancelable centered dialog with a plot title and content, and records a per-account
 * timestamp whenever it closes. Callers fill it with initData from a PlotBean and register
 * setListener to receive the plot id on confirm. Both the close icon and the confirm button go
 * through the overridden dismiss.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.TimeUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.PlotBean

class DailyRecommendPlotDialog {
  class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
    private lateinit var ivClose: AppCompatImageView
    private lateinit var tvPlotTitle: AppCompatTextView
    private lateinit var tvPlotContent: AppCompatTextView
    private lateinit var btnConfirm: AppCompatButton

    /**
     * Read from preferences once, on first use in dismiss, and used as the prefix of the timestamp
     * key.
     */
    private val myAccount by lazy { SPUtils.getString("account") }

    private var plotId: String? = null
    private var onListener: OnConfirmClickListener? = null

    init {
      setContentView(R.layout.dialog_daily_recommend_plot)
      setAnimStyle(BaseDialog.ANIM_IOS)
      setGravity(Gravity.CENTER)
      setCancelable(false)

      ivClose = findViewById(R.id.ivClose)
      tvPlotTitle = findViewById(R.id.tvPlotTitle)
      tvPlotContent = findViewById(R.id.tvPlotContent)
      btnConfirm = findViewById(R.id.btnConfirm)

      ivClose.clickNoRepeat { dismiss() }

      btnConfirm.clickNoRepeat {
        dismiss()
        // Dismiss runs first, so the timestamp is saved before the listener runs; an id never set
        // by initData is passed as an empty string.
        onListener?.onConfirm(plotId ?: "")
      }
    }

    override fun dismiss() {
      // For account "a" the key is "a_daily_plot_time", and it holds the current time in
      // milliseconds.
      SPUtils.put("${myAccount}_daily_plot_time", TimeUtils.getNowMills())
      super.dismiss()
    }

    fun initData(plotBean: PlotBean): Builder {
      tvPlotTitle.text = "《${plotBean.title}》"
      tvPlotContent.text = plotBean.content

      plotId = plotBean.id.toString()

      return this
    }

    fun setListener(listener: OnConfirmClickListener): Builder {
      onListener = listener
      return this
    }
  }

  interface OnConfirmClickListener {
    fun onConfirm(plotId: String)
  }
}
