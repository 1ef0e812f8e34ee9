/*
 * A text button that counts down from 60 seconds by posting itself as a Runnable once per second.
 * start saves the current text and colors, disables the view and calls run at once. run writes the
 * remaining seconds until the count reaches 0; then stop restores the saved text and colors and
 * enables the view again.
 */
package com.wellenia.mask.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 验证码倒计时按钮: start 后显示 "N秒" + 后缀并不可点击, 结束后恢复原文字和颜色
 */
class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), Runnable {

    /** 倒计时总秒数 */
    private val totalSecond = 60

    private var currentSecond = 0
    private var suffix = ""
    private var recordText: CharSequence? = null
    private var recordColors: ColorStateList? = null

    fun start(color: Int, suffix: String) {
        this.suffix = suffix
        recordText = text
        recordColors = textColors
        setTextColor(color)
        isEnabled = false
        currentSecond = totalSecond
        // Drops any pending tick, so a restart never leaves two chains of callbacks.
        removeCallbacks(this)
        run()
    }

    private fun stop() {
        removeCallbacks(this)
        currentSecond = 0
        text = recordText
        recordColors?.let { setTextColor(it) }
        isEnabled = true
    }

    override fun run() {
        if (currentSecond == 0) {
            stop()
        } else {
            // The label is written before the decrement. Starting from 60, the first label reads
            // 60s plus the suffix, and stop runs on the 61st call, 60 seconds after start.
            text = "${currentSecond}s$suffix"
            currentSecond--
            postDelayed(this, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks when the view leaves the window. The text and enabled state stay as they
        // were at that moment.
        removeCallbacks(this)
        super.onDetachedFromWindow()
    }
}
