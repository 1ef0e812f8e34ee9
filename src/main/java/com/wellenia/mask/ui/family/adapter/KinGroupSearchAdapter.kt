/*
 * Binds each kin group search result to a row showing its portrait, title and introduction. Rows
 * depend only on their own KinGroupBean.
 */
package com.wellenia.mask.ui.family.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.KinGroupBean
import com.wellenia.mask.utils.urlNormal

class KinGroupSearchAdapter :
    BaseQuickAdapter<KinGroupBean, BaseViewHolder>(R.layout.item_kin_group_search) {

    override fun convert(holder: BaseViewHolder, item: KinGroupBean) {
        val kinPortrait = holder.getView<ImageView>(R.id.ivPortrait)
        loadUrl(
            view = kinPortrait,
            context = context,
            value = item.headLink.urlNormal()
        )

        // setText returns the holder, so both text fields are set in one chain.
        holder.setText(R.id.tvName, item.title)
            .setText(R.id.tvIntroduction, item.introduction)
    }

}
