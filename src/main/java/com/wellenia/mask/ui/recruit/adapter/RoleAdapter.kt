/*
 * Binds each PlotMemberBean to a recruit-detail role row with a gender icon, the nickname and a
 * play button whose text, background and enabled state come from gender, readiness and the
 * isMyRecruit flag. That flag is stored by setList and read in convert, so callers pass it
 * together with the list.
 */
package com.wellenia.mask.ui.recruit.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.PlotMemberBean

class RoleAdapter : BaseQuickAdapter<PlotMemberBean, BaseViewHolder>(R.layout.item_recruit_detail_role) {

    private var isMyRecruit: Boolean = false

    override fun convert(holder: BaseViewHolder, item: PlotMemberBean) {
        // 0 代表性别未知 1代表男性 2代表女性
        if (item.gender == 0) {
            holder.setGone(R.id.ivGender, true)
        } else {
            holder.setGone(R.id.ivGender, false)
            holder.setImageResource(
                R.id.ivGender,
                if (item.gender == 1) R.drawable.icon_role_male else R.drawable.icon_role_female
            )
        }
        // Any gender other than 2, including the unknown value 0, gets the male button background.
        val btnResId = if (item.gender == 2) {
            R.drawable.selector_btn_play_role_female
        } else {
            R.drawable.selector_btn_play_role_male
        }
        // 1 表示已就绪
        val btntext = if (item.isSuccess == 1) {
            "已就绪"
        } else {
            // 如果是招募者，显示邀请按钮 非招募者显示扮演ta按钮
            if (isMyRecruit) "邀请" else "扮演Ta"
        }
        // The button is enabled only when isSuccess is exactly 0, so a value such as 2 shows the
        // invite or play text but stays disabled.
        holder.setText(R.id.tvRoleName, item.nickname)
            .setText(R.id.btnPlayRole, btntext)
            .setBackgroundResource(R.id.btnPlayRole, btnResId)
            // 未就绪才可以点击
            .setEnabled(R.id.btnPlayRole, item.isSuccess == 0)
    }

    /**
     * Overload of the base setList that also records whether the list belongs to the viewer's own
     * recruit, for later convert calls.
     */
    fun setList(list: Collection<PlotMemberBean>?, isMyRecruit: Boolean) {
        super.setList(list)
        this.isMyRecruit = isMyRecruit
    }

}
