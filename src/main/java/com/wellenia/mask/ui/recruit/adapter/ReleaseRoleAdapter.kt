/*
 * Lists the roles of a recommended plot and keeps at most one marked as the role the user will
 * play. Each bind derives the button's selected state and label from the stored selectedPosition.
 * A click records the old selection, marks the clicked row, posts a selectedMyRole message
 * carrying the new position on LiveBus, and rebinds the previously selected row so that it clears
 * itself.
 */
package com.wellenia.mask.ui.recruit.adapter

import androidx.appcompat.widget.AppCompatButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.RecommendPlotRoleBean
import com.wellenia.mask.event.LiveBus
import com.wellenia.mask.event.Message

class ReleaseRoleAdapter : BaseQuickAdapter<RecommendPlotRoleBean, BaseViewHolder>(R.layout.item_release_recruit_role) {
    /**
     * −1 means no role is chosen yet; it holds the layoutPosition of the chosen row.
     */
    private var selectedPosition = -1
    private var lastPosition = -1

    override fun convert(holder: BaseViewHolder, item: RecommendPlotRoleBean) {
        holder.setText(R.id.tvRoleName, item.name)
        // Gender 0 hides the gender icon; 1 shows the male icon and any other non-zero value the
        // female icon.
        if (item.gender == 0) {
            holder.setGone(R.id.ivGender, true)
        } else {
            holder.setGone(R.id.ivGender, false)
            holder.setImageResource(R.id.ivGender, if (item.gender == 1) R.drawable.icon_role_male else R.drawable.icon_role_female)
        }
        // Only gender 2 gets the female button background; 0, 1 and any other value get the male
        // one.
        val btnBg = if (item.gender == 2) R.drawable.selector_btn_release_role_female else R.drawable.selector_btn_release_role_male
        val btnPlay = holder.getView<AppCompatButton>(R.id.btnPlayRole)
        // Selection is recomputed on every bind, so a recycled button never keeps another row's
        // selected state.
        btnPlay.isSelected = holder.layoutPosition == selectedPosition
        btnPlay.setBackgroundResource(btnBg)
        btnPlay.text = (if (btnPlay.isSelected) "我" else "扮演Ta")
        btnPlay.clickNoRepeat {
            // The old position must be saved before selectedPosition is overwritten, because it is
            // needed to refresh that row afterwards.
            lastPosition = selectedPosition
            selectedPosition = holder.layoutPosition
            btnPlay.isSelected = true
            btnPlay.text = "我"
            LiveBus.getInstance().with(Message::class.java).postValue(Message(0, "selectedMyRole", selectedPosition))
            // Rebinding the old row runs convert, which now finds a position that differs from
            // selectedPosition and resets its label and selected state.
            notifyItemChanged(lastPosition)
        }
    }
}
