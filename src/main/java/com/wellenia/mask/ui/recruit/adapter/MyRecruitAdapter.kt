/*
 * Binds the user's own recruit posts. Each row shows the poster's nickname and introduction, the
 * gender and VIP icons, and a status label. The label's text, text colour and background all
 * switch on isSuccess, where 0 means recruiting and any other value means playing. The current and
 * needed member counts appear inside the label.
 */
package com.wellenia.mask.ui.recruit.adapter

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.RecruitBean

class MyRecruitAdapter : BaseQuickAdapter<RecruitBean, BaseViewHolder>(R.layout.item_my_recruit) {

    override fun convert(holder: BaseViewHolder, item: RecruitBean) {
        // 性别
        val genderDrawable: Drawable? = if (item.baseMmMemberInfoVO.gender == 1) {
            ContextCompat.getDrawable(context, R.drawable.icon_gender_male)
        } else {
            ContextCompat.getDrawable(context, R.drawable.icon_gender_female)
        }

        //会员
        val vipDrawable = when (item.baseMmMemberInfoVO.vipLevel) {
            // VIP levels outside 1 and 2 fall back to the common-user icon.
            1 -> R.drawable.icon_vip_common
            2 -> R.drawable.icon_vip_supreme
            else -> R.drawable.icon_common_user
        }

        //招募状态
        val status = if (item.isSuccess == 0) {
            "招募中(${item.currentNum}/${item.needNum})"
        } else {
            "游戏中(${item.currentNum}/${item.needNum})"
        }

        // For example, isSuccess 0, currentNum 2 and needNum 5 give the recruiting label followed
        // by (2/5); isSuccess 1 gives the playing label with the same counts.
        holder.setText(R.id.tvNickname, item.baseMmMemberInfoVO.nickname)
                .setText(R.id.tvContent, item.introduction)
                .setText(R.id.tvStatus, status)
                .setImageDrawable(R.id.ivGender, genderDrawable)
                .setImageResource(R.id.ivVip, vipDrawable)
        // Colour and background are set in both branches, so a recycled row never keeps the other
        // state's style.
        if (item.isSuccess == 0) {
            holder.setTextColorRes(R.id.tvStatus, R.color.white)
                    .setBackgroundResource(R.id.tvStatus, R.drawable.shape_recruit_status_1)
        } else {
            holder.setTextColorRes(R.id.tvStatus, R.color.text_color_o)
                    .setBackgroundResource(R.id.tvStatus, R.drawable.shape_recruit_status_2)
        }
    }
}
