/*
 * Binds each couple-wall entry to a row that shows two members: the sender on the Tom views and
 * the receiver on the Jerry views. For each member it loads the avatar, overlays a head dress
 * matched by id from the list given to setList, and chooses the nickname text and its colour.
 * setList replaces the items and the head-dress list together, so rows bound after a call use the
 * new list. The ranking type is fixed at construction and only decides whether the CP value text
 * is shown.
 */
package com.wellenia.mask.ui.couple.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.load
import com.calrolix.library.common.loadHeadDress
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.CoupleWallBean
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.bean.response.HeadDressBean
import com.wellenia.mask.utils.urlNormal

class CoupleWallAdapter(private val rankingType: Int) :
    BaseQuickAdapter<CoupleWallBean, BaseViewHolder>(R.layout.item_couple_wall) {

    /**
     * Read from preferences once, on first use, then compared with each member id to choose which
     * nickname field to show.
     */
    private val myAccount: String? by lazy { SPUtils.getString("account") }
    /**
     * Null until setList supplies a list; while it is null no head dress matches, and both
     * head-dress views stay hidden.
     */
    private var headDressList: List<HeadDressBean>? = null

    override fun convert(holder: BaseViewHolder, item: CoupleWallBean) {
        // Hides the CP value when rankingType is 1 and shows it otherwise; the text is set in both
        // cases.
        holder.setGone(R.id.tvCoupleValue, rankingType == 1)
            .setText(R.id.tvCoupleValue, "CP值：${item.hotNum}")
        val senderBaseMemberInfo = item.senderBaseMemberInfo
        // With no sender, none of the Tom views are updated in this bind.
        if (senderBaseMemberInfo != null) {
            holder.getView<ImageView>(R.id.ivTomAvatar).load(senderBaseMemberInfo.photoHeadLink.urlNormal())
            val tomHeadDressBean: HeadDressBean? =
                headDressList?.firstOrNull { it.id == senderBaseMemberInfo.headdress }
            if (tomHeadDressBean != null) {
                val androidDressConfig = GsonUtils.fromJson(
                    tomHeadDressBean.androidConfig(),
                    DressConfigBean::class.java
                )
                // The config values scale a 45 dp image size and a 22 dp offset. For example,
                // width() 1.2 gives 54 dp, while leftOffset() -0.5 with imgWOffset() 0.1 gives -11
                // + 4.5 = -6.5 dp, a negative left margin that moves the dress leftward.
                val baseImgSize = 45f
                val sizeW = dp2px(androidDressConfig.width() * baseImgSize)
                // Only the width is fixed in pixels; the height wraps the loaded image.
                val tomHeadDressParams = FrameLayout.LayoutParams(sizeW, ViewGroup.LayoutParams.WRAP_CONTENT)
                val baseOffset = 22f
                val leftOffset =
                    dp2px(androidDressConfig.leftOffset() * baseOffset + androidDressConfig.imgWOffset() * baseImgSize)
                val topOffset =
                    dp2px(androidDressConfig.topOffset() * baseOffset + androidDressConfig.imgHOffset() * baseImgSize)
                tomHeadDressParams.setMargins(leftOffset, topOffset, 0, 0)
                holder.getView<AppCompatImageView>(R.id.ivTomHeadDress).apply {
                    layoutParams = tomHeadDressParams
                    loadHeadDress(context, tomHeadDressBean.image, sizeW)
                }
            }
            // Runs on every bind, so a reused row hides a dress left from an earlier item when
            // this member has no match.
            holder.setGone(R.id.ivTomHeadDress, tomHeadDressBean == null)
            // The viewer's own entry shows nickname; every other member shows showNickname.
            holder.setText(
                R.id.tvTomNickname,
                if (myAccount == senderBaseMemberInfo.id) senderBaseMemberInfo.nickname else senderBaseMemberInfo.showNickname
            )
            // A non-empty nicknameColor is used directly, and Color.parseColor throws
            // IllegalArgumentException if it is not a valid colour string such as #RRGGBB; an
            // empty or null one falls back to VIP level, then gender.
            when {
                TextUtils.isEmpty(senderBaseMemberInfo.nicknameColor) -> {
                    val vipLevel = senderBaseMemberInfo.vipLevel
                    // Levels 1 and 2 take the VIP and SVIP colours; any other level uses the male
                    // colour for gender 1 and the female colour for any other gender value.
                    val vipColorId = when {
                        vipLevel == 1 -> R.color.vip_common_color
                        vipLevel == 2 -> R.color.svip_common_color
                        senderBaseMemberInfo.gender == 1 -> R.color.vip_none_male_color
                        else -> R.color.vip_none_female_color
                    }
                    holder.setTextColorRes(R.id.tvTomNickname, vipColorId)
                }
                else -> holder.setTextColor(
                    R.id.tvTomNickname,
                    Color.parseColor(senderBaseMemberInfo.nicknameColor)
                )
            }
        }
        val receiverBaseMemberInfo = item.receiverBaseMemberInfo
        // Same steps as the sender block, applied to the receiver and the Jerry views.
        if (receiverBaseMemberInfo != null) {
            holder.getView<ImageView>(R.id.ivJerryAvatar).load(receiverBaseMemberInfo.photoHeadLink.urlNormal())
            val jerryHeadDressBean: HeadDressBean? =
                headDressList?.firstOrNull { it.id == receiverBaseMemberInfo.headdress }
            if (jerryHeadDressBean != null) {
                val androidDressConfig = GsonUtils.fromJson(
                    jerryHeadDressBean.androidConfig(),
                    DressConfigBean::class.java
                )
                val baseImgSize = 45f
                val sizeW = dp2px(androidDressConfig.width() * baseImgSize)
                val jerryHeadDressParams = FrameLayout.LayoutParams(sizeW, ViewGroup.LayoutParams.WRAP_CONTENT)
                val baseOffset = 22f
                val leftOffset =
                    dp2px(androidDressConfig.leftOffset() * baseOffset + androidDressConfig.imgWOffset() * baseImgSize)
                val topOffset =
                    dp2px(androidDressConfig.topOffset() * baseOffset + androidDressConfig.imgHOffset() * baseImgSize)
                jerryHeadDressParams.setMargins(leftOffset, topOffset, 0, 0)
                holder.getView<AppCompatImageView>(R.id.ivJerryHeadDress).apply {
                    layoutParams = jerryHeadDressParams
                    loadHeadDress(context, jerryHeadDressBean.image, sizeW)
                }
            }
            holder.setGone(R.id.ivJerryHeadDress, jerryHeadDressBean == null)
            holder.setText(
                R.id.tvJerryNickname,
                if (myAccount == receiverBaseMemberInfo.id) receiverBaseMemberInfo.nickname else receiverBaseMemberInfo.showNickname
            )
            when {
                TextUtils.isEmpty(receiverBaseMemberInfo.nicknameColor) -> {
                    val vipLevel = receiverBaseMemberInfo.vipLevel
                    val vipColorId = when {
                        vipLevel == 1 -> R.color.vip_common_color
                        vipLevel == 2 -> R.color.svip_common_color
                        receiverBaseMemberInfo.gender == 1 -> R.color.vip_none_male_color
                        else -> R.color.vip_none_female_color
                    }
                    holder.setTextColorRes(R.id.tvJerryNickname, vipColorId)
                }
                else -> holder.setTextColor(
                    R.id.tvJerryNickname,
                    Color.parseColor(receiverBaseMemberInfo.nicknameColor)
                )
            }
        }
    }

    /**
     * Replaces the rows and the head-dress list together; passing a null head-dress list hides
     * every dress on later binds.
     */
    fun setList(list: Collection<CoupleWallBean>?, headDressList: List<HeadDressBean>?) {
        super.setList(list)
        this.headDressList = headDressList
    }
}
