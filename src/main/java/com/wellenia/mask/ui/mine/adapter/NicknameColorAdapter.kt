/*
 * Shows one preview row per color string, each drawing the same nickname in that color. setList
 * replaces the colors and the nickname together. A click moves selectedPosition, marks the clicked
 * view, redraws the previously selected row and then tells the registered listener the new
 * position.
 */
package com.wellenia.mask.ui.mine.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R

/**
 * 【编辑资料】编辑昵称 点颜色 适配器
 */
class NicknameColorAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_nickname_color) {

    // 用各颜色预览的昵称
    private var nickname = ""

    // 当前选中的颜色
    var selectedPosition = -1

    private var lastPosition = -1

    private var onColorClickListener: OnColorClickListener? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        holder
            .setText(R.id.tvNickname, nickname)
            .setTextColor(R.id.tvNickname, Color.parseColor(item))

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

            // Called after the selection fields change, so the listener receives the new position;
            // nothing happens if no listener is set.
            onColorClickListener?.onItemColorClick(it, selectedPosition)
        }
    }

    fun setList(list: Collection<String>?, nickname: String) {
        super.setList(list)
        this.nickname = nickname
    }

    fun setOnColorClickListener(listener: OnColorClickListener) {
        onColorClickListener = listener
    }

    interface OnColorClickListener {
        fun onItemColorClick(view: View, position: Int)
    }
}
