/*
 * Binds each UpgradeTaskBean to a task row showing its icon, title and introduction, where status
 * 1 gives an enabled "go complete" button and any other status a disabled "completed" label.
 */
package com.wellenia.mask.ui.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.load
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.UpgradeTaskBean

class UpgradeTaskAdapter : BaseQuickAdapter<UpgradeTaskBean, BaseViewHolder>(R.layout.item_upgrade_task, null) {

    override fun convert(holder: BaseViewHolder, item: UpgradeTaskBean) {
        holder.getView<ImageView>(R.id.ivIcon).load(item.icon)
        // The title view id comes from the library module's R class, not the app's own R.
        holder.setText(com.calrolix.library.R.id.tvTitle, item.title)
            .setText(R.id.tvSubtitle, item.introduce)
            .setText(R.id.tvComplete, if (item.status == 1) "去完成" else "已完成")
            .setEnabled(R.id.tvComplete, item.status == 1)
    }
}
