/*
 * Binds WhisperBean posts to list rows in two ways. convert does a full bind of avatar, nickname
 * colour, badges, text, time and praise state. onBindViewHolder repaints only the praise views
 * when its first payload is the Int 100. The chat button is hidden when the post's memberId equals
 * the "account" value that CacheUtil.login stores.
 */
package com.wellenia.mask.ui.whisper.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.WhisperBean

class WhisperAdapter :
    BaseQuickAdapter<WhisperBean, BaseViewHolder>(R.layout.item_whisper) {

    override fun convert(holder: BaseViewHolder, item: WhisperBean) {
        item.memberBaseInfo.photoHeadLink?.let {
            val ivPortrait = holder.getView<ImageView>(R.id.ivPortrait)
            ivPortrait.loadUrl(context, it)
        }

        // vipLevel above 0 selects both the VIP nickname colour here and the VIP badge below. Zero
        // or a negative level gets the plain look.
        val nickNameColor = ContextCompat.getColor(
            context,
            if (item.memberBaseInfo.vipLevel > 0) R.color.vip_common_color else R.color.text_color_m
        )
        // Only gender 1 gets the male icon. Every other value, 0 included, shows the female icon.
        val genderIcon =
            if (item.memberBaseInfo.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female
        // locationAuth is compared as the string "1". Null or any other value shows the
        // unauthenticated icon.
        val authIcon =
            if ("1" == item.memberBaseInfo.locationAuth) R.drawable.icon_authed else R.drawable.icon_auth
        val vipIcon =
            if (item.memberBaseInfo.vipLevel > 0) R.drawable.icon_vip_common else R.drawable.icon_common_user_whisper

        // After CacheUtil.logout the stored account is "", so the chat button stays visible unless
        // a post's memberId is also empty.
        val account = SPUtils.getString("account")
        holder.setText(R.id.tvNickname, item.memberBaseInfo.nickname)
            .setTextColor(R.id.tvNickname, nickNameColor)
            .setImageResource(R.id.ivGender, genderIcon)
            .setImageResource(R.id.ivAuth, authIcon)
            .setImageResource(R.id.ivVip, vipIcon)
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, item.createTimeStr)
            .setText(R.id.tvPraise, item.likeNumString)
            .setGone(R.id.tvChat, account == item.memberBaseInfo.memberId)

        // These praise icon and colour rules are repeated in onBindViewHolder for partial
        // refreshes. Changing one without the other makes a full bind and a payload refresh draw
        // the same item differently.
        val praiseIcon =
            if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
        holder.getView<AppCompatTextView>(R.id.tvPraise)
            .setCompoundDrawablesWithIntrinsicBounds(praiseIcon, 0, 0, 0)
        holder.setTextColor(
            R.id.tvPraise,
            ContextCompat.getColor(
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
        // super runs first. The code below then repaints only the praise count, icon and colour
        // from the current item.
        super.onBindViewHolder(holder, position, payloads)
        // An empty payload list, or a first payload that is not an Int, adds nothing beyond the
        // super call.
        if (payloads.size > 0 && payloads[0] is Int) {
            val data = data[position]
            val type = payloads[0] as Int
            if (type == 100) {//点赞数据改变刷新
                holder.setText(R.id.tvPraise, data.likeNumString)
                val praiseIcon =
                    if (data.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
                holder.getView<AppCompatTextView>(R.id.tvPraise)
                    .setCompoundDrawablesWithIntrinsicBounds(praiseIcon, 0, 0, 0)
                holder.setTextColor(
                    R.id.tvPraise,
                    ContextCompat.getColor(
                        context,
                        if (data.isLike == 1) R.color.text_color_a else R.color.text_color_sub
                    )
                )
            }
        }
    }
}
