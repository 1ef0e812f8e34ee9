/*
 * Binds recent-contact rows for the recent-chat invite list. Profile data is not in the contact,
 * so convert requests it by contactId from UserInfoManager and fills the row in the callback.
 * Before the request, the row's itemView is tagged with the contactId, and the callback drops its
 * result if the view has since been rebound to another contact. The invite button is reset from
 * cached layout text on each full bind, and the Int payload 101 later marks it invited and
 * disabled.
 */
package com.wellenia.mask.ui.recruit.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.wellenia.mask.R
import com.wellenia.mask.nim.callback.UserInfoCallback
import com.wellenia.mask.nim.manager.UserInfoManager

class InviteRecentAdapter : BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_invite_recent) {

    /**
     * The profile is fetched by contactId from UserInfoManager. Portrait, name and gender are set
     * only when onSuccess runs, and none of them is set before then.
     */
    override fun convert(holder: BaseViewHolder, item: RecentContact) {
        // A recycled row may still hold the disabled invited state, so the button starts from the layout text.
        val btnInvite = holder.getView<AppCompatButton>(R.id.btnInvite)
        if (btnInvite.getTag(R.id.btnInvite) == null) {
            btnInvite.setTag(R.id.btnInvite, btnInvite.text)
        }
        btnInvite.text = btnInvite.getTag(R.id.btnInvite) as CharSequence
        btnInvite.isEnabled = true
        // This tag is read back in onSuccess; without it, a slow reply for an earlier contact
        // could paint its name and portrait onto a recycled row.
        holder.itemView.setTag(R.id.tvNickname, item.contactId)
        UserInfoManager.fetchUserInfo(item.contactId, object : UserInfoCallback {
            override fun onSuccess(userInfo: NimUserInfo) {
                // The String comparison uses equals. A mismatch means this view now shows a
                // different contact, so the stale profile is ignored.
                if (holder.itemView.getTag(R.id.tvNickname) != item.contactId) return
                holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, userInfo.avatar)
                holder.setText(R.id.tvNickname, userInfo.name)
                // Any genderEnum other than MALE, including an unknown gender, shows the female
                // icon.
                val genderIcon = if (userInfo.genderEnum == GenderEnum.MALE) {
                    R.drawable.icon_gender_male
                } else {
                    R.drawable.icon_gender_female
                }
                holder.setImageResource(R.id.ivGender, genderIcon)
            }
        })
    }

    /**
     * Only the first payload is checked, and only the Int 101 changes the row: the button gets the
     * invited text and is disabled.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.size > 0) {
            val payload = payloads[0]
            if (payload is Int) {
                val contact = data[position]
                if (payload == 101) {
                    holder.setText(R.id.btnInvite, "已邀请")
                    holder.getView<AppCompatButton>(R.id.btnInvite).isEnabled = false
                }
            }
        }
    }
}
