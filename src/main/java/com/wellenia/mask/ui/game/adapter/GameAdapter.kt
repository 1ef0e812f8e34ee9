/*
 * Shows game entries in a list, loading each cover image and showing the game's name and play
 * count. It keeps no state of its own beyond the base adapter's data list.
 */
package com.wellenia.mask.ui.game.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.load
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.GameBean

class GameAdapter : BaseQuickAdapter<GameBean, BaseViewHolder>(
    R.layout.item_game,
    null
) {
    override fun convert(holder: BaseViewHolder, item: GameBean) {
        load(
            holder.getView<ImageView>(R.id.ivCover),
            item.cover,
            12f
        )

        holder.setText(R.id.tvName, item.name)
            .setText(R.id.tvPlayNum, item.playNum)
    }
}
