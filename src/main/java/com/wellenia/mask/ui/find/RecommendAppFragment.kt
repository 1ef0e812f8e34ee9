/*
 * Shows a pull-to-refresh list of recommended apps and offers a download when a row's open button
 * is tapped. init wires the refresh listener and the tvOpen child click, registers the LiveData
 * observers, then shows loading and asks MainViewModel for the list. Results and errors arrive
 * only through those observers, which switch the hint layout between the empty, complete and error
 * states. Confirming the dialog hands the app's Android URL to ApkDownloadManager.
 */
package com.wellenia.mask.ui.find

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.widget.HintLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.RecommendAppBean
import com.wellenia.mask.databinding.FragmentRecommendAppBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.find.adapter.RecommendAppAdapter
import com.wellenia.mask.utils.ApkDownloadManager
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecommendAppFragment :
    MaskBaseFragment<FragmentRecommendAppBinding>(),
    StatusAction,
    OnRefreshListener,
    OnItemChildClickListener {

    private val viewModel: MainViewModel by viewModel()
    private val adapter by lazy { RecommendAppAdapter() }

    override fun getLayoutId(): Int? = R.layout.fragment_recommend_app

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.apply {
            smartRefreshLayout.setOnRefreshListener(this@RecommendAppFragment)

            adapter.apply {
                addChildClickViewIds(R.id.tvOpen)
                setOnItemChildClickListener(this@RecommendAppFragment)
            }
            recyclerView.adapter = adapter
        }
        onClick()
        // Observers are attached before the first request, and showLoading runs first, so the
        // loading state stays visible until a response or error arrives.
        observe()
        showLoading()
        requestData()
    }

    private fun observe() {
        viewModel.also {
            // Every error goes through handleErrorResponse and then replaces the content with the
            // error state.
            it.errorResponse.observe(this) { errorResponse ->
                handleErrorResponse(errorResponse)
                // Retry: show loading again and reload the list
                showError {
                    showLoading()
                    requestData()
                }
            }

            it.recommendAppResponse.observe(this) { recommendApps ->
                binding.smartRefreshLayout.smartDismiss()
                // The list is set even when it is empty, so a refresh that returns zero apps
                // clears the old rows as well as showing the empty state.
                if (recommendApps.isEmpty()) {
                    showEmpty()
                } else {
                    showComplete()
                }
                adapter.setList(recommendApps)
            }
        }
    }

    private fun onClick() {
        binding.apply {
            ivActionBarBack.clickNoRepeat { navigateBack() }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The parameter named adapter shadows the property, so the property is read through this
        // to index its data by position.
        val recommendAppBean = this.adapter.data[position]
        when (view.id) {
            R.id.tvOpen -> {
                showDownloadAppDialog(recommendAppBean)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Unlike the retry path, a refresh does not call showLoading, because the refresh header
        // already shows progress.
        requestData()
    }

    fun requestData() {
        viewModel.getRecommendAppList()
    }

    private fun showDownloadAppDialog(recommendAppBean: RecommendAppBean) {
        CustomDialog.Builder(mContext)
            .initData("下载${recommendAppBean.title}", recommendAppBean.describe)
            .initConfirmAction("下载")
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onConfirmClick() {
                    // The download starts only after confirmation; onPrepare shows a toast, and
                    // onSuccess only logs the path.
                    ApkDownloadManager(mContext, recommendAppBean.androidTargetUrl)
                        .setListener(object : ApkDownloadManager.AndroidDownloadManagerListener {
                            override fun onPrepare() {
                                toast("正在下载，请稍等，完成后自动安装")
                            }

                            override fun onSuccess(path: String) {
                                LogUtils.d("安装包下载完成, 开始安装$path")
                            }

                            override fun onFailed(throwable: Throwable) {
                            }
                        })
                        .download()
                }
            })
            .show()
    }

    /**
     * StatusAction draws its loading, empty, error and complete states in this layout.
     */
    override fun getHintLayout(): HintLayout = binding.hintLayout
}
