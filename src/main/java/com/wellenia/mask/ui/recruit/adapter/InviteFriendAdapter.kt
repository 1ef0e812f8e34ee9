/*
 * Binds member rows for the invite-friend list. convert fills the portrait, nickname, colour and
 * badge icons, and resets the invite button. The payload overload of onBindViewHolder changes only
 * the button. The button's layout text is cached in a view tag on the first bind, so each later
 * full bind can restore it after a payload bind has overwritten it. Sending the Int payload 101
 * through notifyItemChanged switches a row to the invited, disabled button without rebinding the
 * rest of the row.
 */
package com.wellenia.mask.ui.recruit.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.BaseMemberBean
import com.wellenia.mask.utils.urlNormal

class InviteFriendAdapter : BaseQuickAdapter<BaseMemberBean, BaseViewHolder>(R.layout.item_invite_friend) {
    override fun convert(holder: BaseViewHolder, item: BaseMemberBean) {
        holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, urlNormal(item.photoHeadLink))

        // vipLevel 1 and 2 pick the VIP colours. Any other level falls back to a colour by gender,
        // where only 1 gets the male colour and every other value gets the female colour.
        val vipNicknameColor = when (item.vipLevel) {
            1 -> R.color.vip_common_color
            2 -> R.color.svip_common_color
            else -> {
                if (item.gender == 1) {
                    R.color.vip_none_male_color
                } else {
                    R.color.vip_none_female_color
                }
            }
        }

        val genderIcon = if (item.gender == 1) {
            R.drawable.icon_gender_male
        } else {
            R.drawable.icon_gender_female
        }

        val vipIcon = when (item.vipLevel) {
            1 -> R.drawable.icon_vip_common
            2 -> R.drawable.icon_vip_supreme
            else -> R.drawable.icon_common_user
        }
        // A recycled row may still hold the disabled invited state, so the button starts from the layout text.
        val btnInvite = holder.getView<AppCompatButton>(R.id.btnInvite)
        // The tag is keyed by the button's own id and is written only while empty, so it keeps the
        // layout text from this view's first bind and is never replaced by the invited text.
        if (btnInvite.getTag(R.id.btnInvite) == null) {
            btnInvite.setTag(R.id.btnInvite, btnInvite.text)
        }
        btnInvite.text = btnInvite.getTag(R.id.btnInvite) as CharSequence
        btnInvite.isEnabled = true
        // The auth badge is visible only when locationAuth is exactly the string "1"; null or any
        // other value hides it.
        holder.setText(R.id.tvNickname, item.showNickname)
                .setTextColorRes(R.id.tvNickname, vipNicknameColor)
                .setImageResource(R.id.ivGender, genderIcon)
                .setImageResource(R.id.ivVip, vipIcon)
                .setVisible(R.id.ivAuth, "1" == item.locationAuth)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Only the first payload is examined. A payload other than the Int 101 leaves the button
        // untouched.
        if (payloads.size > 0) {
            val payload = payloads[0]
            if (payload is Int && payload == 101) {
                holder.setText(R.id.btnInvite, "已邀请")
                holder.getView<AppCompatButton>(R.id.btnInvite).isEnabled = false
            }
        }
    }

}
