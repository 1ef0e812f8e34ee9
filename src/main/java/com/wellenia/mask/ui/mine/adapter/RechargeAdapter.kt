/*
 * Binds each GoodsPriceBean to a recharge row with its coin count, a yuan price trimmed of a
 * trailing ".00", and a badge chosen from the best-seller flag or the item's description.
 */
package com.wellenia.mask.ui.mine.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.GoodsPriceBean

class RechargeAdapter :
    BaseQuickAdapter<GoodsPriceBean, BaseViewHolder>(R.layout.item_recharge, null) {

    override fun convert(holder: BaseViewHolder, item: GoodsPriceBean) {
        // An empty or null price becomes an empty string, and a price ending in ".00" loses those
        // three characters, so "30.00" shows as "30" while "29.90" stays unchanged.
        val price =
            if (TextUtils.isEmpty(item.price)) "" else item.price?.takeIf { it.endsWith(".00") }
                ?.let { it.substring(0, it.length - 3) } ?: item.price
        holder.setText(R.id.tvGoldCoin, item.coin.toString())
            .setText(R.id.tvPrice, "￥$price")
        // The best-seller badge wins over any description; with neither, the badge is hidden so a
        // reused row does not keep an old one.
        if (item.extendObj?.bestSeller == 1) {
            holder.setVisible(R.id.tvDescription, true)
                .setText(R.id.tvDescription, "最多人买")
                .setBackgroundResource(
                    R.id.tvDescription,
                    R.drawable.shape_bg_item_recharge_most_buy
                )
        } else {
            if (!TextUtils.isEmpty(item.description)) {
                holder.setVisible(R.id.tvDescription, true)
                    .setText(R.id.tvDescription, item.description)
                    .setBackgroundResource(
                        R.id.tvDescription,
                        R.drawable.shape_bg_item_recharge_more_percent
                    )
            } else {
                holder.setVisible(R.id.tvDescription, false)
            }
        }
    }
}
