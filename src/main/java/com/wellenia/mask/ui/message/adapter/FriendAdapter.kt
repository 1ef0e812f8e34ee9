/*
 * Binds one friend row per member: it loads the portrait, overlays an optional head-dress image
 * matched by id from a separately supplied list, colors the nickname by VIP level or gender, and
 * picks a gender icon. The head-dress list is held in the adapter and read during binding, so the
 * two-argument setList supplies both.
 */
package com.wellenia.mask.ui.message.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadHeadDress
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.BaseMemberBean
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.bean.response.HeadDressBean
import com.wellenia.mask.utils.urlNormal

class FriendAdapter : BaseQuickAdapter<BaseMemberBean, BaseViewHolder>(R.layout.item_friend) {
    private var headDressList: List<HeadDressBean>? = null

    override fun convert(holder: BaseViewHolder, item: BaseMemberBean) {
        loadUrl(holder.getView(R.id.ivPortrait), context, urlNormal(item.photoHeadLink))
        // A null list or no matching id leaves headDress null, which hides the overlay below.
        val headDress = headDressList?.firstOrNull { it.id == item.headdress }
        headDress?.let {
            val dressConfig = GsonUtils.fromJson(it.androidConfig(), DressConfigBean::class.java)
            // The config width is in 40 dp units, e.g. width 1.5 gives 60 dp converted to pixels.
            val size = (dressConfig.width() * 40).dp2px()
            val layoutParams = FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The offsets are scaled as 20 dp for the plain offsets and 40 dp for the image
            // offsets, e.g. leftOffset 0.5 and imgWOffset 0.25 give 20 dp.
            layoutParams.setMargins(
                (dressConfig.leftOffset() * 20 + dressConfig.imgWOffset() * 40).dp2px(),
                (dressConfig.topOffset() * 20 + dressConfig.imgHOffset() * 40).dp2px(),
                0,
                0
            )
            val view = holder.getView<AppCompatImageView>(R.id.ivHeadDress)
            view.layoutParams = layoutParams
            loadHeadDress(view, context, it.image, size)
        }
        // Visibility is set on every bind because recycled rows may still show a previous member's
        // overlay.
        holder.setGone(R.id.ivHeadDress, headDress == null)

        // VIP level wins over gender, and any gender other than 1 gets the female color.
        val color = when {
            item.vipLevel == 1 -> {
                R.color.vip_common_color
            }
            item.vipLevel == 2 -> {
                R.color.svip_common_color
            }
            item.gender == 1 -> {
                R.color.vip_none_male_color
            }
            else -> {
                R.color.vip_none_female_color
            }
        }
        holder.setText(R.id.tvNickname, item.nickname).setTextColorRes(R.id.tvNickname, color)
        holder.setImageResource(
            R.id.ivGender,
            if (item.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female
        )
    }

    /**
     * Each call replaces the stored head-dress list, so passing null removes all overlays.
     */
    fun setList(list: Collection<BaseMemberBean>?, headDressList: List<HeadDressBean>?) {
        super.setList(list)
        this.headDressList = headDressList
    }

}
