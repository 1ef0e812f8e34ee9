/*
 * Binds one leaderboard entry per row, showing the nickname, gender icon, portrait, rank marker,
 * score formatted as a time, and like state. Colours come from an explicit nickname colour when
 * present, otherwise from VIP level and gender. The top three rows get a rank icon and a coloured
 * portrait border, while later rows show a plain number. A payload of Int 100 refreshes only the
 * like icon, colour and count.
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

/**
 * 排行榜附近10人Adapter
 */
class RankingNearTenAdapter : BaseQuickAdapter<GameRankingBean, BaseViewHolder>(R.layout.item_game_ranking_near_ten) {

    /**
     * Read on first bind under the key "account" and then kept for the adapter's lifetime; it is
     * compared with each row's memberId to spot the user's own entry.
     */
    private val myAccount: String by lazy {
        SPUtils.getString("account")
    }

    override fun convert(holder: BaseViewHolder, item: GameRankingBean) {
        val ivPortrait = holder.getView<CircleImageView>(R.id.ivPortrait)
        // A gender of 1 selects the male icon; any other value, unset included, falls to the
        // female icon.
        val genderResId = if (item.baseMmMemberInfoVO.gender == 1) {
            R.drawable.icon_gender_male2
        } else {
            R.drawable.icon_gender_female2
        }
        // The user's own row shows the plain nickname, and everyone else's shows showNickname.
        val nicknameStr = if (myAccount == item.memberId) {
            item.baseMmMemberInfoVO.nickname
        } else {
            item.baseMmMemberInfoVO.showNickname
        }
        ivPortrait.loadUrl(context, urlNormal(item.baseMmMemberInfoVO.photoHeadLink))
        //用户昵称动态颜色
        if (TextUtils.isEmpty(item.baseMmMemberInfoVO.nicknameColor)) {
            // Used only when no explicit colour is set: VIP level 1 or 2 picks its colour, and any
            // other level uses a colour chosen by gender.
            val id = when (item.baseMmMemberInfoVO.vipLevel) {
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
            holder.setTextColorRes(R.id.tvNickname, id)
        } else {
            // The stored string must be a format Color.parseColor accepts, such as "#FF0000".
            holder.setTextColor(R.id.tvNickname, Color.parseColor(item.baseMmMemberInfoVO.nicknameColor))
        }
        //排名样式
        val sortIcon: Int
        val layoutPosition = holder.layoutPosition
        // Positions 0 and 1 get their own icons and every later position gets icon 3. Because
        // ivSort is shown only below 3, icon 3 appears on position 2 alone.
        when (layoutPosition) {
            0 -> {
                sortIcon = R.drawable.icon_game_ranking_1
            }
            1 -> {
                sortIcon = R.drawable.icon_game_ranking_2
            }
            else -> {
                sortIcon = R.drawable.icon_game_ranking_3
            }
        }
        // Rows 0–2 show the icon, and rows from 3 up show position+1 as text; for example,
        // position 3 shows "4".
        holder.setVisible(R.id.ivSort, layoutPosition < 3)
            .setImageResource(R.id.ivSort, sortIcon)
            .setVisible(R.id.tvSort, layoutPosition > 2)
            .setText(R.id.tvSort, (layoutPosition + 1).toString())
        val sortColor: Int = when (layoutPosition) {
            0 -> R.color.game_ranking_1
            1 -> R.color.game_ranking_2
            2 -> R.color.game_ranking_3
            else -> R.color.transparent
        }
        ivPortrait.setBorderColor(ContextCompat.getColor(context, sortColor))
        // Only the top three get a 2dp border; later rows get width 0 with a transparent colour.
        val border: Int = if (layoutPosition < 3) {
            dp2px(2f)
        } else {
            0
        }
        ivPortrait.setBorderWidth(border)

        //time格式化
        val strTime: String = if (item.score.contains(".")) {
            val suffix: String? = item.score.substringAfter(".")
            // Pads the fraction to four digits: "12.5" gives "12.5000", "3." gives "3.0000", and a
            // fraction of four or more digits is kept. A score with no dot, such as "7", gets
            // ".0000" instead.
            when (suffix?.length) {
                0 -> {
                    item.score + "0000"
                }
                1 -> {
                    item.score + "000"
                }
                2 -> {
                    item.score + "00"
                }
                3 -> {
                    item.score + "0"
                }
                else -> {
                    item.score
                }
            }
        } else {
            item.score + ".0000"
        }

        // Zero-pads the whole part to two digits behind "00:": "7.0000" becomes "00:07.0000",
        // while "12.5000" becomes "00:12.5000".
        val time: String = if (item.score.substringBefore(".").toInt() > 9) {
            "00:$strTime"
        } else {
            "00:0$strTime"
        }

        holder.setText(R.id.tvNickname, nicknameStr)
            .setImageResource(R.id.ivGender, genderResId)
            .setText(R.id.tvScore, time)
            .setImageResource(R.id.ivPraise, if (item.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise)
            .setTextColorRes(R.id.tvPraiseCount, if (item.isLike == 1) R.color.text_c_j else R.color.text_color_hint)
            .setText(R.id.tvPraiseCount, "${item.likeNum}")
    }

    /**
     * The normal bind runs first. A first payload equal to Int 100 then re-sets only the like
     * views from the current item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.size > 0 && payloads[0] is Int) {
            val type: Int = payloads[0] as Int
            val listItem = getItem(position)
            if (type == 100) {
                holder.setImageResource(R.id.ivPraise, if (listItem.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise)
                    .setTextColorRes(R.id.tvPraiseCount, if (listItem.isLike == 1) R.color.text_c_j else R.color.text_color_sub)
                    .setText(R.id.tvPraiseCount, "${listItem.likeNum}")
            }
        }
    }
}
