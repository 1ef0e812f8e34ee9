/*
 * Renders each team member as a row in an ActionItemLayout, with a name on the left and a role
 * label on the right. Each row is built only from its own TeamMember, the profile lookup and the
 * stored account, so no state is carried between rows.
 */
package com.wellenia.mask.ui.family.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.utils.SPUtils
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import com.wellenia.mask.R
import com.wellenia.mask.nim.manager.UserInfoManager
import com.wellenia.mask.ui.widget.ActionItemLayout

class KinGroupMemberAdapter :
    BaseQuickAdapter<TeamMember, BaseViewHolder>(R.layout.item_kin_group_member) {

    override fun convert(holder: BaseViewHolder, item: TeamMember) {
        holder.getView<ActionItemLayout>(R.id.itemLayout).apply {
            setLeftTitle(
                if (TextUtils.isEmpty(item.teamNick)) {
                    UserInfoManager.getUserInfo(item.account)?.name
                } else if (item.account == SPUtils.getString("account")) {
                    item.teamNick + "[我]"
                } else {
                    item.teamNick
                }
            )

            // Only TeamMemberType.Owner gets the first label; every other member type gets the
            // second.
            setRightTitle(if (item.type == TeamMemberType.Owner) "(管理员)" else "(普通成员)")
        }
    }
}
