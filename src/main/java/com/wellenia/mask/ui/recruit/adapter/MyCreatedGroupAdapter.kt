/*
 * Shows each team as a row whose left title is the team name; nothing else is bound and no click
 * handling is set here.
 */
package com.wellenia.mask.ui.recruit.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.team.model.Team
import com.wellenia.mask.R
import com.wellenia.mask.ui.widget.ActionItemLayout

class MyCreatedGroupAdapter : BaseQuickAdapter<Team, BaseViewHolder>(R.layout.item_my_created_group) {
    override fun convert(holder: BaseViewHolder, item: Team) {
        holder.getView<ActionItemLayout>(R.id.itemGroup).setLeftTitle(item.name)
    }
}
