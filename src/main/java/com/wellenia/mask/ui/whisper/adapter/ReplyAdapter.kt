/*
 * Binds each CommentBean to a reply row. The avatar is loaded only when a head-photo link is
 * present. The reply is built as one text of nickname, a full-width colon and the content, with
 * two spans laid over the nickname prefix. The text view is given a link movement method so the
 * clickable span in that text can take taps.
 */
package com.wellenia.mask.ui.whisper.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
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

class ReplyAdapter :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_whisper_comment_reply) {

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        // When photoHeadLink is null the ImageView is not touched, so a recycled row keeps
        // whatever avatar it last showed.
        item.memberBaseInfo.photoHeadLink?.let {
            val ivPortrait = holder.getView<ImageView>(R.id.ivPortrait)
            ivPortrait.loadUrl(context, it)
        }
        // A null nickname becomes empty, so both spans cover 0..0 and the text starts with the
        // colon. With nickname "Ann" and content "hi" the text is "Ann：hi" and the spans cover
        // indices 0 to 3.
        val name = item.memberBaseInfo.nickname ?: ""
        val replyContent = "$name：${item.content}"
        val spannableString = SpannableStringBuilder(replyContent)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {

            }

            // super is not called here, so the span applies neither the default link colour nor
            // the underline, and the nickname keeps the ForegroundColorSpan colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_d)), 0,
            name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //此行标识使 TextView 可点击
        holder.getView<AppCompatTextView>(R.id.tvReply).movementMethod = LinkMovementMethod.getInstance()

        holder.setText(R.id.tvReply, spannableString)
    }
}
