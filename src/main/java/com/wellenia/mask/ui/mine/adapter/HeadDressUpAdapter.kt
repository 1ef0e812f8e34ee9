/*
 * Lists head dresses as selectable rows. Each row rebuilds an image inside its container,
 * positioned from the item's JSON Android config, and shows the title. One selectedPosition,
 * readable and writable from outside, marks the chosen row. A click records the new position,
 * marks the clicked view directly and refreshes only the previously selected row so that row drops
 * its highlight.
 */
package com.wellenia.mask.ui.mine.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadHeadDress
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.bean.response.HeadDressBean

/**
 * 【装扮】点装扮 适配器
 */
class HeadDressUpAdapter : BaseQuickAdapter<HeadDressBean, BaseViewHolder>(R.layout.item_head_dress_up) {

    // 当前选中的装扮
    var selectedPosition = -1

    /**
     * Holds the selection from before the latest click so that row can be redrawn as unselected.
     */
    private var lastPosition = -1

    override fun convert(holder: BaseViewHolder, item: HeadDressBean) {
        val flContainer = holder.getView<FrameLayout>(R.id.headDressContainer)
        // The container is cleared first because a recycled holder would otherwise gain one more
        // image on each bind.
        flContainer.removeAllViews()
        val config = GsonUtils.fromJson(item.androidConfig(), DressConfigBean::class.java)
        val ivHead = AppCompatImageView(context)
        val params = FrameLayout.LayoutParams(dp2px(63f), ViewGroup.LayoutParams.WRAP_CONTENT)
        // The left margin is dp2px(31.5f) minus the config's marginLeft(): if these give 94 and
        // 10, the margin is 84. The bottom margin is dp2px(63f) minus marginBottom().
        params.setMargins(dp2px(31.5f) - config.marginLeft(), 0, 0, dp2px(63f) - config.marginBottom())
        ivHead.layoutParams = params
        loadHeadDress(ivHead, context, item.image)
        flContainer.addView(ivHead)

        holder.setText(R.id.tvName, item.title)

        // 更新选择状态
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
        // 设置点击事件
        holder.itemView.setOnClickListener {
            // 更新选中状态
            holder.itemView.isSelected = true
            // 更新选中索引
            lastPosition = selectedPosition
            selectedPosition = holder.layoutPosition
            notifyItemChanged(lastPosition)
        }
    }
}
