/*
 * Renders each team member row: the left title is the team nickname, or the cached profile name
 * when that is empty; the right title tells the owner from ordinary members.
 */
package com.wellenia.mask.ui.message.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.utils.SPUtils
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import com.wellenia.mask.R
import com.wellenia.mask.nim.manager.UserInfoManager
import com.wellenia.mask.ui.widget.ActionItemLayout

class GroupMemberAdapter: BaseQuickAdapter<TeamMember, BaseViewHolder>(R.layout.item_group_member){

    override fun convert(holder: BaseViewHolder, item: TeamMember) {
        val itemLayout = holder.getView<ActionItemLayout>(R.id.itemLayout)
        // The self marker is appended only on the nickname branch, when the row's account equals
        // the account saved in preferences; the profile name branch may yield null.
        var teamNick = if (TextUtils.isEmpty(item.teamNick)) UserInfoManager.getUserInfo(item.account)?.name else {
            val userId = SPUtils.getString("account")
            if (item.account == userId) item.teamNick + "[我]" else item.teamNick
        }
        itemLayout.setLeftTitle(teamNick)
        val teamType = if (item.type == TeamMemberType.Owner) "(房主)" else "(普通成员)"
        itemLayout.setRightTitle(teamType)
    }

}
