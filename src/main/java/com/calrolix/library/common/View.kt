/*
 * Adds view helpers: click throttling that keeps the last accepted click time per listener,
 * copying text to the clipboard, blurred text, and ending a refresh layout's refresh and load-more
 * together.
 */
package com.calrolix.library.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.BlurMaskFilter
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshLayout

//防止重复点击：同一个 View 两次点击间隔不足 interval 毫秒时忽略后一次
fun View.clickNoRepeat(interval: Long = 500, action: (View) -> Unit) {
    // Captured by this listener alone, so each clickNoRepeat call keeps its own time; with
    // interval 500, clicks at 1000 and 1300 run the action once, and a click at 1600 runs it
    // again.
    var lastClickTime: Long? = null
    setOnClickListener {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
        val now = SystemClock.elapsedRealtime()
        // The first click always passes, whatever the clock reads.
        if (lastClickTime == null || now - lastClickTime!! >= interval) {
            lastClickTime = now
            action(it)
        }
    }
}

//多个 View 设置同一个防重复点击事件
fun setNoRepeatClick(vararg views: View, onClick: (View) -> Unit) {
    views.setNoRepeatClick(onClick)
}

//多个 View 设置同一个防重复点击事件 (arrayOf 不同控件时数组在运行时是 Object[])
@JvmName("setNoRepeatClickOnArray")
fun Array<*>.setNoRepeatClick(onClick: (View) -> Unit) {
    // Every element must be a View, or the cast throws ClassCastException.
    for (view in this) {
        (view as View).clickNoRepeat(action = onClick)
    }
}

//结束刷新和加载更多
fun RefreshLayout.smartDismiss() {
    finishRefresh()
    finishLoadMore()
}

@JvmName("smartDismissLayout")
fun smartDismiss(refreshLayout: RefreshLayout) = refreshLayout.smartDismiss()

//复制文字到剪贴板
fun View.copy(text: String?) {
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    manager.setPrimaryClip(ClipData.newPlainText(null, text))
}

//显示模糊的文字
fun TextView.blur(text: String?) {
    this.text = text
    // Mask filters are drawn only in software.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    // The blur radius is a third of the text size, so 42px text blurs by 14px.
    paint.maskFilter = BlurMaskFilter(textSize / 3, BlurMaskFilter.Blur.NORMAL)
}
