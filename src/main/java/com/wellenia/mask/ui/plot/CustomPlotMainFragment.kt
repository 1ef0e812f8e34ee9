/*
 * Shows a paged list of custom plots with pull-to-refresh and load-more, and lets the user open a
 * plot, toggle its collection state or delete it from a long-press popup. Click and refresh
 * callbacks call PlotViewModel, and results come back through LiveData observers registered in
 * observe(), which update the adapter, the refresh layout and the hint layout. currentPage is
 * shared between the list observer and requestData(): the observer advances it after each page so
 * the next load-more asks for the following page. lazyInit() issues the first request, after
 * init() has already registered the observers.
 */
package com.wellenia.mask.ui.plot

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.bean.response.PlotBean
import com.wellenia.mask.databinding.FragmentCustomPlotMainBinding
import com.wellenia.mask.ui.plot.adapter.PlotAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.PlotViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

//自定义main页面
class CustomPlotMainFragment : MaskLazyBaseFragment<FragmentCustomPlotMainBinding>(),
    StatusAction,
    OnRefreshLoadMoreListener,
    OnItemClickListener,
    OnItemChildClickListener,
    OnItemLongClickListener {
    private val viewModel: PlotViewModel by viewModel()

    //Popup条件弹窗
    private var conditionPopup: QMUIPopup? = null

    /**
     * Created once; its data list is the lookup the click handlers index by position, so it must
     * stay in step with what the RecyclerView shows.
     */
    private val plotAdapter by lazy { PlotAdapter(4) }

    /**
     * Holds the page the next request will ask for, not the page last shown; the list observer
     * advances it and onRefresh resets it to 1.
     */
    private var currentPage = 1

    override fun getLayoutId() = R.layout.fragment_custom_plot_main

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)

        plotAdapter.run {
            setOnItemClickListener(this@CustomPlotMainFragment)
            // Child clicks are only dispatched for registered view ids, so without this the
            // collection icon would never reach onItemChildClick.
            addChildClickViewIds(R.id.ivCollection)
            setOnItemChildClickListener(this@CustomPlotMainFragment)
            setOnItemLongClickListener(this@CustomPlotMainFragment)
        }
        val decoration = LinearDecoration(mContext, 1)
        binding.recyclerView.run {
            addItemDecoration(decoration)
            adapter = plotAdapter
        }

        observe()
        onClick()
    }

    private fun observe() {
        //接收发布成功的情节
        viewModel.defUI.msgEvent.observe(this, Observer {
            // Only the "createPot" message is acted on; it refreshes the list so a newly published
            // plot appears, and any other message is ignored.
            when (it.msg) {
                "createPot" -> {
                    binding.smartRefreshLayout.autoRefresh()
                }
                else -> {
                }
            }
        })
        // On failure the refresh or load-more spinner is stopped and the loading state cleared,
        // otherwise the layout would stay in its busy state.
        viewModel.errorResponse.observe(this, Observer {
            handleErrorResponse(it)
            binding.smartRefreshLayout.smartDismiss()
            showComplete()
        })

        viewModel.recommendPlotList.observe(this, Observer {
            binding.smartRefreshLayout.smartDismiss()
            //数据初始化
            currentPage = it.current
            // Page 1 replaces the whole list, so a refresh drops stale rows; an empty first page
            // shows the no-data hint instead of an empty list.
            if (currentPage == 1) {
                if (it.records.isEmpty()) {
                    showLayout(
                        R.drawable.icon_hint_no_data,
                        R.string.no_custom_plot,
                        null
                    )
                } else {
                    showComplete()
                }
                plotAdapter.setList(it.records)
            } else {
                showComplete()
                plotAdapter.addData(it.records)
            }
            // With current 1 and pages 3, currentPage becomes 2 and the next onLoadMore asks for
            // page 2; once current reaches 3, load-more is closed with no more data.
            if (currentPage < it.pages) {
                currentPage++
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        })

        viewModel.collectPlot.observe(this, Observer {
            // Every row whose id matches the response is updated, so duplicates of the same plot
            // all change together.
            plotAdapter.data.forEachIndexed { index, any ->
                val plotBean = any as PlotBean
                if (it.plotId == plotBean.id) {
                    plotBean.isCollect = it.isCollect
                    // Passes a payload so the adapter can do a partial rebind of that row rather
                    // than a full one.
                    plotAdapter.notifyItemChanged(index, 104)
                }
            }
        })

        viewModel.deleteMyPlotResponse.observe(this, Observer {
            toast(it.message)
            // Removes by the position captured when the popup opened, so it relies on the list not
            // having changed since the long press.
            plotAdapter.removeAt(it.position)
            if (plotAdapter.data.isEmpty()) {
                showLayout(
                    R.drawable.icon_hint_no_data,
                    R.string.no_custom_plot,
                    null
                )
            }
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.ivActionBarCustom.clickNoRepeat {
            navigate(R.id.action_customPlotMainFragment_to_customizePlotStepOneFragment)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val plotBean = plotAdapter.data[position]
        val bundle = Bundle()
        // The id is passed as a string under the "plotId" key for the detail screen to read.
        bundle.putString("plotId", plotBean.id.toString())
        navigate(R.id.action_customPlotMainFragment_to_plotDetailFragment, bundle)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val plotBean = plotAdapter.data[position]
        when (view.id) {
            // A state of 1 becomes 0; null or any other value becomes 1, so an unknown state is
            // treated as not collected.
            R.id.ivCollection -> {
                //切换收藏状态
                val targetState =
                    if (plotBean.isCollect != null && plotBean.isCollect == 1) 0 else 1
                viewModel.collectPlot(plotBean.id, targetState)
            }
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val plotBean = plotAdapter.data[position]
        showConditionPopup(view, plotBean.id, position)
        // Returning true marks the long press as handled.
        return true
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarting at page 1 makes the observer replace the list rather than append to it.
        currentPage = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData()
    }

    override fun lazyInit() {
        // Shows the loading state before the first request; the list or error observer later
        // clears it.
        showLoading()
        requestData()
    }

    private fun requestData() {
        viewModel.getRecommendPlotList(4, currentPage)
    }

    private fun showConditionPopup(view: View, plotId: Long, position: Int) {
        val adapter = ArrayAdapter(
            mContext,
            R.layout.item_pop_delete,
            arrayListOf("删除")
        )
        // The popup's single entry deletes the pressed plot, and the reference is kept so the item
        // listener can dismiss it.
        conditionPopup = QMUIPopups.listPopup(
            mContext,
            120f.dp2px(),
            150f.dp2px(),
            adapter,
            AdapterView.OnItemClickListener { _, _, _, _ ->
                conditionPopup?.dismiss()
                viewModel.deleteCustomPlot(position, plotId)
            })
            .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
            .preferredDirection(QMUIPopup.DIRECTION_TOP)
            .shadow(true)
            .dimAmount(0.6f)
            .arrow(true)
            .skinManager(QMUISkinManager.defaultInstance(context))
            .show(view)
    }

    /**
     * Supplies the view that the status calls such as showLayout and showComplete draw into.
     */
    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Pushes the action bar below the status bar and tints the status bar to match the main
        // background.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
