/*
 * Binds one online-member row: the portrait, an optional headdress overlay sized and positioned
 * from a JSON config, and the nickname with its color, gender, VIP and auth icons. Headdress
 * overlays depend on the list handed to setList, which is matched by id against each member's
 * headdress value.
 */
package com.wellenia.mask.ui.online.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadHeadDress
import com.calrolix.library.common.loadUrl
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.BaseMemberBean
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.bean.response.HeadDressBean
import com.wellenia.mask.utils.urlNormal

class OnlineMemberAdapter : BaseQuickAdapter<BaseMemberBean, BaseViewHolder>(R.layout.item_online_member){

    /**
     * Read once on first use, so a later change to the stored account is not seen by this adapter.
     */
    private val myAccount: String by lazy {
        SPUtils.getString("account")
    }

    /**
     * Null until setList supplies it; while null every row hides its headdress.
     */
    private var headDressList: List<HeadDressBean>? = null

    override fun convert(holder: BaseViewHolder, item: BaseMemberBean) {
        val ivPortrait = holder.getView<ImageView>(R.id.ivPortrait)
        ivPortrait.loadUrl(context, item.photoHeadLink.urlNormal())

        // Null when the list is null or no entry's id equals the member's headdress.
        val headDress = headDressList?.firstOrNull {
            it.id == item.headdress
        }
        if (headDress != null) {
            // Config sizes scale fixed bases: a width of 1.2 gives 1.2 × 45 = 54dp, converted to
            // pixels.
            val dressConfig = GsonUtils.fromJson(
                headDress.androidConfig(), DressConfigBean::class.java
            )
            // Config values are relative: 45dp is the dress base width, 22dp the portrait base offset
            val headDressWidth = (dressConfig.width().toFloat() * 45f).dp2px()
            val dressParams = FrameLayout.LayoutParams(
                headDressWidth,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // leftOffset 0.5 with imgWOffset -0.2 gives 11 - 9 = 2dp; the top margin combines
            // topOffset and imgHOffset the same way.
            dressParams.setMargins(
                (dressConfig.leftOffset().toFloat() * 22f + dressConfig.imgWOffset().toFloat() * 45f).dp2px(),
                (22f * dressConfig.topOffset().toFloat() + 45f * dressConfig.imgHOffset().toFloat()).dp2px(),
                0, 0
            )
            val ivHeadDress = holder.getView<AppCompatImageView>(R.id.ivHeadDress)
            ivHeadDress.layoutParams = dressParams
            ivHeadDress.loadHeadDress(context, headDress.image, headDressWidth)
        }
        // Runs for every row, so a recycled view that showed a headdress hides it when this member
        // has none.
        holder.setGone(R.id.ivHeadDress, headDress == null)

        // The own account sees its real nickname; other members show showNickname.
        val nickname = if (myAccount == item.id) item.nickname else item.showNickname

        // Without a custom color, the VIP level picks the color; non-VIP members fall back to a
        // gender color, with gender 1 as male.
        if (TextUtils.isEmpty(item.nicknameColor)) {
            holder.setTextColorRes(
                R.id.tvNickname,
                when (item.vipLevel) {
                    1 -> R.color.vip_common_color
                    2 -> R.color.svip_common_color
                    else -> if (item.gender == 1) R.color.vip_none_male_color else R.color.vip_none_female_color
                }
            )
        } else {
            holder.setTextColor(R.id.tvNickname, Color.parseColor(item.nicknameColor))
        }
        val genderRes = if (item.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female
        // 0 clears the VIP icon for levels other than 1 and 2.
        val vipRes = when (item.vipLevel) {
            1 -> R.drawable.icon_vip_common
            2 -> R.drawable.icon_vip_supreme
            else -> 0
        }
        // The auth icon is hidden only when locationAuth is exactly "0".
        holder.setText(R.id.tvNickname, nickname)
            .setImageResource(R.id.ivGender, genderRes)
            .setImageResource(R.id.ivVip, vipRes)
            .setVisible(R.id.ivCommonVipTag, item.vipLevel == 1)
            .setVisible(R.id.ivSupremeVipTag, item.vipLevel == 2)
            .setGone(R.id.ivAuth, "0" == item.locationAuth)
    }

    fun setList(
        list: Collection<BaseMemberBean>?, headDressList: List<HeadDressBean>?
    ) {
        // Rows are replaced before the headdress list is stored.
        super.setList(list)
        this.headDressList = headDressList
    }

}
