/*
 * Binds each system portrait row by loading the item's image, passed through urlHD, into
 * ivPortrait along with a fixed extra argument of 16. Selection and clicks are not handled in this
 * adapter.
 */
package com.wellenia.mask.ui.mine.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.SystemPortraitBean
import com.wellenia.mask.utils.urlHD

/**
 * 【编辑资料】系统头像 适配器
 */
class PortraitAdapter :
    BaseQuickAdapter<SystemPortraitBean, BaseViewHolder>(R.layout.item_edit_portrait) {

    override fun convert(holder: BaseViewHolder, item: SystemPortraitBean) {
        val ivPortrait = holder.getView<AppCompatImageView>(R.id.ivPortrait)
        loadUrl(ivPortrait, context, urlHD(item.image), 16)
    }
}
