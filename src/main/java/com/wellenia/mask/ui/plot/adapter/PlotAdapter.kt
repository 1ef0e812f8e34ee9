/*
 * Binds each PlotBean to an item_plot row, and mType, fixed when the adapter is built, decides
 * which icons show and how the favourite icon is chosen. convert draws the whole row.
 * onBindViewHolder first lets the base class bind, then redraws only the favourite icon from the
 * item's current isCollect when the first payload is the Int 104. A caller that changes isCollect
 * and notifies the row with payload 104 therefore refreshes that icon alone.
 */
package com.wellenia.mask.ui.plot.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.PlotBean
import com.wellenia.mask.utils.urlHD

/**
 * 剧本列表适配器
 */
class PlotAdapter(private val mType: Int) :
    BaseQuickAdapter<PlotBean, BaseViewHolder>(R.layout.item_plot) {

    override fun convert(holder: BaseViewHolder, item: PlotBean) {
        val ivImage = holder.getView<AppCompatImageView>(R.id.ivImage)
        ivImage.loadUrl(
            context, item.cover.urlHD(), 20)
        holder.setText(com.calrolix.library.R.id.tvTitle, item.title)
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvPersonCount, "${item.roleNum}人剧本")
            .setVisible(R.id.ivVipTag, item.type == "VIP")
            //类型4不显示收藏
            .setVisible(R.id.ivCollection, mType != 4)
            //只有类型4显示状态
            .setVisible(R.id.ivState, mType == 4)
        //类型2的收藏图标固定为红色
        if (mType == 2) {
            // With mType 2 the icon is red whatever isCollect holds, so this mode does not show
            // the item's own favourite state.
            holder.setImageResource(R.id.ivCollection, R.drawable.icon_plot_collection_red)
        } else {
            holder.setImageResource(R.id.ivCollection,
                if (item.isCollect == 1) R.drawable.icon_plot_collection_red
                else R.drawable.icon_plot_collection
            )
            //类型4按状态显示对应图片，其余清空
            holder.setImageResource(R.id.ivState,
                if (mType == 4) {
                    when (item.state) {
                        0 -> R.drawable.img_plot_state_0
                        1 -> R.drawable.img_plot_state_1
                        2 -> R.drawable.img_plot_state_2
                        else -> 0
                    }
                } else 0
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        //局部刷新收藏状态
        if (payloads.isNotEmpty() && payloads[0] is Int) {
            val action = payloads[0] as Int
            val item = data[position]
            when (action) {
                //收藏，取消收藏
                104 -> holder.setImageResource(R.id.ivCollection,
                    if (item.isCollect == 1) R.drawable.icon_plot_collection_red
                    else R.drawable.icon_plot_collection
                )
            }
        }
    }
}
