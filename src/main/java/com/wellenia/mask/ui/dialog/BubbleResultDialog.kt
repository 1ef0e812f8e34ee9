/*
 * Shows a centered result dialog, not cancelable, for a game record. initData fills the title and
 * description from a RecordScoreBean. The close icon only dismisses, while the confirm button
 * dismisses and then calls the listener. OnConfirmClickListener is a fun interface, so setListener
 * accepts a Kotlin lambda. Without a listener, confirm behaves like close.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.RecordScoreBean

class BubbleResultDialog {
    class Builder(context: Context?) : BaseDialog.Builder<Builder>(context) {

        private lateinit var ivClose: AppCompatImageView
        private lateinit var tvTitle: AppCompatTextView
        private lateinit var tvDesc: AppCompatTextView
        private lateinit var btnConfirm: AppCompatButton

        //确定按钮点击事件
        private var onListener: OnConfirmClickListener? = null

        init {
            setContentView(R.layout.dialog_bubble_result)
            setAnimStyle(ANIM_IOS)
            setGravity(Gravity.CENTER)
            // Back presses are ignored, so only the close icon and the confirm button end the
            // dialog.
            setCancelable(false)

            ivClose = findViewById(R.id.ivClose)
            tvTitle = findViewById(R.id.tvTitle)
            tvDesc = findViewById(R.id.tvDesc)
            btnConfirm = findViewById(R.id.btnConfirm)

            ivClose.clickNoRepeat {
                dismiss()
            }

            btnConfirm.clickNoRepeat {
                dismiss()

                // The listener runs after dismiss, so the dialog is already closing when onConfirm
                // executes.
                onListener?.onConfirm()
            }
        }

        fun initData(bean: RecordScoreBean): Builder {
            // Only a rank value exactly equal to "NONE" selects the game-over title; any other
            // value selects the congratulation title.
            tvTitle.text = if (bean.mmGameMemberRankEnum == "NONE") "游戏结束" else "恭喜你"
            // If msg is nullable, toString turns a null into the literal text "null" rather than
            // leaving the view blank.
            tvDesc.text = bean.msg.toString()
            return this
        }

        fun setListener(listener: OnConfirmClickListener): Builder {
            this.onListener = listener
            return this
        }
    }


    fun interface OnConfirmClickListener {
        fun onConfirm()
    }
}
