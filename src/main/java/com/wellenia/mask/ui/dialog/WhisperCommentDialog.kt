/*
 * Shows a bottom-anchored comment box that opens with the soft keyboard up and closes when the
 * keyboard goes away. Tapping send trims the text, shows a toast if it is empty, and otherwise
 * calls whisperViewModel.reportComment with collectId, the text and type, then dismisses.
 * initViewModel must be called before send is tapped, because whisperViewModel is lateinit and
 * reading it unset throws. Without initData, collectId and type stay 0.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.wellenia.mask.R
import com.wellenia.mask.utils.KeyboardWatcher
import com.wellenia.mask.viewmodel.WhisperViewModel

class WhisperCommentDialog {

    class Builder(context: Context?) :
        BaseDialog.Builder<Builder>(context) {

        /**
         * Together with type, this is passed unchanged to reportComment.
         */
        private var collectId: Long = 0
        private var type = 0

        private lateinit var whisperViewModel: WhisperViewModel

        private lateinit var etComment: AppCompatEditText
        private lateinit var tvSend: AppCompatTextView

        init {
            setContentView(R.layout.dialog_whisper_comment)
            setAnimStyle(BaseDialog.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)

            etComment = findViewById(R.id.etComment)
            tvSend = findViewById(R.id.tvSend)

            // 延迟弹出软键盘
            postDelayed({
                KeyboardUtils.showSoftInput(etComment)
            }, 100)

            // 监听软键盘
            KeyboardWatcher.with(activity)
                .setListener(object : KeyboardWatcher.SoftKeyboardStateListener {
                override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                }

                override fun onSoftKeyboardClosed() {
                    // 延迟关闭弹框
                    postDelayed({ dismiss() }, 100)
                }
            })

            // 输入监听
            InputTextHelper.with(activity)
                .addView(etComment)
                .setMain(tvSend)
                .build()

            tvSend.clickNoRepeat {
                // Trimming makes whitespace-only input count as empty: "  " becomes "" and only
                // the toast appears.
                val comment = etComment.text.toString().trim()
                if (TextUtils.isEmpty(comment)) {
                    toast("请输入内容")
                } else {
                    whisperViewModel.reportComment(collectId, comment, type)
                    dismiss()
                }
            }
        }

        /**
         * The keyboard is hidden before the dialog closes, both here and when the keyboard-closed
         * listener calls dismiss.
         */
        override fun dismiss() {
            KeyboardUtils.hideSoftInput(activity)
            super.dismiss()
        }

        /**
         * An empty argument, including the default, uses the built-in hint instead.
         */
        fun initHint(hintText: String = ""): Builder {
            if (TextUtils.isEmpty(hintText)) {
                etComment.hint = "来说说你的看法吧~…"
            } else {
                etComment.hint = hintText
            }
            return this
        }

        fun initViewModel(whisperViewModel: WhisperViewModel): Builder {
            this.whisperViewModel = whisperViewModel
            return this
        }

        fun initData(collectId: Long, type: Int): Builder {
            this.collectId = collectId
            this.type = type
            return this
        }
    }

}
