/*
 * Single-choice list of plot categories. selectedPosition marks the highlighted row and is public,
 * so callers can read or preset it. A click highlights the tapped view directly and rebinds only
 * the previous row so it clears.
 */
package com.wellenia.mask.ui.dialog.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.PlotCategoryBean

class PlotScreenCategoryAdapter : BaseQuickAdapter<PlotCategoryBean, BaseViewHolder>(R.layout.item_plot_screen_category) {

    /**
     * -1 means no row is selected.
     */
    var selectedPosition = -1
    private var lastPosition = -1

    override fun convert(holder: BaseViewHolder, item: PlotCategoryBean) {
        holder.setText(R.id.tvName, item.name)
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                holder.itemView.isSelected = true
                // For example, with row 2 selected, tapping row 5 sets last to 2 and selected to
                // 5, and row 2 rebinds unhighlighted.
                lastPosition = selectedPosition
                selectedPosition = holder.layoutPosition
                notifyItemChanged(lastPosition)
            }
        })
    }

}
