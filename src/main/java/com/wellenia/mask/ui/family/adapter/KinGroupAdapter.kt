/*
 * Shows a list of NIM teams, one item_kin_group row per Team, each with its icon, name and
 * introduction.
 */
package com.wellenia.mask.ui.family.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.netease.nimlib.sdk.team.model.Team
import com.wellenia.mask.R

/**
 * 我的家族群聊列表Adapter
 */

class KinGroupAdapter :
    BaseQuickAdapter<Team, BaseViewHolder>(R.layout.item_kin_group) {
    /**
     * BaseQuickAdapter calls this for each bound row; the name and introduction calls are chained
     * on the same holder.
     */
    override fun convert(holder: BaseViewHolder, item: Team) {
        //头像
        holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, item.icon)
        //家族群布局
        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvIntroduction, item.introduce)
    }
}
