/*
 * Binds interactive message rows: portrait, an optional head-dress overlay, a nickname colored by
 * VIP level or gender, a gender icon, the action remark and the time. The head dresses arrive
 * through setList together with the messages and are kept in headDressList. At bind time, convert
 * looks up each user's headdress id in that list, so rows bound while the list is null show no
 * overlay.
 */
package com.wellenia.mask.ui.mine.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadHeadDress
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.bean.response.HeadDressBean
import com.wellenia.mask.bean.response.InteractiveMessageBean
import com.wellenia.mask.utils.urlNormal

/**
 * 互动消息列表 适配器
 */
class InteractiveMessageAdapter :
    BaseQuickAdapter<InteractiveMessageBean, BaseViewHolder>(R.layout.item_interactive_message) {

    // 所有装扮
    private var headDressList: List<HeadDressBean>? = null
    override fun convert(holder: BaseViewHolder, item: InteractiveMessageBean) {
        val ivPortrait = holder.getView<ImageView>(R.id.ivPortrait)
        loadUrl(ivPortrait, context, urlNormal(item.baseMmMemberInfoVO.photoHeadLink))

        // 按用户的装扮 id 查找装扮
        val headDress = headDressList?.firstOrNull { it.id == item.baseMmMemberInfoVO.headdress }
        // The overlay's size and offsets scale the config's fractional values. width() 1.5 gives
        // dp2px(60f). imgWOffset() -0.25 with leftOffset() 0.5 gives a left margin of dp2px(0f).
        if (headDress != null) {
            val dressConfig = GsonUtils.fromJson(headDress.androidConfig(), DressConfigBean::class.java)
            val imgWidth = dp2px(40 * dressConfig.width())
            val params = FrameLayout.LayoutParams(imgWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(
                dp2px(40 * dressConfig.imgWOffset() + 20 * dressConfig.leftOffset()),
                dp2px(40 * dressConfig.imgHOffset() + 20 * dressConfig.topOffset()),
                0,
                0
            )
            val ivHeadDress = holder.getView<AppCompatImageView>(R.id.ivHeadDress)
            ivHeadDress.layoutParams = params
            loadHeadDress(ivHeadDress, context, headDress.image, imgWidth)
        }
        // Runs on every bind and hides the view when no dress matches, including an unknown id, so
        // a recycled row doesn't keep the previous user's overlay.
        holder.setGone(R.id.ivHeadDress, headDress == null)

        // vipLevel 1 and 2 each pick their own color. Any other level falls back to gender: only
        // gender 1 gets the male color, and every other value gets the female one.
        val textColor = when (item.baseMmMemberInfoVO.vipLevel) {
            1 -> R.color.vip_common_color
            2 -> R.color.svip_common_color
            else -> if (item.baseMmMemberInfoVO.gender == 1) R.color.vip_none_male_color else R.color.vip_none_female_color
        }

        holder
            .setText(R.id.tvNickname, item.baseMmMemberInfoVO.showNickname)
            .setTextColorRes(R.id.tvNickname, textColor)
            .setImageResource(R.id.ivGender, if (item.baseMmMemberInfoVO.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female)
            .setText(R.id.tvAction, item.remark)
            .setText(R.id.tvTime, item.createTimeStr)
    }

    /**
     * Replaces the messages, then stores the dress list. Passing null for the dresses makes every
     * later bind hide the overlay.
     */
    fun setList(list: Collection<InteractiveMessageBean>?, headDressList: List<HeadDressBean>?) {
        super.setList(list)
        // 设置所有的装扮
        this.headDressList = headDressList
    }
}
