/*
 * Builds the non-cancelable consent dialog for the user agreement and the privacy policy. The
 * explanation text gets a clickable span on each bracketed title, and these spans call onYHXYClick
 * or onYSZCClick with the dialog. The disagree and agree buttons are routed through onClick, which
 * dismisses and then calls onRefuse or onAgree. All callbacks go to the one OnExplainListener set
 * through setListener or the public property.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.calrolix.library.base.BaseDialog
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.wellenia.mask.R
import com.wellenia.mask.ui.dialog.callback.OnExplainListener

//用户协议与隐私政策弹窗提醒
class ExplainDialog {
  class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
    //弹窗监听器
    var onListener: OnExplainListener? = null

    init {
      setContentView(R.layout.dialog_explain)
      setAnimStyle(BaseDialog.ANIM_IOS)
      setGravity(Gravity.CENTER)
      setCancelable(false)

      findViewById<AppCompatTextView>(com.calrolix.library.R.id.tvTitle).text = "欢迎使用" + getString(R.string.app_name) + "APP"

      findViewById<QMUISpanTouchFixTextView>(R.id.tvXieyi).run {
        setMovementMethodDefault()
        text = generateYhxy(this, "我们非常重视您的个人信息保护，更多详情您可以点击《用户协议》和《隐私政策》进行了解。")
      }

      // Both ids are sent to the onClick override below.
      setOnClickListener(R.id.tvDisagree, R.id.tvAgree)
    }

    /**
     * Marks every occurrence of each title, searching again from the end of the previous match
     * until indexOf returns -1. In the given text "《用户协议》" sits at 24..30 and "《隐私政策》" at 31..37,
     * each six characters long, which is why the end is start + 6.
     */
    private fun generateYhxy(tv: TextView, string: String): SpannableString {
      val ss = SpannableString(string)
      //用户协议
      var yhxyIndex = 0
      do {
        val yhxyStart = string.indexOf("《用户协议》", yhxyIndex)
        if (yhxyStart > -1) {
          val yhxyEnd = yhxyStart + 6
          ss.setSpan(object : QMUITouchableSpan(tv, R.attr.app_skin_span_normal_text_color, R.attr.app_skin_span_pressed_text_color, R.attr.app_skin_common_background, R.attr.app_skin_common_background){
            override fun onSpanClick(widget: View) {
              // The listener is read at click time, so one set after the text is built still
              // receives the call.
              onListener?.onYHXYClick(dialog)
            }
          }, yhxyStart, yhxyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
          yhxyIndex = yhxyEnd
        }
      }while (yhxyStart > -1)

      //隐私政策
      var ysxyIndex = 0
      do {
        val ysxyStart = string.indexOf("《隐私政策》", ysxyIndex)
        if(ysxyStart > -1){
          val ysxyEnd = ysxyStart + 6
          ss.setSpan(object : QMUITouchableSpan(tv, R.attr.app_skin_span_normal_text_color, R.attr.app_skin_span_pressed_text_color, R.attr.app_skin_common_background, R.attr.app_skin_common_background){
            override fun onSpanClick(widget: View) {
              onListener?.onYSZCClick(dialog)
            }
          }, ysxyStart, ysxyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
          ysxyIndex = ysxyEnd
        }
      }while (ysxyStart > -1)
      return ss
    }

    override fun onClick(v: View?) {
      when(v?.id){
        R.id.tvDisagree -> {
          dismiss()
          onListener?.onRefuse(dialog)
        }
        R.id.tvAgree -> {
          dismiss()
          onListener?.onAgree(dialog)
        }
      }
    }

    fun setListener(listener: OnExplainListener): Builder {
      onListener = listener
      return this
    }
  }
}
