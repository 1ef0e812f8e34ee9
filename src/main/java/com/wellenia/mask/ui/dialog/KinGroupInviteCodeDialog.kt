/*
 * Builds a centered dialog showing an invite code with rule and note texts, where tapping the code
 * area copies the code and closes the dialog. initData stores the three strings and writes them to
 * their text views. The copy handler reads the stored inviteCode field, so initData must run
 * before the user taps.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.copy
import com.wellenia.mask.R

class KinGroupInviteCodeDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /**
         * Kept alongside the text view so the copy uses the value passed to initData, not whatever
         * text the view shows.
         */
        private var inviteCode: String = ""
        private var ruleContent: String = ""
        private var noteContent: String = ""

        private var ivClose: AppCompatImageView
        private var rlInviteCode: RelativeLayout
        private var tvInviteCode: AppCompatTextView
        private var tvRuleContent: AppCompatTextView
        private var tvNoteContent: AppCompatTextView

        init {
            setContentView(R.layout.dialog_kin_group_invite_code)
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)
            ivClose = findViewById(R.id.ivClose)
            rlInviteCode = findViewById(R.id.rlInviteCode)
            tvInviteCode = findViewById(R.id.tvInviteCode)
            tvRuleContent = findViewById(R.id.tvRuleContent)
            tvNoteContent = findViewById(R.id.tvNoteContent)

            ivClose.clickNoRepeat {
                dismiss()
            }

            rlInviteCode.clickNoRepeat {
                rlInviteCode.copy(inviteCode)
                dismiss()
            }
        }

        /**
         * Calling it again replaces both the stored code and the displayed texts.
         */
        fun initData(inviteCode: String, ruleContent: String, noteContent: String): Builder {
            this.inviteCode = inviteCode
            this.ruleContent = ruleContent
            this.noteContent = noteContent
            tvInviteCode.text = inviteCode
            tvRuleContent.text = ruleContent
            tvNoteContent.text = noteContent
            return this
        }
    }
}
