/*
 * Binds rows of a game ranking: avatar, nickname, gender, score, rank badge and praise count. The
 * current account is read lazily from shared preferences and decides whether a row shows the real
 * nickname. Rank styling comes from each row's layout position, so the list must arrive in ranking
 * order. A payload of 100 rebinds only the praise icon, color and count, so a like toggle does not
 * reload the avatar.
 */
package com.wellenia.mask.ui.game.adapter

import android.graphics.Color
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadUrl
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.GameRankingBean
import com.wellenia.mask.utils.urlNormal

import de.hdodenhof.circleimageview.CircleImageView

class DotRankingAdapter : BaseQuickAdapter<GameRankingBean, BaseViewHolder>(
    R.layout.item_game_dot_ranking,
    null
) {

    /**
     * Read on first use and then kept, so an account change during the adapter's life is not seen.
     */
    private val myAccount by lazy {
        SPUtils.getString("account")
    }

    override fun convert(holder: BaseViewHolder, item: GameRankingBean) {
        holder.getView<CircleImageView>(R.id.ivPortrait).loadUrl(
            context,
            item.baseMmMemberInfoVO.photoHeadLink.urlNormal()
        )

        val genderIcon =
            if (item.baseMmMemberInfoVO.gender == 1) R.drawable.icon_gender_male2 else R.drawable.icon_gender_female2

        // The viewer's own row shows the real nickname, and every other row shows the showNickname
        // form.
        val showNickname =
            if (myAccount == item.memberId) {
                item.baseMmMemberInfoVO.nickname
            } else {
                item.baseMmMemberInfoVO.showNickname
            }

        // An explicit color wins, and Color.parseColor throws IllegalArgumentException if the
        // string is not a valid color. Without one, VIP level 1 or 2 picks its color and every
        // other level uses a gender color.
        if (TextUtils.isEmpty(item.baseMmMemberInfoVO.nicknameColor)) {
            holder.setTextColorRes(
                R.id.tvNickname,
                when (item.baseMmMemberInfoVO.vipLevel) {
                    1 -> R.color.vip_common_color

                    2 -> R.color.svip_common_color

                    else -> if (item.baseMmMemberInfoVO.gender == 1) R.color.vip_none_male_color else R.color.vip_none_female_color
                }
            )
        } else {
            holder.setTextColor(R.id.tvNickname, Color.parseColor(item.baseMmMemberInfoVO.nicknameColor))
        }

        // Only positions 0 and 1 have their own icon. The else icon covers position 2 onward, but
        // ivSort is hidden from position 3.
        val sortIcon = when (holder.layoutPosition) {
            0 -> R.drawable.icon_game_ranking_1

            1 -> R.drawable.icon_game_ranking_2

            else -> R.drawable.icon_game_ranking_3
        }

        // Positions 0 to 2 get a colored 2dp border, and from position 3 the border is transparent
        // with width 0. Both values are set on every bind because recycled views keep the previous
        // row's border.
        val sortBorder = when (holder.layoutPosition) {
            0 -> R.color.game_ranking_1

            1 -> R.color.game_ranking_2

            2 -> R.color.game_ranking_3

            else -> R.color.transparent
        }

        val view = holder.getView<CircleImageView>(R.id.ivPortrait)
        view.borderColor = ContextCompat.getColor(context, sortBorder)
        view.borderWidth = if (holder.layoutPosition < 3) dp2px(2f).toInt() else 0

        // The score goes through Float and then Int, which drops any fraction, so 12.7 shows as
        // 12. At position 3 the badge icon hides and the text shows "4".
        holder.setText(R.id.tvNickname, showNickname)
            .setImageResource(R.id.ivGender, genderIcon)
            .setText(R.id.tvScore, item.score.toFloat().toInt().toString())
            .setVisible(R.id.ivSort, holder.layoutPosition < 3)
            .setImageResource(R.id.ivSort, sortIcon)
            .setVisible(R.id.tvSort, holder.layoutPosition > 2)
            .setText(R.id.tvSort, (holder.layoutPosition + 1).toString())

        holder.setImageResource(
            R.id.ivPraise,
            if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
        )
        // isLike 1 means liked, and any other value counts as not liked.
        if (item.isLike == 1) {
            holder.setTextColorRes(R.id.tvPraiseCount, R.color.text_c_j)
        } else {
            holder.setTextColorRes(R.id.tvPraiseCount, R.color.text_color_hint)
        }
        holder.setText(R.id.tvPraiseCount, item.likeNum.toString())
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Only the first payload is checked. Any other payload leaves the row as the base call
        // bound it.
        if (payloads.size > 0) {
            when (val payload = payloads[0]) {
                is Int -> {
                    val bean = data[position]
                    // 100: refresh the praise state only
                    if (payload == 100) {
                        holder.setImageResource(
                            R.id.ivPraise,
                            if (bean.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
                        )
                        if (bean.isLike == 1) {
                            holder.setTextColorRes(R.id.tvPraiseCount, R.color.text_c_j)
                        } else {
                            holder.setTextColorRes(R.id.tvPraiseCount, R.color.text_color_sub)
                        }
                        holder.setText(R.id.tvPraiseCount, bean.likeNum.toString())
                    }
                }
            }
        }
    }
}
