/*
 * Lists suggested plots with a cover, title, content and a two- or multi-person label, and keeps a
 * single selection. Tapping a row marks it and rebinds the previously selected row so that its
 * check mark clears.
 */
package com.wellenia.mask.ui.plot.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.PlotBean

/**
 * 有趣剧本适配器
 */
class InterestingPlotAdapter :
    BaseQuickAdapter<PlotBean, BaseViewHolder>(R.layout.item_interesting_plot) {
    private var lastPosition = -1
    /**
     * The layout position of the chosen row, or -1 before any tap.
     */
    private var _selectedPosition = -1

    /**
     * 选中了某个剧本
     */
    val selectedPosition: Int get() = _selectedPosition

    override fun convert(holder: BaseViewHolder, item: PlotBean) {
        holder.getView<AppCompatImageView>(R.id.ivImage).loadUrl(
            context,
            item.cover,
            20
        )
        // A roleNum above 2 shows 多人剧本, and 2 or fewer shows 2人剧本.
        holder.setText(com.calrolix.library.R.id.tvTitle, item.title)
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvPersonCount, if (item.roleNum > 2) "多人剧本" else "2人剧本")
        val rootView = holder.itemView
        // The selected state is recomputed from _selectedPosition on every bind, so a recycled
        // view does not keep a stale check.
        rootView.isSelected = holder.layoutPosition == _selectedPosition
        holder.setVisible(R.id.ivChecked, rootView.isSelected)
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                rootView.isSelected = true
                // The previous position is rebound so that convert clears its highlight; the
                // tapped row is updated in place without a rebind.
                lastPosition = _selectedPosition
                _selectedPosition = holder.layoutPosition
                holder.setVisible(R.id.ivChecked, true)
                notifyItemChanged(lastPosition)
            }
        })
    }
}
