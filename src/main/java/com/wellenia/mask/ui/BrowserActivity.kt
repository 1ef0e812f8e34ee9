/*
 * Shows a web page in a BrowserView whose url comes from the launching bundle. init wires the back
 * button, puts the status layout into loading, and installs the two inner clients before loading
 * the url. Page events then drive the progress bar, title, pull-to-refresh and status layout from
 * the first load onward. Lifecycle calls and the back key are forwarded to the BrowserView.
 */
package com.wellenia.mask.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.widget.BrowserView
import com.calrolix.library.widget.HintLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseActivity

class BrowserActivity : MaskBaseActivity(), StatusAction {

    override fun getLayoutId() = R.layout.activity_browser

    override fun init(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.ivActionBarBack).clickNoRepeat {
            finish()
        }

        // Loading stays shown until onPageFinished calls showComplete; with no url in the bundle
        // nothing loads and nothing here clears it.
        showLoading()

        findViewById<BrowserView>(R.id.browserView).setBrowserViewClient(MyBrowserViewClient())
        findViewById<BrowserView>(R.id.browserView).setBrowserChromeClient(
            MyBrowserChromeClient(findViewById(R.id.browserView))
        )

        getBundle()?.getString("url")?.apply {
            findViewById<BrowserView>(R.id.browserView).loadUrl(this)
        }
    }

    override fun onResume() {
        findViewById<BrowserView>(R.id.browserView).onResume()
        super.onResume()
    }

    override fun onPause() {
        findViewById<BrowserView>(R.id.browserView).onPause()
        super.onPause()
    }

    override fun onDestroy() {
        findViewById<BrowserView>(R.id.browserView).onDestroy()
        super.onDestroy()
    }

    /**
     * Used as the retry action of the error view that MyBrowserViewClient shows.
     */
    internal fun reload(){
        findViewById<BrowserView>(R.id.browserView).reload()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first steps through the page history, and only when there is none does the key fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<BrowserView>(R.id.browserView).canGoBack()) {
            findViewById<BrowserView>(R.id.browserView).goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getHintLayout(): HintLayout {
        return findViewById(R.id.hint_layout)
    }

    inner class MyBrowserViewClient: BrowserView.BrowserViewClient(){
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // The error view is shown through post, with a retry that reloads the current page.
            post {
                showError {
                    reload()
                }
            }
        }
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            findViewById<ProgressBar>(R.id.browserProgress).visibility = View.VISIBLE
        }
        /**
         * Ends a load in all indicators at once: hides the progress bar, stops any running
         * pull-to-refresh and calls showComplete.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            findViewById<ProgressBar>(R.id.browserProgress).visibility = View.GONE
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            showComplete()
        }
    }

    inner class MyBrowserChromeClient(view: BrowserView): BrowserView.BrowserChromeClient(view){
        override fun onReceivedTitle(view: WebView?, title: String?) {
            // A null title leaves the previous title in place.
            title?.apply {
                findViewById<AppCompatTextView>(R.id.tvTitle).text = this
            }
        }
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            findViewById<ProgressBar>(R.id.browserProgress).progress = newProgress
        }
    }

}
