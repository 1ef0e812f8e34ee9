/*
 * Binds the recruit-square cards. Each card shows the poster's portrait, optional headdress,
 * nickname, counts and requirement tags. The headdress is found by matching the member's headdress
 * id against a list handed in through setList, then sized and offset in dp from a JSON config. The
 * nickname uses the account's own nickname when the post belongs to the logged-in account, and
 * otherwise showNickname. Its colour comes from a custom colour string when present, or otherwise
 * from VIP level and gender.
 */
package com.wellenia.mask.ui.recruit.adapter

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
import com.calrolix.library.common.loadHeadDress
import com.calrolix.library.common.loadUrl
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.bean.response.HeadDressBean
import com.wellenia.mask.bean.response.RecruitBean
import com.wellenia.mask.utils.urlNormal

class RecruitAdapter : BaseQuickAdapter<RecruitBean, BaseViewHolder>(R.layout.item_recruit_square) {

    /**
     * Read once on first access from the stored preferences under "account"; a later change to
     * that preference is not seen by this adapter instance.
     */
    private val myAccount: String by lazy { SPUtils.getString("account") }

    /**
     * Stays null until setList is called with a headdress list; while null, no card shows a
     * headdress.
     */
    private var headDressList: List<HeadDressBean>? = null

    override fun convert(holder: BaseViewHolder, item: RecruitBean) {
        val rootViewBg = if (item.isSuccess == 0) {
            R.drawable.shape_bg_home_recruit
        } else {
            R.drawable.shape_bg_home_recruit2
        }
        holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, urlNormal(item.baseMmMemberInfoVO.photoHeadLink))

        var headDressBean: HeadDressBean? = null
        // Linear search for the first entry whose id equals the member's headdress; a null
        // headdress never matches.
        headDressList?.let {
            for (b in it) {
                val id = b.id
                if (item.baseMmMemberInfoVO.headdress?.let { id == it } == true) {
                    headDressBean = b
                    break
                }
            }
        }
        headDressBean?.let {
            // androidConfig returns a JSON string that is parsed into the scale and offset factors
            // used below.
            val dConfig = GsonUtils.fromJson(it.androidConfig(), DressConfigBean::class.java)
            val wScale = 35f
            val leftMarginScale = 17f
            // Width is the config width times 35 dp, converted to pixels; for example, width 1.2
            // gives 42 dp.
            val w = (dConfig.width() * wScale).dp2px()
            val layoutParams = FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Left margin is leftOffset times 17 dp plus imgWOffset times 35 dp. For example, 0.1
            // and -0.2 give 1.7 − 7 = −5.3 dp, so the image can reach past the portrait's left
            // edge. The top margin is built the same way from topOffset and imgHOffset.
            layoutParams.setMargins((dConfig.leftOffset() * leftMarginScale + dConfig.imgWOffset() * wScale).dp2px(),
                    (leftMarginScale * dConfig.topOffset() + wScale * dConfig.imgHOffset()).dp2px(), 0, 0)
            val ivHeadDress = holder.getView<AppCompatImageView>(R.id.ivHeadDress)
            ivHeadDress.layoutParams = layoutParams
            ivHeadDress.loadHeadDress(context, it.image, w)
        }
        // Without this, a recycled card whose member has no headdress would still show the
        // previous member's image, because the block above runs only on a match.
        holder.setGone(R.id.ivHeadDress, headDressBean == null)

        // Unlike the other adapters, only gender 1 and 2 map to icons; other values pass resource
        // id 0.
        val genderIcon = when (item.baseMmMemberInfoVO.gender) {
            1 -> R.drawable.icon_gender_male
            2 -> R.drawable.icon_gender_female
            else -> 0
        }

        val vipIcon = when (item.baseMmMemberInfoVO.vipLevel) {
            1 -> R.drawable.icon_vip_common
            2 -> R.drawable.icon_vip_supreme
            else -> 0
        }
        // The owner sees their own nickname; other viewers see showNickname.
        val text = if (myAccount == item.memberId) item.baseMmMemberInfoVO.nickname else item.baseMmMemberInfoVO.showNickname
        val requireCardViewVisible = !TextUtils.isEmpty(item.joinCondition)

        // A non-empty nicknameColor overrides the VIP and gender colour. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (TextUtils.isEmpty(item.baseMmMemberInfoVO.nicknameColor)) {
            val vipNicknameColor = when (item.baseMmMemberInfoVO.vipLevel) {
                1 -> R.color.vip_common_color
                2 -> R.color.svip_common_color
                else -> {
                    if (item.baseMmMemberInfoVO.gender == 1) {
                        R.color.vip_none_male_color
                    } else {
                        R.color.vip_none_female_color
                    }
                }
            }
            holder.setTextColorRes(R.id.tvNickname, vipNicknameColor)
        } else {
            holder.setTextColor(R.id.tvNickname, Color.parseColor(item.baseMmMemberInfoVO.nicknameColor))
        }
        // Recruiting cards (isSuccess 0) colour the current count with one colour; all other
        // states use the other.
        val textColorRes = if (item.isSuccess == 0) {
            R.color.text_color_y
        } else {
            R.color.text_color_o
        }

        // Each requirement tag is hidden when its count is zero or negative. The auth badge is
        // hidden only when locationAuth is exactly "0", so null still shows it.
        holder.setBackgroundResource(R.id.rootView, rootViewBg)
                .setText(R.id.tvNickname, text)
                .setText(R.id.tvContent, item.introduction)
                .setText(R.id.tvTotalMemberCount, "/${item.needNum}")
                .setText(R.id.tvCurrentMemberCount, "${item.currentNum}")
                .setTextColorRes(R.id.tvCurrentMemberCount, textColorRes)
                .setImageResource(R.id.ivGender, genderIcon)
                .setImageResource(R.id.ivVip, vipIcon)
                .setGone(R.id.tvNeedImage, item.needImage <= 0)
                .setGone(R.id.ivAuth, "0" == item.baseMmMemberInfoVO.locationAuth)
                .setGone(R.id.tvNeedAuth, item.authCondition <= 0)
                .setGone(R.id.tvNeedPwd, item.needPassword <= 0)
                .setGone(R.id.ivCustomPlot, item.isCustom == 0)
                .setGone(R.id.tvCustomRequire, !requireCardViewVisible)
                .setText(R.id.tvCustomRequire, item.joinCondition)
    }

    /**
     * Replaces the rows through the library's setList and then stores the headdress list used by
     * convert when matching headdresses.
     */
    fun setList(list: Collection<RecruitBean>?, headDressList: List<HeadDressBean>?) {
        super.setList(list)
        this.headDressList = headDressList
    }
}
