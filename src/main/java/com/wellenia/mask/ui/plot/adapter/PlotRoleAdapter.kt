/*
 * Shows recommended roles as avatars the user can toggle on and off, and keeps the selected
 * adapter positions in selectedPositionList. convert picks an avatar by gender (1 boy, 2 girl,
 * anything else default) in a selected or plain form, depending on whether the row's position is
 * in the list. A tap toggles that position, posts the list on LiveBus as a "selectedPlotRole"
 * Message, and rebinds the row so its avatar and check mark follow. getSelectedPositions returns
 * the same list.
 */
package com.wellenia.mask.ui.plot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.RecommendPlotRoleBean
import com.wellenia.mask.event.LiveBus
import com.wellenia.mask.event.Message

/**
 * 推荐角色适配器
 */
class PlotRoleAdapter : BaseQuickAdapter<RecommendPlotRoleBean, BaseViewHolder>(
        R.layout.item_plot_role) {

    /**
     * Position of the last tapped row, used only to choose which row to notify.
     */
    private var lastPosition = -1
    /**
     * Holds layout positions, not role items, so selection is tied to where a row sits in the
     * list.
     */
    private var selectedPositionList = ArrayList<Int>()

    override fun convert(holder: BaseViewHolder, item: RecommendPlotRoleBean) {
        val checked = when (item.gender) {
            1 -> R.drawable.icon_avatar_boy_selected
            2 -> R.drawable.icon_avatar_girl_selected
            else -> R.drawable.icon_avatar_default_selected
        }
        val unChecked = when (item.gender) {
            1 -> R.drawable.icon_avatar_boy
            2 -> R.drawable.icon_avatar_girl
            else -> R.drawable.icon_avatar_default
        }
        holder.setText(R.id.tvName, item.name)
        // Example: if the list holds 0 and 2, rows 0 and 2 show the selected avatar and check
        // mark, and row 1 shows the plain avatar.
        when {
            selectedPositionList.contains(holder.layoutPosition) -> {
                holder.setImageResource(R.id.ivPortrait, checked)
                        .setVisible(R.id.ivChecked, true)

            }else ->
            {
                holder.setImageResource(R.id.ivPortrait, unChecked)
                        .setVisible(R.id.ivChecked, false)
            }
        }

        // The listener is set again on each bind and reads holder.layoutPosition when tapped, so
        // it uses the row's position at tap time.
        holder.itemView.setOnClickListener {
            if(selectedPositionList.contains(holder.layoutPosition))
            {
                selectedPositionList.remove(holder.layoutPosition)
            }
            else {
                selectedPositionList.add(holder.layoutPosition)
            }
            // Posts the list itself, not a copy, so receivers see later taps too.
            // getSelectedPositions returns this same list.
            LiveBus.instance.with(Message::class.java).postValue(
                    Message(0, "selectedPlotRole", obj = selectedPositionList))
            lastPosition = holder.layoutPosition
        // notifyItemChanged runs convert again for this row, which redraws it from the updated
        // list.
        notifyItemChanged(lastPosition)
        }
    }

    /**
     * 获取选择的位置
     *
     * @return ArrayList<Int>
     */
    fun getSelectedPositions() = selectedPositionList
}
