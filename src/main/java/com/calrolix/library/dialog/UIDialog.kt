/*
 * Builds a titled dialog from a fixed layout, with a frame that takes caller-supplied content. The
 * title and frame views are found once in the constructor and reused by the setters.
 */
package com.calrolix.library.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.calrolix.library.R
import com.calrolix.library.base.BaseDialog

/**
 * 通用对话框：标题、自定义内容和取消/确定两个按钮（id 为 tv_ui_cancel、tv_ui_confirm），
 * 按钮的点击由调用者通过 setOnClickListener(id, listener) 设置
 */
class UIDialog {

    class Builder(context: Context?) : BaseDialog.Builder<Builder>(context) {

        private val tvTitle: TextView
        private val flContainer: FrameLayout

        init {
            // Must run before the findViewById calls below, which search the content view set
            // here.
            setContentView(R.layout.calrolix_ui_dialog)
            setAnimStyle(BaseDialog.ANIM_IOS)

            tvTitle = findViewById(R.id.tvTitle)
            flContainer = findViewById(R.id.calrolixUiContainer)
        }

        /**
         * 设置标题
         */
        fun setTitle(title: CharSequence?) = apply {
            tvTitle.text = title
        }

        /**
         * 设置自定义内容
         */
        fun setCustomView(view: View) = apply {
            // Adds to any views already in the frame, so calling it twice stacks both.
            flContainer.addView(view)
        }
    }
}
