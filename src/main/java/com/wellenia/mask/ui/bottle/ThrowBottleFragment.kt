/*
 * Screen for writing and sending a text bottle. On init it opens the keyboard, wires the send key
 * and the top-bar buttons to throwBottle, and subscribes to the view model's error and success
 * responses. throwBottle checks the trimmed text, hides the keyboard, shows a lazily built loading
 * dialog and asks the view model to send it. A success response closes the dialog, shows the
 * returned text as a tip and navigates back after a delay; an error response is handled and the
 * dialog closed.
 */
package com.wellenia.mask.ui.bottle

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentBottleThrowBinding
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.viewmodel.BottleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * description 扔瓶子的界面
 */
class ThrowBottleFragment : MaskBaseFragment<FragmentBottleThrowBinding>() {

    private val viewModel by viewModel<BottleViewModel>()

    override fun getLayoutId() = R.layout.fragment_bottle_throw

    /**
     * Stays null until the first showLoadingDialog, so hideLoadingDialog before any send does
     * nothing.
     */
    private var loadingDialog: QMUITipDialog? = null

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        showSoftInputDelay(binding.etContent)
        // With horizontal scrolling off the text wraps, so the 5-line limit yields a multi-line
        // box.
        binding.etContent.setHorizontallyScrolling(false)
        binding.etContent.maxLines = 5
        binding.etContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                throwBottle()
            }
            // Returning true consumes every editor action, not only send.
            true
        }

        onClick()
        observe()
    }

    private fun observe() {
        viewModel.run {
            errorResponse.observe(this@ThrowBottleFragment, Observer<ErrorBean> {
                handleErrorResponse(it)
                hideLoadingDialog()
            })

            throwBottleResponse.observe(this@ThrowBottleFragment, Observer<String> {
                hideLoadingDialog()
                showSuccessTipDialog(it)
                navigateBackDelay()
            })
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        binding.tvActionBarThrow.clickNoRepeat {
            throwBottle()
        }
    }

    private fun throwBottle() {
        val content =
            binding.etContent.text.toString().trim()
        // Input of only spaces trims to empty, so it is rejected before any request is made.
        if (TextUtils.isEmpty(content)) {
            toast("请输入内容")
            return
        }
        hideSoftInput()

        showLoadingDialog()
        viewModel.throwCustomBottle(content)
    }

    private fun showLoadingDialog() {
        // Built once and reused for every later send.
        if (loadingDialog == null) {
            loadingDialog =
                QMUITipDialog.Builder(mContext)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
