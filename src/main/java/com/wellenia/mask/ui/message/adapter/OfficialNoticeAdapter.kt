/*
 * Binds official notices with time, content, an optional download view and an unread marker; a
 * partial update with payload 106 refreshes only the unread marker from the current item.
 */
package com.wellenia.mask.ui.message.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.NoticeBean

class OfficialNoticeAdapter : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_official_notice) {

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        // The download view shows only for type 2 or 3 with a non-empty appUrl; e.g. type 2 with
        // an empty appUrl stays gone.
        holder.setText(R.id.tvTime, item.createTimeStr)
            .setText(R.id.tvContent, item.content)
            .setGone(R.id.tvDownload, (item.type != 2 && item.type != 3) || TextUtils.isEmpty(item.appUrl))
            .setVisible(R.id.ivUnread, item.isRead == 0)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            // Only the first payload is inspected.
            val payload = payloads[0]
            if (payload is Int) {
                val value = payload
                val noticeBean = data[position]
                // 106: read state changed
                if (value == 106) {
                    holder.setVisible(R.id.ivUnread, noticeBean.isRead == 0)
                }
            }
        }
    }

}
