/*
 * Shows a paged, pull-to-refresh list of plots and lets the user publish a recruit for the
 * selected plot. init wires the refresh layout, adapter and observers, then loads page 1. Refresh
 * and load-more both request currentPage. The list observer replaces or appends records and
 * advances currentPage. Errors and results both dismiss the refresh indicator, and a successful
 * publish shows the returned message and navigates back.
 */
package com.wellenia.mask.ui.plot

import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentInterestingPlotBinding
import com.wellenia.mask.ui.plot.adapter.InterestingPlotAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.PlotViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InterestingPlotFragment : MaskBaseFragment<FragmentInterestingPlotBinding>(),
    StatusAction, OnRefreshLoadMoreListener {

    private val viewModel by viewModel<PlotViewModel>()

    private val adapter: InterestingPlotAdapter by lazy { InterestingPlotAdapter() }

    /**
     * Page number sent with the next request: it is reset to 1 on refresh, taken from each
     * response's current page, and then advanced by one while more pages remain.
     */
    private var currentPage = 1

    override fun getLayoutId(): Int? {
        return R.layout.fragment_interesting_plot
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)

        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.addItemDecoration(LinearDecoration(mContext, LinearLayoutManager.VERTICAL))

        initData()

        observe()

        onClick()
    }

    private fun initData() {
        showLoading()
        requestData()
    }

    private fun observe() {
        // Both spinners are cleared here so that a failed request does not leave the loading state
        // on screen.
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
            binding.smartRefreshLayout.smartDismiss()
            showComplete()
        }
        viewModel.interestingPlotList.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            currentPage = it.current
            // Page 1 replaces the list and picks the empty or content hint, while later pages only
            // append. For example, current=2 with pages=3 appends and sets currentPage to 3, but
            // current=3 with pages=3 stops load-more.
            if (currentPage == 1) {
                if (it.records.isEmpty()) {
                    showEmpty()
                } else {
                    showComplete()
                }
                adapter.setList(it.records)
            } else {
                showComplete()
                adapter.addData(it.records)
            }
            // Point at the next page for load-more, or stop when the last page is reached
            if (currentPage < it.pages) {
                currentPage += 1
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.newMemberPublishRecruit.observe(this) {
            toast(it)
            navigateBack()
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.btnRelease.clickNoRepeat {
            // A selectedPosition of -1 means no plot is chosen, so a toast is shown and no request
            // is sent.
            if (adapter.selectedPosition == -1) {
                toast("请选择剧情")
                return@clickNoRepeat
            }
            val item = adapter.data[adapter.selectedPosition]
            viewModel.newMemberPublishRecruit(item.id)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarting at page 1 makes the observer replace the list instead of appending to it.
        currentPage = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Relies on the list observer having already moved currentPage to the next page.
        requestData()
    }

    private fun requestData() {
        viewModel.getInterestingPlotList(currentPage)
    }

    override fun getHintLayout(): HintLayout {
            return binding.hintLayout
        }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar
            .with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
