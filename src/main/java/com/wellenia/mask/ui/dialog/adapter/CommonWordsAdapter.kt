/*
 * Binds a list of plain strings to item_common_words rows, writing each phrase into tvWords
 * unchanged.
 */
package com.wellenia.mask.ui.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R

/**
 * 常用语: each row shows one phrase.
 */
class CommonWordsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_common_words) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvWords, item)
    }

}
