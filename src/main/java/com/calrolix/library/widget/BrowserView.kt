/*
 * Wraps WebView with setters that accept only its own client types, and a teardown that detaches
 * and destroys the view.
 */
package com.calrolix.library.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 浏览器 View
 */
open class BrowserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Accepts only BrowserViewClient, so any client set through here is one of its subclasses.
     */
    fun setBrowserViewClient(client: BrowserViewClient) {
        webViewClient = client
    }

    fun setBrowserChromeClient(client: BrowserChromeClient) {
        webChromeClient = client
    }

    /**
     * 销毁，页面关闭时调用
     */
    fun onDestroy() {
        // Stops loading and detaches from the parent before destroy(), so the destroyed view is no
        // longer in the hierarchy.
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        destroy()
    }

    /**
     * 页面回调，子类按需重写
     */
    open class BrowserViewClient : WebViewClient()

    /**
     * 浏览器回调（标题、进度），子类按需重写
     */
    open class BrowserChromeClient(view: BrowserView) : WebChromeClient()
}
