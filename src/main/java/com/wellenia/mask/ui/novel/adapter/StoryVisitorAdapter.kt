/*
 * Renders a story's visitor history rows: portrait, gender icon, last view time, and a nickname
 * coloured by membership level. A row whose memberId equals the stored account shows the real
 * nickname and hides the chat button.
 */
package com.wellenia.mask.ui.novel.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.StoryVisitorBean
import com.wellenia.mask.utils.urlNormal

class StoryVisitorAdapter :
    BaseQuickAdapter<StoryVisitorBean, BaseViewHolder>(R.layout.item_story_view_history) {

    /**
     * Read on first bind, then cached for the adapter's lifetime.
     */
    private val myAccount by lazy { SPUtils.getString("account") }

    override fun convert(holder: BaseViewHolder, item: StoryVisitorBean) {
        holder.getView<ImageView>(R.id.ivPortrait)
            .loadUrl(context, urlNormal(item.baseMmMemberInfoVO.photoHeadLink))

        val genderResId =
            if (item.baseMmMemberInfoVO.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female
        // Levels 1 and 2 get membership colours; any other level falls back by gender. For
        // example, level 0 with gender 2 gives vip_none_female_color, as any gender other than 1
        // does.
        val tvNicknameColorId = when (item.baseMmMemberInfoVO.vipLevel) {
            1 -> R.color.vip_common_color
            2 -> R.color.svip_common_color
            else -> {
                if (item.baseMmMemberInfoVO.gender == 1) R.color.vip_none_male_color
                else R.color.vip_none_female_color
            }
        }
        holder.setText(
            R.id.tvNickname,
            if (myAccount == item.memberId) item.baseMmMemberInfoVO.nickname else item.baseMmMemberInfoVO.showNickname
        )
            .setTextColorRes(R.id.tvNickname, tvNicknameColorId)
            .setImageResource(R.id.ivGender, genderResId)
            .setText(R.id.tvTime, item.lastViewTimeStr)
            .setGone(R.id.btnApplyChat, myAccount == item.memberId)
    }
}
