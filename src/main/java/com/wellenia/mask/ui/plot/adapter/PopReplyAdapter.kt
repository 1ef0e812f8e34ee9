/*
 * Renders the replies under one comment in a pop-up list; commentBean is that parent comment. Each
 * row shows the author's framed avatar, a nickname coloured by VIP level, gender and VIP icons,
 * the like count, the time and a report or delete label. When a reply targets someone other than
 * the parent's author, its text gets a "回复@name：" prefix with the name styled. onBindViewHolder
 * handles payload 100 by redrawing only the like count, icon and colour.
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadBorder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.CommentBean

/**
 * 剧本评论 弹出框回复适配器
 */
class PopReplyAdapter(val commentBean: CommentBean) :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_contribute_plot_pop_comment_reply) {

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        val ivPortraitBorder = holder.getView<AppCompatImageView>(R.id.ivPortraitBorder)
        ivPortraitBorder.loadBorder(context, item.memberBaseInfo.photoHeadFrame)
        // With a null photoHeadLink the portrait is not loaded here.
        item.memberBaseInfo.photoHeadLink?.let {
            holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, it)
        }
        val nicknameColor = ContextCompat.getColor(context,
            if (item.memberBaseInfo.vipLevel > 0) R.color.vip_common_color else R.color.text_color_main)
        // Any gender other than 1 gets the female icon.
        val gender = if (item.memberBaseInfo.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female
        val vip = if (item.memberBaseInfo.vipLevel > 0) R.drawable.icon_vip_common else R.drawable.icon_common_user
        // Replies with no toMemberBaseInfo, or aimed at the parent's own author, show the plain
        // content with no prefix.
        if (item.toMemberBaseInfo != null && commentBean.memberBaseInfo.memberId != item.toMemberBaseInfo.memberId) {
            val replyToName = "@${item.toMemberBaseInfo.nickname}"
            val content = "回复$replyToName：${item.content}"
            // Example: nickname "Ann" gives replyToName "@Ann" (4 characters) and content
            // "回复@Ann：…". Offset 2 skips "回复", so both spans cover indices 2 to 6, exactly "@Ann".
            val spannableBuilder = SpannableStringBuilder(content)
            //回复对象的名字不显示下划线
            spannableBuilder.setSpan(object : ClickableSpan() {
                // The click handler is empty, so tapping the name triggers nothing.
                override fun onClick(widget: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, 2, replyToName.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.setSpan(ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.text_color_d)), 2,
                replyToName.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod lets the TextView pass taps to its ClickableSpans.
            holder.getView<AppCompatTextView>(R.id.tvReply).movementMethod = LinkMovementMethod.getInstance()
            holder.setText(R.id.tvReply, spannableBuilder)
        } else {
            holder.setText(R.id.tvReply, item.content)
        }
        holder.setText(R.id.tvNickname, item.memberBaseInfo.nickname)
            .setTextColor(R.id.tvNickname, nicknameColor)
            .setImageResource(R.id.ivGender, gender)
            .setImageResource(R.id.ivVip, vip)
            .setText(R.id.tvPraise, item.likeNumString)
            .setText(R.id.tvTime, item.createTimeStr)
            .setText(R.id.tvDeleteOrReport, if (item.canDelete == 0) "举报" else "删除")
            .setTextColor(R.id.tvDeleteOrReport, ContextCompat.getColor(context,
                if (item.canDelete == 0) R.color.text_color_e else R.color.text_color_f))
        // isLike 1 means liked: red icon and text_color_a. Any other value gives the plain icon
        // and text_color_sub. onBindViewHolder repeats this rule so both paths draw the same
        // state.
        val praiseIcon = if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise

        val tvPraise = holder.getView<AppCompatTextView>(R.id.tvPraise)
        // The icon goes at the start of tvPraise, with no top, end or bottom drawable.
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(praiseIcon, 0, 0, 0)
        holder.setTextColor(R.id.tvPraise, ContextCompat.getColor(context,
            if (item.isLike == 1) R.color.text_color_a else R.color.text_color_sub))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        //判断是否更新了点赞数
        if (payloads.isNotEmpty() && payloads[0] is Int) {
            val action = payloads[0] as Int
            val item = data[position]
            when (action) {
                // Reads likeNumString and isLike from data at this position, so the item must
                // already hold the new values.
                100 -> {
                    holder.setText(R.id.tvPraise, item.likeNumString)
                    val praiseIcon = if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise

                    val tvPraise = holder.getView<AppCompatTextView>(R.id.tvPraise)
                    tvPraise.setCompoundDrawablesWithIntrinsicBounds(praiseIcon, 0, 0, 0)
                    holder.setTextColor(R.id.tvPraise, ContextCompat.getColor(context,
                        if (item.isLike == 1) R.color.text_color_a else R.color.text_color_sub))
                }
            }
        }
    }
}
