/*
 * Binds each novel book to an item_novel_index row, loading its cover into ivCover and filling in
 * the title, introduction and creation time from the bean.
 */
package com.wellenia.mask.ui.novel.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.NovelBookBean

class NovelAdapter :
    BaseQuickAdapter<NovelBookBean, BaseViewHolder>(R.layout.item_novel_index) {
    override fun convert(holder: BaseViewHolder, item: NovelBookBean) {
        holder.getView<AppCompatImageView>(R.id.ivCover)
            .loadUrl(context, item.cover, 10)
        // The title id comes from the common library's R; the other ids come from this module's R.
        holder.setText(com.calrolix.library.R.id.tvTitle, item.title)
            .setText(R.id.tvIntroduction, item.introduction)
            .setText(R.id.tvTime, item.createTimeStr)
    }
}
