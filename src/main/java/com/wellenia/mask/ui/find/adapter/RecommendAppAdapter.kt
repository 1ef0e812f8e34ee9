/*
 * Binds each RecommendAppBean to an item_recommend_app row, loading the icon from its URL and
 * showing a rank number, the title and the description.
 */
package com.wellenia.mask.ui.find.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.RecommendAppBean

class RecommendAppAdapter : BaseQuickAdapter<RecommendAppBean, BaseViewHolder>(R.layout.item_recommend_app) {

    override fun convert(holder: BaseViewHolder, item: RecommendAppBean) {
        holder.getView<AppCompatImageView>(R.id.ivIcon).loadUrl(context, item.icon)
        // layoutPosition is zero-based, so adding one gives a one-based rank: the first row shows
        // "1" and the third shows "3".
        holder.setText(R.id.tvSort, "${holder.layoutPosition+1}")
            .setText(com.calrolix.library.R.id.tvTitle, item.title)
            .setText(R.id.tvDescribe, item.describe)
    }
}
