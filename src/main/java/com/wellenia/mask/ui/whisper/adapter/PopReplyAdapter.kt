/*
 * Binds second-level replies for a single parent comment, passed in as commentBean. It draws the
 * avatar, nickname, gender and VIP icons, praise state, time and a delete-or-report label. A reply
 * addressed to someone other than the parent comment's author gets a reply prefix with a colored,
 * clickable "@nickname". A payload path refreshes only the praise views.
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

/**
 * 悄悄话评论 二级评论
 */
class PopReplyAdapter(val commentBean: CommentBean) :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_whisper_pop_comment_reply) {

    /**
     * Unlike CommentAdapter, a non-VIP user gets icon_common_user here rather than the whisper
     * variant.
     */
    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        val url = item.memberBaseInfo.photoHeadLink
        url?.let {
            holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, it)
        }

        val vip = if (item.memberBaseInfo.vipLevel > 0) {
            R.color.vip_common_color
        } else {
            R.color.text_color_m
        }
        val nicknameColor = ContextCompat.getColor(context, vip)

        val gender = if (item.memberBaseInfo.gender == 1) {
            R.drawable.icon_gender_male
        } else {
            R.drawable.icon_gender_female
        }
        val vipIcon = if (item.memberBaseInfo.vipLevel > 0) {
            R.drawable.icon_vip_common
        } else {
            R.drawable.icon_common_user
        }

        //回复内容
        if (item.toMemberBaseInfo != null && commentBean.memberBaseInfo.memberId != item.toMemberBaseInfo.memberId) {
            //拼接显示
            val toNickname = "@${item.toMemberBaseInfo.nickname}"
            // This branch runs only when toMemberBaseInfo exists and its memberId differs from the
            // parent comment author's. A reply to the author, or one with no target, shows plain
            // content instead.
            val contentStr = "回复${toNickname}：${item.content}"
            val ssb = SpannableStringBuilder(contentStr)
            // updateDrawState is overridden without calling super and sets only the underline
            // flag, so the link keeps the color set by the foreground span below.
            val clickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false  //去掉下划线
                }

                override fun onClick(widget: View) {

                }
            }
            // Offset 2 skips the two-character reply prefix, so the span covers exactly
            // "@nickname". For example, nickname "Ann" gives "@Ann" of length 4, so the span runs
            // from 2 to 6 and stops before the colon. The color span uses the same range.
            ssb.setSpan(clickableSpan, 2, toNickname.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val foregroundColorSpan =
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_d))
            ssb.setSpan(
                foregroundColorSpan, 2,
                toNickname.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val tvContent = holder.getView<AppCompatTextView>(R.id.tvReply)
            // A ClickableSpan only receives taps when the TextView has LinkMovementMethod. The
            // method is set only in this branch, so a recycled view keeps it even after plain text
            // is set.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            holder.setText(R.id.tvReply, ssb)
        } else {
            //直接显示
            holder.setText(R.id.tvReply, item.content)
        }

        // Same label and color rules as CommentAdapter: canDelete 0 means report, and any other
        // value means delete.
        holder.setText(R.id.tvNickname, item.memberBaseInfo.nickname)
            .setTextColor(R.id.tvNickname, nicknameColor)
            .setImageResource(R.id.ivGender, gender)
            .setImageResource(R.id.ivVip, vipIcon)
            .setText(R.id.tvPraise, item.likeNumString)
            .setText(R.id.tvTime, item.createTimeStr)
            .setText(R.id.tvDeleteOrReport, if (item.canDelete == 0) "举报" else "删除")
            .setTextColor(
                R.id.tvDeleteOrReport,
                ContextCompat.getColor(
                    context,
                    if (item.canDelete == 0) R.color.text_color_e else R.color.text_color_f
                )
            )

        //被我点赞的
        val icon = if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
        holder.getView<AppCompatTextView>(R.id.tvPraise)
            .setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        //点赞数的颜色
        val color = ContextCompat.getColor(
            context,
            if (item.isLike == 1) R.color.text_color_a else R.color.text_color_sub
        )
        holder.setTextColor(R.id.tvPraise, color)
    }

    /**
     * Mirrors CommentAdapter's payload path. When the first payload is the Int 100, it refreshes
     * praise count, icon and color from data[position]. This must be kept in step with convert's
     * praise logic above.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.size > 0 && payloads[0] is Int) {
            val status = payloads[0] as Int
            val bean = data[position]
            if (status == 100) {
                holder.setText(R.id.tvPraise, bean.likeNumString)
                //被我点赞的
                val icon =
                    if (bean.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
                holder.getView<AppCompatTextView>(R.id.tvPraise)
                    .setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                //点赞数的颜色
                val color = ContextCompat.getColor(
                    context,
                    if (bean.isLike == 1) R.color.text_color_a else R.color.text_color_sub
                )
                holder.setTextColor(R.id.tvPraise, color)
            }
        }
    }
}
