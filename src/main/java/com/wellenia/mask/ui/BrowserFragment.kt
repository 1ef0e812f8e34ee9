/*
 * Fragment version of the in-app browser, bound through FragmentBrowserBinding. The url field
 * marked @Param is loaded into the BrowserView once both clients are set. Page events then update
 * the progress bar, title, refresh layout and status layout, and lifecycle calls are forwarded to
 * the view. The back arrow leaves through navigateBack instead of finishing an activity.
 */
package com.wellenia.mask.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.utils.Param
import com.calrolix.library.widget.BrowserView
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentBrowserBinding

class BrowserFragment: MaskBaseFragment<FragmentBrowserBinding>(), StatusAction {

    override fun getLayoutId() = R.layout.fragment_browser

    @Param
    private var url: String? = null

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        onClick()

        // Cleared only by showComplete in onPageFinished; a null url leaves the loading state on.
        showLoading()

        binding.browserView.setBrowserViewClient(MyBrowserViewClient())
        binding.browserView.setBrowserChromeClient(MyBrowserChromeClient(binding.browserView))

        url?.apply {
            binding.browserView.loadUrl(this)
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    /**
     * Each lifecycle call reaches the BrowserView before the base fragment's own handling.
     */
    override fun onResume() {
        binding.browserView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.browserView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.browserView.onDestroy()
        super.onDestroy()
    }

    private fun reload(){
        binding.browserView.reload()
    }

    override fun getHintLayout() = binding.hintLayout

    /**
     * Keeps the action bar below the status bar and colours the status bar; the settings take
     * effect only at init(), so it stays the last call.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this)
        bar.titleBarMarginTop(R.id.actionBar)
        bar.statusBarColor(R.color.bg_color_main)
        bar.init()
    }

    inner class MyBrowserViewClient: BrowserView.BrowserViewClient(){
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // On a load error, the error view is queued through post with a retry that calls
            // reload.
            post {
                showError {
                    reload()
                }
            }
        }
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            binding.browserProgress.visibility = View.VISIBLE
        }
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.browserProgress.visibility = View.GONE
            binding.refreshLayout.finishRefresh()
            showComplete()
        }
    }

    inner class MyBrowserChromeClient(view: BrowserView): BrowserView.BrowserChromeClient(view){
        /**
         * A null title keeps the current action bar text.
         */
        override fun onReceivedTitle(view: WebView?, title: String?) {
            title?.apply {
                binding.tvActionBarTitle.text = this
            }
        }
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            binding.browserProgress.progress = newProgress
        }
    }

}
