/*
 * Builds a centred confirm/cancel dialog with a title, an optional content line, and two buttons
 * separated by a vertical divider. Callers chain initData, then initAction, initCancelAction or
 * initConfirmAction, then setOnActionClickListener, and each call returns the builder. Either
 * button first notifies the listener and then dismisses the dialog. The dialog is built with
 * setCancelable(false), so the buttons are the close paths wired here.
 */
package com.wellenia.mask.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.calrolix.library.action.ToastAction
import com.calrolix.library.base.BaseDialog
import com.wellenia.mask.R
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener

class CustomDialog {

    class Builder(context: Context?) : BaseDialog.Builder<Builder>(context),
        ToastAction {
        private var onActionClickListener: OnActionClickListener? = null

        private val tvTitle: AppCompatTextView
        private val tvContent: AppCompatTextView
        private val btnCancel: AppCompatButton
        private val btnConfirm: AppCompatButton
        private val viewVerticalDivision: View

        init {
            setContentView(R.layout.dialog_custom)
            setAnimStyle(BaseDialog.ANIM_IOS)
            setGravity(Gravity.CENTER)
            setCancelable(false)

            // The title id comes from the library's R rather than the app's, so dialog_custom must
            // contain a view with that library id.
            tvTitle = findViewById(com.calrolix.library.R.id.tvTitle)
            tvContent = findViewById(R.id.tvContent)
            btnCancel = findViewById(R.id.btnCancel)
            btnConfirm = findViewById(R.id.btnConfirm)
            viewVerticalDivision = findViewById(R.id.viewVerticalDivision)

            // Registers the builder itself as the click handler for both buttons, which routes
            // their taps to onClick below.
            setOnClickListener(btnCancel, btnConfirm)
        }

        /**
         * Each branch calls the listener before dismissing, and each branch dismisses even when no
         * listener is set.
         */
        override fun onClick(v: View?) {
            when (v) {
                btnCancel -> {
                    onActionClickListener?.onCancelClick()
                    dismiss()
                }
                btnConfirm -> {
                    onActionClickListener?.onConfirmClick()
                    dismiss()
                }
            }
        }

        /**
         * 初始化数据
         * @param title 标题
         * @param content 内容
         */
        fun initData(
            title: String? = "提示",
            content: String? = null
        ) = apply {
            // Turns a literal backslash-n sequence into a real line break. For example, "A\\nB"
            // shows A and B on two lines. A null title clears the text.
            tvTitle.text = title?.replace("\\n", "\n")
            // A null or empty content hides the content view entirely instead of leaving an empty
            // line.
            if (TextUtils.isEmpty(content)) {
                tvContent.visibility = View.GONE
            } else {
                tvContent.visibility = View.VISIBLE
                tvContent.text = content?.replace("\\n", "\n")
            }
        }

        /**
         * 初始化操作选项
         * @param cancel 取消操作
         * @param confirm 确定操作
         */
        fun initAction(cancel: String? = "取消", confirm: String? = "确定") = apply {
            // Sets only the button labels. Visibility, colours and backgrounds changed by the
            // other init methods stay as they were.
            btnCancel.text = cancel
            btnConfirm.text = confirm
        }

        /**
         * 初始化操作选项
         * @param cancel 取消操作
         * @param textColorId 按钮字体颜色
         */
        fun initCancelAction(
            cancel: String? = "取消",
            textColorId: Int = R.color.text_color_main
        ) = apply {
            // Hiding the cancel button also hides the divider and switches the confirm button to a
            // second background selector. This way the single remaining button does not keep the
            // two-button styling.
            if (TextUtils.isEmpty(cancel)) {
                btnCancel.visibility = View.GONE
                viewVerticalDivision.visibility = View.GONE
                btnConfirm.setBackgroundResource(R.drawable.selector_dialog_btn_confirm2)
            } else {
                btnCancel.visibility = View.VISIBLE
                btnCancel.text = cancel
                // textColorId is a colour resource id, resolved here into an actual colour through
                // ContextCompat.
                btnCancel.setTextColor(ContextCompat.getColor(context, textColorId))
                // Restores the default confirm background, so a later call with a non-empty label
                // undoes the change made in the empty case.
                btnConfirm.setBackgroundResource(R.drawable.selector_dialog_btn_confirm)
            }
        }

        /**
         * 初始化操作选项
         * @param confirm 确定操作
         * @param textColorId 按钮字体颜色
         */
        fun initConfirmAction(
            confirm: String? = "确定",
            textColorId: Int = R.color.text_color_n
        ) = apply {
            // Hiding the confirm button hides the divider but leaves the cancel button's
            // background unchanged.
            if (TextUtils.isEmpty(confirm)) {
                btnConfirm.visibility = View.GONE
                viewVerticalDivision.visibility = View.GONE
            } else {
                btnConfirm.visibility = View.VISIBLE
                btnConfirm.text = confirm
                btnConfirm.setTextColor(ContextCompat.getColor(context, textColorId))
            }
        }

        fun setOnActionClickListener(listener: OnActionClickListener) = apply {
            onActionClickListener = listener
        }

    }
}
