/*
 * Binds each comment row in a plot's comment list: the author's portrait and frame, a nickname
 * coloured by VIP level, gender and VIP icons, the comment text, like state, a report-or-delete
 * label and a nested list of replies. Each row's nested RecyclerView keeps the ReplyAdapter it was
 * given on first bind, and later binds reuse it. Taps on reply rows go to the single listener set
 * through setOnRecyclerViewClickListener, together with the parent comment and its row position. A
 * partial rebind with the Int payload 100 refreshes only the praise count, icon and colour, so
 * toggling a like does not reload the images or the reply list.
 */
package com.wellenia.mask.ui.plot.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadBorder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.CommentBean

class CommentAdapter :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_contribute_plot_comment) {
    // 回复列表点击回调监听
    private var onRecyclerViewClickListener: OnRecyclerViewClickListener? = null

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        holder.getView<AppCompatImageView>(R.id.ivPortraitBorder).loadBorder(
            context,
            item.memberBaseInfo.photoHeadFrame
        )
        // A null head link clears the portrait, so a recycled row does not keep the previous
        // image.
        val photoHeadLink = item.memberBaseInfo.photoHeadLink
        // A null head link clears the portrait, so a recycled row does not keep the previous
        // image.
        if (photoHeadLink != null) {
            holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, photoHeadLink)
        } else {
            holder.getView<ImageView>(R.id.ivPortrait).setImageDrawable(null)
        }
        val nicknameColor =
            ContextCompat.getColor(
                context,
                if (item.memberBaseInfo.vipLevel > 0) R.color.vip_common_color
                else R.color.text_color_main
            )
        val gender =
            if (item.memberBaseInfo.gender == 1) R.drawable.icon_gender_male
            else R.drawable.icon_gender_female
        val vip =
            if (item.memberBaseInfo.vipLevel > 0) R.drawable.icon_vip_common
            else R.drawable.icon_common_user
        // When canDelete is 0 the action reads 举报 in text_color_e, and any other value gives 删除 in
        // text_color_f. The more-replies link is gone when replyNum is 0 or less; otherwise
        // replyNum 3 gives 查看全部3条回复.
        holder.setText(R.id.tvNickname, item.memberBaseInfo.nickname)
            .setTextColor(R.id.tvNickname, nicknameColor)
            .setImageResource(R.id.ivGender, gender)
            .setImageResource(R.id.ivVip, vip)
            .setText(R.id.tvComment, item.content)
            .setText(R.id.tvPraise, item.likeNumString)
            .setText(R.id.tvTime, item.createTimeStr)
            // 删除或者举报
            .setText(R.id.tvDeleteOrReport, if (item.canDelete == 0) "举报" else "删除")
            .setTextColor(
                R.id.tvDeleteOrReport,
                ContextCompat.getColor(
                    context,
                    if (item.canDelete == 0) R.color.text_color_e else R.color.text_color_f
                )
            )
            // 回复
            .setGone(R.id.tvOpenMoreReply, item.replyNum <= 0)
            .setText(R.id.tvOpenMoreReply, "查看全部${item.replyNum}条回复")

        // 是否点过赞
        val likeIcon = if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
        // An isLike of 1 means the comment is liked and gets the red praise icon with
        // text_color_a; any other value gets the plain icon with text_color_sub. The payload path
        // below repeats this same rule.
        holder.getView<AppCompatTextView>(R.id.tvPraise)
            .setCompoundDrawablesWithIntrinsicBounds(likeIcon, 0, 0, 0)
        holder.setTextColor(
            R.id.tvPraise, ContextCompat.getColor(
                context,
                if (item.isLike == 1) R.color.text_color_a else R.color.text_color_sub
            )
        )

        // 其他回复
        val recyclerViewReply = holder.getView<RecyclerView>(R.id.recyclerViewReply)
        recyclerViewReply.setHasFixedSize(true)
        // The adapter is first looked up on the view, so a recycled row keeps its ReplyAdapter and
        // only its listeners and data are replaced.
        var replyAdapter = recyclerViewReply.adapter as ReplyAdapter?
        if (replyAdapter == null) {
            replyAdapter = ReplyAdapter()
        }
        recyclerViewReply.adapter = replyAdapter
        replyAdapter.addChildClickViewIds(R.id.ivPortrait, R.id.tvReply)
        // The listeners are set again on every bind so that they capture the current item. Without
        // this, a reused ReplyAdapter would report the comment that was bound to this row before.
        replyAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                quickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Passes the parent comment and the comment row's layout position; the reply's own
                // position is not forwarded.
                onRecyclerViewClickListener?.onClick(item, holder.layoutPosition)
            }
        })
        // 点击整个View回复
        replyAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                onRecyclerViewClickListener?.onClick(item, holder.layoutPosition)
            }
        })
        // Replaces the nested rows with this comment's squareCommentVOList.
        replyAdapter.setList(item.squareCommentVOList)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Only an Int first payload is examined, and only 100 triggers the like refresh. It reads
        // the row again from data[position].
        if (payloads.size > 0 && payloads[0] is Int) {
            val payload = payloads[0] as Int
            val item: CommentBean = data[position]
            if (payload == 100) {
                holder.setText(R.id.tvPraise, item.likeNumString)
                // 是否点过赞
                val likeIcon = if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
                holder.getView<AppCompatTextView>(R.id.tvPraise)
                    .setCompoundDrawablesWithIntrinsicBounds(likeIcon, 0, 0, 0)
                holder.setTextColor(
                    R.id.tvPraise, ContextCompat.getColor(
                        context,
                        if (item.isLike == 1) R.color.text_color_a else R.color.text_color_sub
                    )
                )
            }
        }
    }

    /**
     * The closures read this field when a tap happens, so replacing the listener also affects rows
     * that were bound earlier.
     */
    fun setOnRecyclerViewClickListener(listener: OnRecyclerViewClickListener) {
        this.onRecyclerViewClickListener = listener
    }

    interface OnRecyclerViewClickListener {
        fun onClick(bean: CommentBean, position: Int)
    }
}
