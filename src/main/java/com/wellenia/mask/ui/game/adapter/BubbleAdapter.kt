/*
 * Shows bubble items in a list, drawing each one as a normal or clicked image depending on its
 * status. setList picks one of five image styles and then hands the list to the base adapter.
 * Partial updates with payload 108 swap only the image, so a tapped bubble changes without a full
 * rebind.
 */
package com.wellenia.mask.ui.game.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.GameBubbleBean

class BubbleAdapter : BaseQuickAdapter<GameBubbleBean, BaseViewHolder>(
    R.layout.item_game_bubble,
    null
) {

    /**
     * Holds the current style pair used by both binding paths, and every setList call replaces it.
     */
    private var iconNormal = R.drawable.img_bubble_style_1
    private var iconClicked = R.drawable.img_bubble_style_1_clicked

    /**
     * Status 0 shows the normal image, and any other value shows the clicked image.
     */
    override fun convert(holder: BaseViewHolder, item: GameBubbleBean) {
        holder.setImageResource(
            R.id.ivImage,
            if (item.status == 0) iconNormal else iconClicked
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Only the first payload is checked. A non-Int payload or any other number leaves the row
        // as the base call bound it.
        if (payloads.size > 0) {
            when (val payload = payloads[0]) {
                is Int -> {
                    val bean = data[position]
                    // 108: refresh the bubble image only
                    if (payload == 108) {
                        holder.setImageResource(
                            R.id.ivImage,
                            if (bean.status == 0) iconNormal else iconClicked
                        )
                    }
                }
            }
        }
    }

    /**
     * Style 1, the default, maps to the style_2 images, and 2 to 4 each map one step up. An index
     * of 0 or out of range, such as 7, falls back to style_1.
     */
    fun setList(list: Collection<GameBubbleBean>?, styleIndex: Int = 1) {
        iconNormal = when (styleIndex) {
            1 -> R.drawable.img_bubble_style_2
            2 -> R.drawable.img_bubble_style_3
            3 -> R.drawable.img_bubble_style_4
            4 -> R.drawable.img_bubble_style_5
            else -> R.drawable.img_bubble_style_1
        }
        iconClicked = when (styleIndex) {
            1 -> R.drawable.img_bubble_style_2_clicked
            2 -> R.drawable.img_bubble_style_3_clicked
            3 -> R.drawable.img_bubble_style_4_clicked
            4 -> R.drawable.img_bubble_style_5_clicked
            else -> R.drawable.img_bubble_style_1_clicked
        }
        // The icons are set first so that rows bound from the new list already use the new style.
        super.setList(list)
    }

}
