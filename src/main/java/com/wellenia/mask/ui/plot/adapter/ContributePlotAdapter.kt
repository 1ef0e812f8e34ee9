/*
 * Binds each row of the contributed-plot list: the author's portrait with an optional headdress
 * overlay, a nickname whose colour comes from a custom hex value, VIP level or gender, the gender,
 * face-auth, VIP and online markers, the title and content, and like state. The headdress
 * catalogue and the online-tag flag are not part of the row data. The three-argument setList
 * stores them next to the rows, and convert reads them on every bind. Rows posted by the stored
 * account hide the more and chat controls and show nickname instead of showNickname. A partial
 * rebind with Int payload 100 refreshes only the praise views.
 */
package com.wellenia.mask.ui.plot.adapter

import android.graphics.Color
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
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.ContributePlotBean
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.bean.response.HeadDressBean
import com.wellenia.mask.utils.urlHD

class ContributePlotAdapter :
    BaseQuickAdapter<ContributePlotBean, BaseViewHolder>(R.layout.item_contribute_plot) {
    /**
     * The catalogue is matched against each author's headdress id; a null list or no match hides
     * the overlay.
     */
    private var headDressList: List<HeadDressBean>? = null

    // 是否显示在线标签
    private var showOnlineTag = false
    /**
     * Read from SPUtils under the key account on first use and kept for the adapter's lifetime. It
     * is compared with memberId to find the current user's own posts.
     */
    private val myAccount: String by lazy {
        SPUtils.getString("account")
    }

    override fun convert(holder: BaseViewHolder, item: ContributePlotBean) {
        holder.setGone(R.id.ivMore, myAccount == item.memberId)
            .setGone(R.id.tvChat, myAccount == item.memberId)

        holder.getView<ImageView>(R.id.ivPortrait).loadUrl(context, item.baseMmMemberInfoVO.photoHeadLink.urlHD())
        var myBean: HeadDressBean? = null
        // A linear search in which the first entry whose id equals the author's headdress wins.
        headDressList?.let { list ->
            for (headDressBean in list) {
                if (headDressBean.id == item.baseMmMemberInfoVO.headdress) {
                    myBean = headDressBean
                    break
                }
            }
        }
        if (myBean != null) {
            // androidConfig is parsed with Gson into factors multiplied by 40 and 20. For example,
            // a width of 1.5 gives dp2px(60), and leftOffset 0.1 with imgWOffset 0.2 gives a left
            // margin of dp2px(0.1·20 + 0.2·40) = dp2px(10). The top margin uses the same formula
            // with topOffset and imgHOffset.
            val dressConfigBean = GsonUtils.fromJson(myBean!!.androidConfig(), DressConfigBean::class.java)
            val newWidth = dp2px(dressConfigBean.width() * 40f)
            val layoutParams = FrameLayout.LayoutParams(
                newWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                dp2px(dressConfigBean.leftOffset() * 20f + dressConfigBean.imgWOffset() * 40f),
                dp2px(dressConfigBean.topOffset() * 20f + dressConfigBean.imgHOffset() * 40f),
                0,
                0
            )
            // 布局，顶部，左边
            holder.getView<AppCompatImageView>(R.id.ivHeadDress).layoutParams = layoutParams
            // The same computed width is passed to loadHeadDress along with the image.
            holder.getView<AppCompatImageView>(R.id.ivHeadDress).loadHeadDress(
                context,
                myBean!!.image,
                newWidth
            )
        }
        // Applied on every bind, so a recycled row that showed a headdress hides it when this
        // author has none.
        holder.setGone(R.id.ivHeadDress, myBean == null)

        // An empty or null nicknameColor falls back to vipLevel: levels 1 and 2 get their VIP
        // colours, and anything else gets the male or female colour by gender, with 1 meaning
        // male. A non-empty value goes to Color.parseColor, which throws IllegalArgumentException
        // for a string it does not recognise.
        if (TextUtils.isEmpty(item.baseMmMemberInfoVO.nicknameColor)) {
            holder.setTextColorRes(
                R.id.tvNickname, when (item.baseMmMemberInfoVO.vipLevel) {
                    1 -> R.color.vip_common_color
                    2 -> R.color.svip_common_color
                    else -> {
                        if (item.baseMmMemberInfoVO.gender == 1) R.color.vip_none_male_color
                        else R.color.vip_none_female_color
                    }
                }
            )
        } else {
            holder.setTextColor(R.id.tvNickname, Color.parseColor(item.baseMmMemberInfoVO.nicknameColor))
        }
        val gender =
            if (item.baseMmMemberInfoVO.gender == 1) R.drawable.icon_gender_male
            else R.drawable.icon_gender_female
        val vip =
            if (item.baseMmMemberInfoVO.vipLevel > 0) R.drawable.icon_vip_common
            else R.drawable.icon_common_user
        // A non-empty title is wrapped in 《》; an empty one leaves the title view gone.
        val title = if (TextUtils.isEmpty(item.title)) "" else "《${item.title}》"
        holder.setText(
            R.id.tvNickname, if (myAccount == item.memberId)
                item.baseMmMemberInfoVO.nickname
            else item.baseMmMemberInfoVO.showNickname
        )
            .setImageResource(R.id.ivGender, gender)
            .setVisible(R.id.ivAuth, "1" == item.baseMmMemberInfoVO.faceAuth)
            .setImageResource(R.id.ivVip, vip)
            .setText(com.calrolix.library.R.id.tvTitle, title)
            .setGone(com.calrolix.library.R.id.tvTitle, TextUtils.isEmpty(item.title))
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, item.createTimeStr)
            .setText(R.id.tvPraise, item.likeNumString)
            .setVisible(R.id.ivOnlineTag, showOnlineTag)
        // 是否点过赞
        val likeIcon = if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
        // Unliked rows use text_color_hint here, not the text_color_sub used by the comment list.
        holder.getView<AppCompatTextView>(R.id.tvPraise)
            .setCompoundDrawablesWithIntrinsicBounds(likeIcon, 0, 0, 0)
        holder.setTextColor(
            R.id.tvPraise, ContextCompat.getColor(
                context,
                if (item.isLike == 1) R.color.text_color_a else R.color.text_color_hint
            )
        )
    }

    /**
     * 重新设置剧本列表
     * @param list 剧本列表数据
     */
    fun setList(
        list: Collection<ContributePlotBean>?,
        headDressList: List<HeadDressBean>?,
        showOnlineTag: Boolean
    ) {
        super.setList(list)
        // Both values stay in place until this overload is called again; the inherited
        // one-argument setList does not change them.
        this.headDressList = headDressList
        this.showOnlineTag = showOnlineTag
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Only an Int first payload is examined, and 100 rewrites just the like count, icon and
        // colour from data[position], leaving the images and headdress alone.
        if (payloads.size > 0 && payloads[0] is Int) {
            val payload = payloads[0] as Int
            val item = data[position]
            if (payload == 100) {
                holder.setText(R.id.tvPraise, item.likeNumString)
                // 是否点过赞
                val likeIcon =
                    if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
                holder.getView<AppCompatTextView>(R.id.tvPraise)
                    .setCompoundDrawablesWithIntrinsicBounds(likeIcon, 0, 0, 0)
                holder.setTextColor(
                    R.id.tvPraise, ContextCompat.getColor(
                        context,
                        if (item.isLike == 1) R.color.text_color_a else R.color.text_color_hint
                    )
                )
            }
        }
    }
}
