/*
 * Binds rows of the bubble game ranking: avatar, nickname, gender, labeled score, rank badge and a
 * chat button. Nickname text and color follow the same rules as DotRankingAdapter, and the
 * viewer's own row drops the chat button. Rank styling comes from layout position, so the data
 * must arrive sorted by rank. There are no praise fields or partial payload updates here.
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

class RankingBubbleAdapter : BaseQuickAdapter<GameRankingBean, BaseViewHolder>(
    R.layout.item_game_ranking_bubble,
    null
) {

    /**
     * Cached after the first read, and both own-row checks (the nickname and the chat button) use
     * it.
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

        val showNickname =
            if (myAccount == item.memberId) {
                item.baseMmMemberInfoVO.nickname
            } else {
                item.baseMmMemberInfoVO.showNickname
            }

        // A non-empty color string goes to Color.parseColor, which throws on an invalid format. An
        // empty one falls back to the VIP-level or gender color.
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

        val sortIcon = when (holder.layoutPosition) {
            0 -> R.drawable.icon_game_ranking_1

            1 -> R.drawable.icon_game_ranking_2

            else -> R.drawable.icon_game_ranking_3
        }

        // The border is set for every row, transparent with width 0 from position 3, so a recycled
        // top-three view does not keep its ring.
        val sortBorder = when (holder.layoutPosition) {
            0 -> R.color.game_ranking_1

            1 -> R.color.game_ranking_2

            2 -> R.color.game_ranking_3

            else -> R.color.transparent
        }

        val view = holder.getView<CircleImageView>(R.id.ivPortrait)
        view.borderColor = ContextCompat.getColor(context, sortBorder)
        view.borderWidth = if (holder.layoutPosition < 3) dp2px(2f).toInt() else 0

        // The score is shown unrounded after a fixed label. setGone removes the chat button from
        // the layout on the viewer's own row instead of only hiding it.
        holder.setText(R.id.tvNickname, showNickname)
            .setImageResource(R.id.ivGender, genderIcon)
            .setText(R.id.tvScore, "泡泡得分 ${item.score}")
            .setGone(R.id.btnChat, myAccount == item.memberId)

        // Position 2 uses the shared third-place icon. From position 3 the icon hides and the text
        // shows the 1-based rank, so position 9 shows 10.
        holder.setVisible(R.id.ivSort, holder.layoutPosition < 3)
            .setImageResource(R.id.ivSort, sortIcon)
            .setVisible(R.id.tvSort, holder.layoutPosition > 2)
            .setText(R.id.tvSort, (holder.layoutPosition + 1).toString())
    }
}
