/*
 * Shows each chosen role of a customised plot as a card whose avatar, gender icon and background
 * all follow the role's gender code.
 */
package com.wellenia.mask.ui.plot.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.request.PlotRoleBean

/**
 * 剧本选择的角色列表适配器
 */
class CustomizePlotRoleAdapter :
    BaseQuickAdapter<PlotRoleBean, BaseViewHolder>(R.layout.item_customize_plot_role) {

    override fun convert(holder: BaseViewHolder, item: PlotRoleBean) {
        // Gender 1 is male and 2 is female. Any other code gets the default avatar and resource 0,
        // which leaves the gender icon empty.
        val avatarResId: Int = when (item.gender) {
            1 -> R.drawable.icon_avatar_boy_selected
            2 -> R.drawable.icon_avatar_girl_selected
            else -> R.drawable.icon_avatar_default_selected
        }
        val genderResId: Int = when (item.gender) {
            1 -> R.drawable.icon_role_male
            2 -> R.drawable.icon_role_female
            else -> 0
        }

        // Only gender 1 gets the male background; 2 and every other code share the female one.
        val rootViewResId: Int = if (item.gender == 1) {
            R.drawable.shape_bg_customize_plot_role_male
        } else {
            R.drawable.shape_bg_customize_plot_role_female
        }
        holder.setImageResource(R.id.ivPortrait, avatarResId)
            .setText(R.id.tvNickname, item.name)
            .setImageResource(R.id.ivGender, genderResId)
            .setBackgroundResource(R.id.rootView, rootViewResId)
    }
}
