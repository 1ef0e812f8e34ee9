/*
 * Binds member rows for the online-invite list in the same way as the friend list. convert fills
 * the portrait, nickname colour, gender and VIP icons and the auth badge, then restores the invite
 * button from its cached layout text and enables it. A partial bind carrying the Int payload 101
 * replaces only the button text with the invited label and disables it. A later full bind of that
 * position re-enables the button and restores its text.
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

class InviteOnlineAdapter : BaseQuickAdapter<BaseMemberBean, BaseViewHolder>(R.layout.item_invite_online) {

    override fun convert(holder: BaseViewHolder, item: BaseMemberBean) {
        holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, urlNormal(item.photoHeadLink))
        // For example, vipLevel 0 with gender 1 gives the male no-VIP colour; vipLevel 0 with
        // gender 2 or 0 gives the female one.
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

        // Levels other than 1 and 2 show the common-user icon rather than hiding the badge.
        val vipIcon = when (item.vipLevel) {
            1 -> R.drawable.icon_vip_common
            2 -> R.drawable.icon_vip_supreme
            else -> R.drawable.icon_common_user
        }

        // A recycled row may still hold the disabled invited state, so the button starts from the layout text.
        val btnInvite = holder.getView<AppCompatButton>(R.id.btnInvite)
        // The first bind of a view stores its layout text under the button id; every later bind
        // copies it back, undoing any invited text left from a payload bind.
        if (btnInvite.getTag(R.id.btnInvite) == null) {
            btnInvite.setTag(R.id.btnInvite, btnInvite.text)
        }
        btnInvite.text = btnInvite.getTag(R.id.btnInvite) as CharSequence
        btnInvite.isEnabled = true
        holder.setText(R.id.tvNickname, item.showNickname)
                .setTextColorRes(R.id.tvNickname, vipNicknameColor)
                .setImageResource(R.id.ivGender, genderIcon)
                .setImageResource(R.id.ivVip, vipIcon)
                .setVisible(R.id.ivAuth, "1" == item.locationAuth)
    }

    /**
     * The full bind from super runs first; the payload check then overrides only the button when
     * the first payload equals the Int 101.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.size > 0) {
            val payload = payloads[0]
            if (payload is Int) {
                val user = data[position]
                if (payload == 101) {
                    holder.setText(R.id.btnInvite, "已邀请")
                    holder.getView<AppCompatButton>(R.id.btnInvite).isEnabled = false
                }
            }
        }
    }
}
