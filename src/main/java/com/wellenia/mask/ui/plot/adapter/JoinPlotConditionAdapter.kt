/*
 * Lists join conditions by name and lets any number of them be toggled on or off.
 * selectedPositions exposes the live list of chosen layout positions, and each row view mirrors it
 * through its selected state.
 */
package com.wellenia.mask.ui.plot.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.ConditionBean

class JoinPlotConditionAdapter :
    BaseQuickAdapter<ConditionBean, BaseViewHolder>(R.layout.item_join_plot_condition) {
    private var lastPosition = -1
    /**
     * Holds layout positions, not items. It is exposed directly, so callers see, and can change,
     * this same list.
     */
    private var selectedPositionList = ArrayList<Int>()

    /**
     * 已选中的条件位置列表
     */
    val selectedPositions: ArrayList<Int> get() = selectedPositionList

    override fun convert(holder: BaseViewHolder, item: ConditionBean) {
        holder.setText(R.id.tvName, item.name)
        holder.itemView.isSelected = selectedPositionList.contains(holder.layoutPosition)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (holder.itemView.isSelected) {
                    // With an Int argument, Kotlin's remove deletes that value from the list, not
                    // the element at that index.
                    selectedPositionList.remove(holder.layoutPosition)
                } else {
                    selectedPositionList.add(holder.layoutPosition)
                }
                holder.itemView.isSelected = selectedPositionList.contains(holder.layoutPosition)
                lastPosition = holder.layoutPosition
                // Rebinds the tapped row, which reapplies its selected state from the list.
                notifyItemChanged(lastPosition)
            }
        })
    }
}
