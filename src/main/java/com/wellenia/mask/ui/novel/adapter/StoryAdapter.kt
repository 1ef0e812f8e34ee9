/*
 * Binds story entries to item_story_index rows, showing title, introduction and creation time as
 * given.
 */
package com.wellenia.mask.ui.novel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.StoryBean

class StoryAdapter :
    BaseQuickAdapter<StoryBean, BaseViewHolder>(R.layout.item_story_index) {
    override fun convert(holder: BaseViewHolder, item: StoryBean) {
        holder.setText(com.calrolix.library.R.id.tvTitle, item.title)
            .setText(R.id.tvIntroduction, item.introduction)
            .setText(R.id.tvTime, item.createTimeStr)
            .setText(R.id.tvViewCount, "阅读 ${item.viewNum}")
    }
}
