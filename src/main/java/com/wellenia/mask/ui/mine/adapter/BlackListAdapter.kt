/*
 * Binds each blacklisted user row by showing only the nickname from the item's member info; this
 * adapter keeps no click handling or selection.
 */
package com.wellenia.mask.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.BlacklistBean

/**
 * 【我】拉黑的用户列表 适配器
 */
class BlackListAdapter : BaseQuickAdapter<BlacklistBean, BaseViewHolder>(R.layout.item_blacklist) {

    override fun convert(holder: BaseViewHolder, item: BlacklistBean) {
        val commonBaseMemberInfoVO = item.commonBaseMemberInfoVO
        // When commonBaseMemberInfoVO is null, the ?. call passes null as the text.
        holder.setText(R.id.tvNickname, commonBaseMemberInfoVO?.nickname)
    }
}
