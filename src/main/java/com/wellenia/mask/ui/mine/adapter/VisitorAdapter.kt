/*
 * Binds visitor records to rows whose look depends on the viewer's own gender and VIP level, which
 * initMyInfo stores for convert to read on every bind. A non-VIP male viewer sees each visitor's
 * portrait and nickname blurred. Other viewers see the clear portrait, a nickname colored by the
 * visitor's VIP level or gender, and a headdress overlay sized and placed from a JSON config. The
 * gender icon and visit time are set in every case.
 */
package com.wellenia.mask.ui.mine.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.blur
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadHeadDress
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.loadUrlBlur
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.bean.response.HeadDressBean
import com.wellenia.mask.bean.response.VisitorBean
import com.wellenia.mask.utils.urlNormal

class VisitorAdapter : BaseQuickAdapter<VisitorBean, BaseViewHolder>(R.layout.item_visitor, null) {

    private var myGender = 1 //1:男
    private var myVipLevel = 0 //0:普通人 1:会员 2:超级会员
    private var headDressList: List<HeadDressBean>? = null//头饰列表

    override fun convert(holder: BaseViewHolder, item: VisitorBean) {
        // Until initMyInfo is called the defaults (gender 1, level 0) select this blurred branch.
        if (myVipLevel <= 0 && myGender == 1) {
            holder.getView<ImageView>(R.id.ivPortrait).loadUrlBlur(context, item.baseMmMemberInfoVO.photoHeadLink.urlNormal())
            holder.getView<AppCompatTextView>(R.id.tvNickname).blur(item.baseMmMemberInfoVO.nickname)
        } else {
            holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, item.baseMmMemberInfoVO.photoHeadLink.urlNormal())
            headDressList?.firstOrNull { it.id == item.baseMmMemberInfoVO.headdress }?.let {
                val config = GsonUtils.fromJson(it.androidConfig(), DressConfigBean::class.java)
                // Config values are scaled against a 40dp base width and 20dp or 40dp offset
                // units, so a width of 1.5 gives 60dp before conversion to pixels.
                val width = (config.width() * 40f).dp2px()
                val params = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(
                    (config.leftOffset() * 20f + config.imgWOffset() * 40f).dp2px(),
                    (config.topOffset() * 20f + config.imgHOffset() * 40f).dp2px(),
                    0,
                    0
                )
                val ivHeadDress = holder.getView<AppCompatImageView>(R.id.ivHeadDress)
                ivHeadDress.layoutParams = params
                ivHeadDress.loadHeadDress(context, it.image, width)
            }
            // Searching again lets the overlay be hidden when the list is null or no headdress id
            // matches the visitor's.
            val headDress = headDressList?.firstOrNull { it.id == item.baseMmMemberInfoVO.headdress }
            holder.setGone(R.id.ivHeadDress, headDress == null)
            // Levels 1 and 2 get their own VIP colors; every other level falls back to a male or
            // female color by gender.
            val color = when (item.baseMmMemberInfoVO.vipLevel) {
                1 -> R.color.vip_common_color
                2 -> R.color.svip_common_color
                else -> if (item.baseMmMemberInfoVO.gender == 1) R.color.vip_none_male_color else R.color.vip_none_female_color
            }
            holder.setText(R.id.tvNickname, item.baseMmMemberInfoVO.showNickname)
                .setTextColorRes(R.id.tvNickname, color)
        }
        holder.setImageResource(R.id.ivGender, if (item.baseMmMemberInfoVO.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female)
            .setText(R.id.tvTime, item.visitTimeStr + " 访问了你")
    }

    /**
     * Rows already bound keep their old look until they are bound again, since these values are
     * only read inside convert.
     */
    fun initMyInfo(
        gender: Int,
        vipLevel: Int,
        headDressList: List<HeadDressBean>?
    ) {
        myGender = gender
        myVipLevel = vipLevel
        this.headDressList = headDressList
    }
}
