/*
 * Single-choice list of gender options laid out like the category list. The public
 * selectedPosition decides which row is highlighted at bind time. A click highlights the tapped
 * view at once and rebinds the previously selected row.
 */
package com.wellenia.mask.ui.dialog.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.GenderBean

class PlotScreenGenderAdapter : BaseQuickAdapter<GenderBean, BaseViewHolder>(R.layout.item_plot_screen_category) {

    /**
     * Starts at -1, so no gender is highlighted at first.
     */
    var selectedPosition = -1
    private var lastPosition = -1

    override fun convert(holder: BaseViewHolder, item: GenderBean) {
        holder.setText(R.id.tvName, item.name)
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                holder.itemView.isSelected = true
                // Tapping the row that is already selected rebinds that same row, and it stays
                // highlighted.
                lastPosition = selectedPosition
                selectedPosition = holder.layoutPosition
                notifyItemChanged(lastPosition)
            }
        })
    }

}
