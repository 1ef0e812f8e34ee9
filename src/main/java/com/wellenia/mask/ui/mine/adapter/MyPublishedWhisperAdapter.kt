/*
 * Binds rows for the user's published whispers: portrait, a nickname colored by VIP status, a
 * gender icon, content, time, like and comment counts, and a like icon and color that follow
 * isLike. convert does the full bind. onBindViewHolder handles an Int payload of 100 by redrawing
 * only the like count, icon and color from the item in data. The item's fields must therefore be
 * updated before notifying with that payload.
 */
package com.wellenia.mask.ui.mine.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.WhisperBean

/**
 * 【我】我发布的情绪 适配器
 */
class MyPublishedWhisperAdapter :
    BaseQuickAdapter<WhisperBean, BaseViewHolder>(R.layout.item_my_published_whisper) {

    override fun convert(holder: BaseViewHolder, item: WhisperBean) {
        val url = item.memberBaseInfo.photoHeadLink
        // The portrait is loaded only when the link is non-null; with null, nothing is loaded on
        // this bind.
        url?.let { loadUrl(holder.getView<ImageView>(R.id.ivPortrait), context, it) }

        // Any vipLevel above 0 uses the single VIP color. Gender does not affect the nickname
        // color in this list.
        val nicknameColor = ContextCompat.getColor(
            context,
            if (item.memberBaseInfo.vipLevel > 0) R.color.vip_common_color else R.color.text_color_main
        )
        val ivGender =
            if (item.memberBaseInfo.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female

        holder
            .setText(R.id.tvNickname, item.memberBaseInfo.nickname)
            .setTextColor(R.id.tvNickname, nicknameColor)
            .setImageResource(R.id.ivGender, ivGender)
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, item.createTimeStr)
            .setText(R.id.tvPraise, item.likeNumString)
            .setText(R.id.tvComment, item.commentNumString)

        // Liked means isLike == 1; the icon and the text color switch together on that test.
        val drawable =
            if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
        holder
            .getView<AppCompatTextView>(R.id.tvPraise)
            .setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)

        holder
            .setTextColor(
                R.id.tvPraise, ContextCompat.getColor(
                    context,
                    if (item.isLike == 1) R.color.text_color_a else R.color.text_color_sub
                )
            )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // 不重新绘制item 直接取某个值来修改item视图
        if (payloads.size > 0 && payloads[0] is Int) {
            // Only an Int in the first payload slot gets here, and only the value 100 is acted on.
            val type = payloads[0] as Int
            // Taken from data at this position so the refresh reflects fields changed on the item
            // before notification.
            val item = data[position]

            // 100：更新点赞
            if (type == 100) {
                holder.setText(R.id.tvPraise, item.likeNumString)

                val drawable =
                    if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
                holder
                    .getView<AppCompatTextView>(R.id.tvPraise)
                    .setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)

                holder
                    .setTextColor(
                        R.id.tvPraise, ContextCompat.getColor(
                            context,
                            if (item.isLike == 1) R.color.text_color_a else R.color.text_color_sub
                        )
                    )
            }
        }
    }
}
