/*
 * Lets the user write and submit a plot contribution. A tip dialog opens first, and its confirm
 * button focuses the title field with a delayed keyboard. A watcher keeps a live character count
 * of the body. The publish button checks both fields before passing them to PlotViewModel. A
 * loading dialog stays up between that call and whichever of the view model's two LiveData streams
 * answers, error or success, and both observers dismiss it.
 */
package com.wellenia.mask.ui.plot

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentContributeReleaseBinding
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.ReleasePlotTipDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.viewmodel.PlotViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 发布投稿
 */
class ReleaseContributeFragment : MaskBaseFragment<FragmentContributeReleaseBinding>() {

    override fun getLayoutId(): Int? = R.layout.fragment_contribute_release

    /**
     * Created on first access without synchronization, which holds because init, the observers and
     * the click handlers that reach it all run on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PlotViewModel>()
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        ReleasePlotTipDialog.Builder(mContext)
            .setOnButtonClickListener(object : ReleasePlotTipDialog.OnButtonClickListener {
                override fun onConfirmClick(dialog: BaseDialog) {
                    showSoftInputDelay(binding.etTitle)
                }
            }).show()

        // Runs after each edit, so the counter shows the untrimmed body length, including spaces
        // that the publish check later trims away.
        binding.etContent.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvWordsNumber.text = s?.length.toString()
            }
        })

        onClick()

        observe()
    }

    private fun observe() {

        // A failed submit must also close the loading dialog opened by the publish button, or the
        // spinner would stay on screen.
        viewModel.errorResponse.observe(this, Observer<ErrorBean> {
            handleErrorResponse(it)
            hideLoadingDialog()
        })

        // On success the response is toasted and the screen is left through navigateBackDelay
        // rather than at once.
        viewModel.contributePlotResponse.observe(this, Observer {
            hideLoadingDialog()
            it.toast()
            navigateBackDelay()
        })
    }


    private fun onClick() {

        binding.ivActionBarBack.clickNoRepeat {
            hideSoftInput()
            // Only the body decides whether to ask: with empty content the screen closes directly,
            // even if a title was typed.
            if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                navigateBack()
            } else {
                CustomDialog.Builder(context).initData(content = "还未提交，确定退出？")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            navigateBack()
                        }
                    }).show()
            }
        }

        binding.btnActionBarPublish.clickNoRepeat {
            // Trimming first means a title of only spaces counts as empty; the body is checked
            // only once the title passes.
            val title = binding.etTitle.text.toString().trim()

            if (TextUtils.isEmpty(title)) {
                "请输入标题".toast()
                return@clickNoRepeat
            }

            val content = binding.etContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                "请输入内容".toast()
                return@clickNoRepeat
            }
            // Shown before the request so that one of the two observers in observe can dismiss it.
            showLoadingDialog()
            viewModel.contributePlot(title, content)
        }

    }


    /**
     * 显示加载对话框
     */
    private var loadingDialog: QMUITipDialog? = null

    private fun showLoadingDialog() {
        // Built on the first submit and reused on later ones.
        if (loadingDialog == null)
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        loadingDialog?.show()
    }

    /**
     * 关闭加载对话框
     */
    private fun hideLoadingDialog() {
        // Does nothing if no submit has created the dialog yet.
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
