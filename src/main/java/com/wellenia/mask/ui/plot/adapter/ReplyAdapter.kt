/*
 * Shows replies under a comment as "nickname：content", with the nickname coloured text_color_d and
 * not underlined, plus the author's portrait when a link is present.
 */
package com.wellenia.mask.ui.plot.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.CommentBean

/**
 * 剧本评论回复适配器
 */
class ReplyAdapter : BaseQuickAdapter<CommentBean, BaseViewHolder>(
        R.layout.item_contribute_plot_comment_reply) {

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        // With a null photoHeadLink the portrait is not loaded here.
        item.memberBaseInfo.photoHeadLink?.let {
            holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, it)
        }
        // A null nickname becomes empty, so the text starts with "：".
        val replyToName = item.memberBaseInfo.nickname ?: ""
        // Example: nickname "Bob" and content "hi" give "Bob：hi", and both spans cover indices 0
        // to 3, exactly "Bob".
        val content = "$replyToName：${item.content}"
        val spannableBuilder = SpannableStringBuilder(content)
        //回复人的名字不显示下划线
        spannableBuilder.setSpan(object : ClickableSpan() {
            // The click handler is empty, so tapping the name triggers nothing.
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, replyToName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableBuilder.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(context, R.color.text_color_d)), 0,
            replyToName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod lets the TextView pass taps to its ClickableSpans.
        holder.getView<AppCompatTextView>(R.id.tvReply).movementMethod = LinkMovementMethod.getInstance()
        holder.setText(R.id.tvReply, spannableBuilder)
    }
}
