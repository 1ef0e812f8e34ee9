/*
 * Binds a list of plain strings to item_black_house rows, writing each string into tvContent
 * unchanged.
 */
package com.wellenia.mask.ui.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R

/**
 * 小黑屋: each row shows one entry of the black house list as the server sends it.
 */
class BlackHouseAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_black_house) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvContent, item)
    }

}
