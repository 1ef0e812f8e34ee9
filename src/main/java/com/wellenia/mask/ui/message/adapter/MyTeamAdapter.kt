/*
 * Binds each team row with its name, then fetches the creator's profile asynchronously and
 * rewrites the title only if the row still shows the same team.
 */
package com.wellenia.mask.ui.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.wellenia.mask.R
import com.wellenia.mask.nim.callback.UserInfoCallback
import com.wellenia.mask.nim.manager.UserInfoManager
import com.wellenia.mask.ui.widget.ActionItemLayout

class MyTeamAdapter: BaseQuickAdapter<Team, BaseViewHolder>(R.layout.item_my_team) {

    override fun convert(holder: BaseViewHolder, item: Team) {
        // The team name is shown until the creator's profile arrives; the title then combines team name
        // with the creator's name.
        val itemTeam = holder.getView<ActionItemLayout>(R.id.itemTeam)
        // Rows are recycled, so the tag records which team this view currently shows; a callback
        // arriving after the view was rebound to another team finds a different id and is ignored.
        itemTeam.tag = item.id
        itemTeam.setLeftTitle(item.name)
        UserInfoManager.fetchUserInfo(item.creator, object : UserInfoCallback {
            override fun onSuccess(user: NimUserInfo) {
                if (itemTeam.tag != item.id) return
                itemTeam.setLeftTitle(item.name + "(" + user.name + "创建)")
            }
        })
    }

}
