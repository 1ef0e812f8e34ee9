package com.calrolix.library.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 显示富文本（HTML）的浏览器 View，内容由 loadDataWithBaseURL 加载
 */
class RichTextBrowserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BrowserView(context, attrs)
