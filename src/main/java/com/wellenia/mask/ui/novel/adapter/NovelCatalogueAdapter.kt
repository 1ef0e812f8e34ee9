/*
 * Lists story entries one row per StoryBean and sets only the title text, whose view id comes from
 * the common library's resources.
 */
package com.wellenia.mask.ui.novel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.StoryBean

class NovelCatalogueAdapter :
    BaseQuickAdapter<StoryBean, BaseViewHolder>(R.layout.item_novel_catalogue) {
    override fun convert(holder: BaseViewHolder, item: StoryBean) {
        holder.setText(com.calrolix.library.R.id.tvTitle, item.title)
    }
}
