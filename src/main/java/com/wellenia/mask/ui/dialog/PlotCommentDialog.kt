/*
 * Shows a bottom-anchored comment dialog that opens the keyboard on its text field, sends the
 * trimmed text through PlotViewModel.reportComment and then closes. Callers chain initViewModel
 * and initData, and optionally initHint, before showing it. initViewModel has to run before the
 * send button is tapped, because plotViewModel is lateinit. The dialog's life follows the soft
 * keyboard: a KeyboardWatcher on the host activity dismisses it shortly after the keyboard closes,
 * and every dismiss hides the keyboard first.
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
import com.wellenia.mask.viewmodel.PlotViewModel

class PlotCommentDialog {

    class Builder(context: Context?) : BaseDialog.Builder<Builder>(context) {

        private lateinit var plotViewModel: PlotViewModel
        /**
         * Both type and collectId keep these defaults of 0 and 0L and are sent as they are if
         * initData is never called.
         */
        private var type: Int = 0
        private var collectId: Long = 0L
        private var etComment: AppCompatEditText
        private var tvSend: AppCompatTextView

        init {
            setContentView(R.layout.dialog_plot_comment)
            setAnimStyle(BaseDialog.ANIM_BOTTOM)
            setGravity(Gravity.BOTTOM)

            etComment = findViewById(R.id.etComment)
            tvSend = findViewById(R.id.tvSend)

            postDelayed({
                KeyboardUtils.showSoftInput(etComment)
            }, 100)

            // The watcher is registered on the host activity, not on the dialog; only the close
            // event is acted on, so the open callback stays empty.
            KeyboardWatcher.with(getActivity()).setListener(object : KeyboardWatcher.SoftKeyboardStateListener {
                override fun onSoftKeyboardOpened(keyboardHeight: Int) {

                }

                // Close the dialog shortly after the keyboard is hidden
                override fun onSoftKeyboardClosed() {
                    postDelayed({ dismiss() }, 100)
                }
            })

            InputTextHelper.with(getActivity())
                .addView(etComment)
                .setMain(tvSend)
                .build()

            tvSend.clickNoRepeat {
                // Trimming first turns a whitespace-only entry such as "   " into "", which is
                // refused with a toast and leaves the dialog open.
                val commentText = etComment.text.toString().trim()
                if (TextUtils.isEmpty(commentText)) {
                    toast("请输入内容")
                    return@clickNoRepeat
                }

                // The comment is reported under the collectId and type from initData; without an
                // earlier initViewModel call, this access to the lateinit plotViewModel throws.
                plotViewModel.reportComment(collectId, commentText, type)
                dismiss()
            }
        }

        override fun dismiss() {
            // The keyboard is hidden before the base dismiss runs, so it also happens when send or
            // the keyboard watcher closes the dialog.
            KeyboardUtils.hideSoftInput(getActivity())
            super.dismiss()
        }

        /**
         * An omitted argument and an empty string both fall back to the built-in hint; returns
         * this for chaining.
         */
        fun initHint(hintText: String = ""): Builder {
            if (TextUtils.isEmpty(hintText)) {
                etComment.hint = "来说说你的看法吧~…"
            } else {
                etComment.hint = hintText
            }

            return this
        }

        fun initViewModel(plotViewModel: PlotViewModel): Builder {
            this.plotViewModel = plotViewModel
            return this
        }

        fun initData(collectId: Long, type: Int): Builder {
            this.collectId = collectId
            this.type = type

            return this
        }

    }

}
