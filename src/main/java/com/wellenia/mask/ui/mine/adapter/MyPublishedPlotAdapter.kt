/*
 * Binds rows for the user's published plots: portrait, an optional head-dress overlay from the
 * list passed to setList, a VIP- or gender-colored nickname, a bracketed title, content, time,
 * like count and review remark. The full bind happens in convert. onBindViewHolder also handles an
 * Int payload of 100 and then redraws only the like count, icon and color from the current item.
 * Callers therefore change isLike and the count on the item before notifying that position with
 * 100.
 */
package com.wellenia.mask.ui.mine.adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadHeadDress
import com.calrolix.library.common.loadUrl
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.ContributePlotBean
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.bean.response.HeadDressBean
import com.wellenia.mask.utils.urlHD

/**
 * 【我】我发布的剧情 适配器
 */
class MyPublishedPlotAdapter :
    BaseQuickAdapter<ContributePlotBean, BaseViewHolder>(R.layout.item_my_published_plot) {

    // 所有装扮
    private var headDressList: List<HeadDressBean>? = null

    override fun convert(holder: BaseViewHolder, item: ContributePlotBean) {
        val ivPortrait = holder.getView<ImageView>(R.id.ivPortrait)
        loadUrl(ivPortrait, context, urlHD(item.baseMmMemberInfoVO.photoHeadLink))

        // 按用户的装扮 id 查找装扮
        val headDress = headDressList?.firstOrNull { it.id == item.baseMmMemberInfoVO.headdress }
        // The overlay width and margins are the config's fractions times 40 and 20, passed through
        // dp2px. For example, width() 1 gives dp2px(40f).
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
        // Reset on every bind so a recycled row with no matching dress hides the overlay.
        holder.setGone(R.id.ivHeadDress, headDress == null)

        // Levels 1 and 2 get their own colors. Every other level uses the gender colors, with
        // gender 1 as male and any other value as female.
        val textColor = when (item.baseMmMemberInfoVO.vipLevel) {
            1 -> R.color.vip_common_color
            2 -> R.color.svip_common_color
            else -> if (item.baseMmMemberInfoVO.gender == 1) R.color.vip_none_male_color else R.color.vip_none_female_color
        }
        val ivGender =
            if (item.baseMmMemberInfoVO.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female

        // A title such as Rain becomes 《Rain》. An empty or null title yields an empty string, and
        // the title view is also hidden below.
        val title = if (TextUtils.isEmpty(item.title)) "" else "《${item.title}》"

        holder
            .setText(R.id.tvNickname, item.baseMmMemberInfoVO.nickname)
            .setTextColor(R.id.tvNickname, ContextCompat.getColor(context, textColor))
            .setImageResource(R.id.ivGender, ivGender)
            .setText(R.id.tvTitle, title)
            .setGone(R.id.tvTitle, TextUtils.isEmpty(item.title))
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, item.createTimeStr)
            .setText(R.id.tvPraise, item.likeNumString)

        // Only isLike == 1 counts as liked; any other value shows the plain icon.
        val praiseDrawable =
            if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
        holder
            .getView<AppCompatTextView>(R.id.tvPraise)
            .setCompoundDrawablesWithIntrinsicBounds(praiseDrawable, 0, 0, 0)

        // For the remark row, state 0 shows 审核中 in the hint color and state 1 hides the row. Any
        // other state shows item.remark in text_color_t.
        holder
            .setTextColor(
                R.id.tvPraise,
                ContextCompat.getColor(
                    context,
                    if (item.isLike == 1) R.color.text_color_a else R.color.text_color_hint
                )
            )
            .setText(R.id.tvRemark, if (item.state == 0) "审核中" else item.remark)
            .setTextColorRes(
                R.id.tvRemark,
                if (item.state == 0) R.color.text_color_hint else R.color.text_color_t
            )
            .setGone(R.id.tvRemark, item.state == 1)
    }

    /**
     * Replaces the rows, then stores the dress list. Because convert reads the dress list at bind
     * time, the overlays follow whichever list was passed last.
     */
    fun setList(list: Collection<ContributePlotBean>?, headDressList: List<HeadDressBean>?) {
        super.setList(list)
        // 设置所有的装扮
        this.headDressList = headDressList
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // super is still called, so binds without a payload take the normal path; the code below
        // only adds the partial refresh.
        super.onBindViewHolder(holder, position, payloads)
        // 不重新绘制item 直接取某个值来修改item视图
        if (payloads.size > 0 && payloads[0] is Int) {
            // Reached only when the first payload is an Int. Later payloads and other payload
            // types get no extra handling here.
            val type = payloads[0] as Int
            // Reads the item from data so the refresh shows values already updated on it before
            // notification.
            val item = data[position]

            // 100：更新点赞
            if (type == 100) {
                holder.setText(R.id.tvPraise, item.likeNumString)

                val praiseDrawable =
                    if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
                holder
                    .getView<AppCompatTextView>(R.id.tvPraise)
                    .setCompoundDrawablesWithIntrinsicBounds(praiseDrawable, 0, 0, 0)

                holder
                    .setTextColor(
                        R.id.tvPraise, ContextCompat.getColor(
                            context,
                            if (item.isLike == 1) R.color.text_color_a else R.color.text_color_sub
                        )
                    )
            }
        }
    }
}
