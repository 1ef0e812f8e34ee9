/*
 * Shows a paged, pull-to-refresh list of plots of one type, loading the first page lazily when the
 * fragment first becomes visible. Refresh and load-more both go through requestData with the
 * shared currentPage, and the recommendPlotList observer either replaces or appends adapter data,
 * then advances currentPage while pages remain. Tapping a row opens the detail screen with the
 * plot id as a string. Tapping the collection icon asks the view model to flip the collect flag,
 * and the collectPlot observer patches the matching rows in place.
 */
package com.wellenia.mask.ui.plot

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import com.calrolix.library.utils.Param
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.widget.HintLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.databinding.FragmentPlotListBinding
import com.wellenia.mask.ui.plot.adapter.PlotAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.PlotViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class PlotListFragment() :
    MaskLazyBaseFragment<FragmentPlotListBinding>(),
    StatusAction, OnRefreshLoadMoreListener, OnItemClickListener,
    OnItemChildClickListener {

    // A page restored by the system gets no constructor arguments, so they are kept in arguments
    constructor(type: Int) : this() {
        arguments = bundleOf("type" to type)
    }

    @Param
    private var type = 0
    private val viewModel: PlotViewModel by viewModel()
    /**
     * Built lazily, so the adapter takes whatever type holds when it is first touched in init, not
     * at construction.
     */
    private val plotAdapter: PlotAdapter by lazy {
        PlotAdapter(type)
    }
    /**
     * Holds the next page to request: reset to 1 by refresh, and otherwise set from the server's
     * current page plus one.
     */
    private var currentPage = 1
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.apply {
            smartRefreshLayout.setOnRefreshLoadMoreListener(this@PlotListFragment)
            plotAdapter.setOnItemClickListener(this@PlotListFragment)
            // The view id must be registered here, or onItemChildClick never fires for the
            // collection icon.
            plotAdapter.addChildClickViewIds(R.id.ivCollection)
            plotAdapter.setOnItemChildClickListener(this@PlotListFragment)
            LinearDecoration(mContext, 1).run {
                recyclerView.addItemDecoration(this)
            }
            recyclerView.adapter = plotAdapter
        }
        observe()
    }

    private fun observe() {
        viewModel.run {
            // On failure the loading state is still cleared with showComplete, even on the first
            // load.
            errorResponse.observe(this@PlotListFragment, {
                binding.smartRefreshLayout.smartDismiss()
                handleErrorResponse(it)
                showComplete()
            })
            recommendPlotList.observe(this@PlotListFragment, { plotList ->
                binding.smartRefreshLayout.smartDismiss()
                currentPage = plotList.current
                // Page 1 replaces the whole list, so a refresh drops stale rows; later pages are
                // appended.
                if (currentPage == 1) {
                    if (plotList.records.isEmpty()) {
                        showEmpty()
                    } else {
                        showComplete()
                    }
                    plotAdapter.setList(plotList.records)
                } else {
                    showComplete()
                    plotAdapter.addData(plotList.records)
                }
                // For example, current 2 of 3 pages appends and sets currentPage to 3; current 3
                // of 3 leaves it at 3 and shows no-more-data.
                if (currentPage < plotList.pages) {
                    currentPage++
                } else {// last page reached
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            })
            collectPlot.observe(this@PlotListFragment, {
                // Every row with a matching id is updated, and passing a payload lets the adapter
                // rebind just that row.
                plotAdapter.data.forEachIndexed { index, plotBean ->
                    if (it.plotId == plotBean.id) {
                        plotBean.isCollect = it.isCollect
                        plotAdapter.notifyItemChanged(
                            index,
                            104
                        )
                    }
                }
            })
        }
    }

    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_plot_list
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val plotBean = plotAdapter.data[position]
        val bundle = Bundle().apply {
            putString("plotId", plotBean.id.toString())
        }
        navigate(R.id.action_plotMainFragment_to_plotDetailFragment, bundle)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val plot = plotAdapter.data[position]
        when (view.id) {
            R.id.ivCollection -> {
                // A value of 1 becomes 0; any other value becomes 1.
                val collect = if (plot.isCollect == 1) 0 else 1
                viewModel.collectPlot(plot.id, collect)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the response take the replace branch in the observer.
        currentPage = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Uses the page number already advanced by the previous response.
        requestData()
    }

    override fun lazyInit() {
        showLoading()
        requestData()
    }

    private fun requestData() {
        viewModel.getRecommendPlotList(type, currentPage)
    }
}
