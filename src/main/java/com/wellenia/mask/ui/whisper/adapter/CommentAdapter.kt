/*
 * Binds first-level whisper comments: avatar, nickname styled by VIP level, gender and VIP icons,
 * text, praise state, time and a delete-or-report label. Each row hosts a nested RecyclerView of
 * replies through a ReplyAdapter. Any click on a reply is reported to one listener as the parent
 * comment and its row position. A partial rebind path refreshes only the praise views when an Int
 * payload of 100 arrives.
 */
package com.wellenia.mask.ui.whisper.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.CommentBean

/**
 * 悄悄话评论（一级评论）
 */
class CommentAdapter : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_whisper_comment) {

    /**
     * Stays null until setOnRecyclerViewClickListener is called; the safe calls below then make
     * reply clicks no-ops.
     */
    private var onRecyclerViewClickListener: OnRecyclerViewClickListener? = null

    /**
     * 点击回调接口
     */
    interface OnRecyclerViewClickListener {
        fun onClick(bean: CommentBean, position: Int)
    }

    /**
     * 设置点击回调接口
     * @param listener OnRecyclerViewClickListener
     */
    fun setOnRecyclerViewClickListener(listener: OnRecyclerViewClickListener) {
        this.onRecyclerViewClickListener = listener
    }

    /**
     * A null avatar link skips loadUrl, so a recycled row keeps whatever image it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        val url = item.memberBaseInfo.photoHeadLink
        url?.let {
            holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, it)
        }

        // Any vipLevel above 0 counts as VIP for both the nickname color and the badge; 0 or
        // negative uses the common style.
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
            R.drawable.icon_common_user_whisper
        }

        // canDelete 0 shows the report label in one color, and any other value shows delete in
        // another. replyNum of 0 or less hides the "view all replies" text, though its text is
        // still set.
        holder.setText(R.id.tvNickname, item.memberBaseInfo.nickname)
            .setTextColor(R.id.tvNickname, nicknameColor)
            .setImageResource(R.id.ivGender, gender)
            .setImageResource(R.id.ivVip, vipIcon)
            .setText(R.id.tvComment, item.content)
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
            .setGone(R.id.tvOpenMoreReply, item.replyNum <= 0)
            .setText(R.id.tvOpenMoreReply, "查看全部${item.replyNum}条回复")

        //被我点赞的
        val icon = if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
        // Drawable ids go into the left slot only, and 0 clears top, right and bottom. isLike 1
        // picks the red icon and highlight color, and every other value the plain ones.
        holder.getView<AppCompatTextView>(R.id.tvPraise)
            .setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        //点赞数的颜色
        val color = ContextCompat.getColor(
            context,
            if (item.isLike == 1) R.color.text_color_a else R.color.text_color_sub
        )
        holder.setTextColor(R.id.tvPraise, color)

        //二级评论
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerViewReply)
        recyclerView.setHasFixedSize(true)
        // The ReplyAdapter already attached to a recycled row is reused rather than recreated. Its
        // listeners and data are replaced on every bind, so they always refer to the current item.
        val adapter: ReplyAdapter =
            if (recyclerView.adapter == null) ReplyAdapter() else recyclerView.adapter as ReplyAdapter
        recyclerView.adapter = adapter
        //二级评论头像和内容点击回调
        adapter.addChildClickViewIds(R.id.ivPortrait, R.id.tvReply)
        // Avatar, reply-text and whole-row clicks on a reply all forward the parent comment, not
        // the reply. holder.layoutPosition is read at click time, so it reflects the row's current
        // position.
        adapter.setOnItemChildClickListener { _, _, _ ->
            onRecyclerViewClickListener?.onClick(item, holder.layoutPosition)
        }
        //二级评论整个点击回调
        adapter.setOnItemClickListener { _, _, _ ->
            onRecyclerViewClickListener?.onClick(item, holder.layoutPosition)
        }
        // The reply list is fully replaced on each bind, so no replies from a previously bound
        // comment remain.
        adapter.setList(item.squareCommentVOList)
    }

    /**
     * super runs first. The extra work applies only when the first payload is an Int. Only the
     * value 100 refreshes praise text, icon and color from data[position]; other payloads add
     * nothing here. This logic duplicates convert and must be kept in step with it.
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
                val likeSubColor = ContextCompat.getColor(
                    context,
                    if (bean.isLike == 1) R.color.text_color_a else R.color.text_color_sub
                )
                holder.setTextColor(R.id.tvPraise, likeSubColor)
            }
        }
    }

}
