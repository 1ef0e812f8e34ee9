/*
 * Binds team members to rows that show the nickname, an avatar and a gender icon. The member whose
 * account matches creator gets a tag added to the nickname. The avatar and gender load
 * asynchronously through UserInfoManager.fetchUserInfo. A tag on each row lets a late result skip
 * a row that now shows another member. setCreator changes nothing in rows that are already bound
 * until they rebind.
 */
package com.wellenia.mask.ui.dialog.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.wellenia.mask.R
import com.wellenia.mask.nim.callback.UserInfoCallback
import com.wellenia.mask.nim.manager.UserInfoManager

class AtListAdapter : BaseQuickAdapter<TeamMember, BaseViewHolder>(R.layout.item_at_list) {

    /**
     * This is compared with each member's account while a row binds.
     */
    private var creator = ""

    override fun convert(holder: BaseViewHolder, item: TeamMember) {
        // For example, with creator "u1", the row for account "u1" shows its teamNick followed by
        // the tag.
        val role = if (creator == item.account) {
            "[群主]"
        } else {
            ""
        }
        holder.setText(R.id.tvNickname, item.teamNick + role)

        // The view tag records which account this row currently shows, so the async callback can
        // check it still matches.
        holder.itemView.setTag(R.id.ivPortrait, item.account)
        UserInfoManager.fetchUserInfo(item.account, object : UserInfoCallback {
            override fun onSuccess(userInfo: NimUserInfo) {
                // A recycled row now tagged with another account ignores this result, so it is not
                // given a stale avatar or gender.
                if (holder.itemView.getTag(R.id.ivPortrait) != item.account) return
                holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, userInfo.avatar)
                // 更新性别
                val genderRes = when (userInfo.genderEnum) {
                    GenderEnum.MALE -> R.drawable.icon_gender_male
                    GenderEnum.FEMALE -> R.drawable.icon_gender_female
                    else -> 0
                }
                holder.setImageResource(R.id.ivGender, genderRes)
            }
        })
    }

    fun setCreator(creator: String) {
        this.creator = creator
    }

}
