/*
 * Shows the user's own published plots in a paged, pull-to-refresh list, with a delete button on
 * each row and tap-to-open detail. `init` binds the refresh layout and adapter listeners,
 * registers the view-model observers, then requests the first page. `currentPage` is shared by the
 * refresh and load-more callbacks and by the list observer, which resets it from the server's page
 * number and advances it while pages remain. Deletes and like changes come back through the view
 * model and are applied to adapter rows by position.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.ContributePlotPraiseResultBean
import com.wellenia.mask.databinding.FragmentMyPublishedPlotBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.mine.adapter.MyPublishedPlotAdapter
import com.wellenia.mask.viewmodel.MineViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

import kotlin.LazyThreadSafetyMode

/**
 * @ClassName MyPublishedPlotFragment
 * @Description 投稿 - 我发布的剧情
 */
class MyPublishedPlotFragment :
    MaskBaseFragment<FragmentMyPublishedPlotBinding>(), // 基类
    StatusAction, // 显示：加载状态的接口
    OnRefreshLoadMoreListener, // 上拉加载下拉刷新监听
    OnItemChildClickListener, // Item内容点击的监听
    OnItemClickListener
// Item点击的监听
{

    // Unsynchronized lazy; it is read only from lifecycle, observer and click callbacks, which run
    // on the main thread.
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MineViewModel>()
    } // 获取ViewModel

    private val adapter by lazy {
        MyPublishedPlotAdapter()
    } // Adapter

    // Holds the page number the next request will ask for: 1 at start and after a refresh,
    // otherwise one past the last page received.
    private var currentPage = 1 // 当前页数

    override fun getLayoutId(): Int? {
        return R.layout.fragment_my_published_plot
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // 绑定 SmartRefreshLayout，并设置其监听
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)

        // 绑定 Adapter，并设置其监听，包括 Item 点击的监听和删除按钮点击的监听
        adapter.apply {
            addChildClickViewIds(R.id.tvDelete)
            setOnItemChildClickListener(this@MyPublishedPlotFragment)
            setOnItemClickListener(this@MyPublishedPlotFragment)
        }
        binding.recyclerView.adapter = adapter

        observe()

        onClick()

        requestData()
    }

    private fun observe() {
        // 收到点赞、取消点赞消息
        viewModel.defUI.msgEvent.observe(this, Observer { message ->
            when (message.msg) {
                // 点赞、取消点赞
                "modifyPlotLike" -> {
                    val result = message.obj as ContributePlotPraiseResultBean
                    // `getOrNull` drops results for positions that no longer exist, for example
                    // after a row was removed.
                    val plot = adapter.data.getOrNull(result.position)
                    // The id check makes sure the row at that position is still the plot the
                    // result refers to before the row is changed.
                    if (plot != null && plot.id == result.plotId) {
                        plot.isLike = result.isLike
                        // Adjusts the local count instead of reloading: a plot with 5 likes
                        // becomes 6 when `isLike` turns 1 and 4 otherwise.
                        plot.likeNum = if (plot.isLike == 1) plot.likeNum + 1 else plot.likeNum - 1
                        // Notifies with a payload rather than a plain change, so only this row is
                        // rebound.
                        adapter.notifyItemChanged(result.position, 100)
                    }
                }
            }
        })

        // 错误
        viewModel.errorResponse.observe(this, Observer { errorbean ->
            // 取消显示 SmartRefreshLayout 的刷新过程
            binding.smartRefreshLayout.smartDismiss()
            // 处理错误
            handleErrorResponse(errorbean)
            // On error, both the delete dialog and the page-level loading state are cleared so
            // neither stays on screen.
            hideLoadingDialog()
            showComplete()
        })

        // 我发布的剧情 结果
        viewModel.myPublishedPlotListResponse.observe(this, Observer { pageList ->
            // 取消显示 SmartRefreshLayout 的刷新动画
            binding.smartRefreshLayout.smartDismiss()

            // 从数据中跟新当前页
            currentPage = pageList.current

            // The first page replaces the whole list; later pages are appended to it.
            if (currentPage == 1) {
                // 如果为空
                if (pageList.records.isEmpty()) {
                    showEmpty()
                }
                // 非空
                else {
                    showComplete()
                }
                // The head-dress list is passed in only when the list is replaced; appended pages
                // get just the records.
                adapter.setList(pageList.records, viewModel.repo.headDressList.value)
            } else {
                showComplete()
                adapter.addData(pageList.records)
            }

            // 判断是否到达最后一页
            if (currentPage < pageList.pages) {
                // Example: `current` 2 of `pages` 3 sets `currentPage` to 3 for the next
                // load-more; at 3 of 3 the footer shows that there is no more data.
                currentPage++
            } else {
                // 设置刷新尾部，显示没有更多数据
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        })

        // 删除 我发布的剧情 结果
        viewModel.deleteContributePlotResponse.observe(this, Observer { result ->
            hideLoadingDialog()
            toast(result.message)
            // Removes the row by the position captured when delete was tapped, not by id.
            adapter.removeAt(result.position)
            // 如果数据为空，显示空页面
            if (adapter.data.isEmpty()) {
                showEmpty()
            }
        })
    }

    private fun onClick() {
        // 返回
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        // 发布
        binding.btnActionBarPublish.clickNoRepeat {
            navigateWithLogin(R.id.action_myPublishedPlotFragment_to_releaseContributeFragment)
        }
    }

    /**
     * Item 点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the typed fragment field because the callback's `adapter` parameter is
        // wildcard-typed.
        val plot = this@MyPublishedPlotFragment.adapter.data[position]
        val bundle = Bundle().apply {
            putLong("id", plot.id)
            // The position is passed along with the id; the like observer accepts a result only
            // when both still match.
            putInt("position", position)
        }
        navigateWithLogin(
            R.id.action_myPublishedPlotFragment_to_contributePlotDetailFragment,
            bundle
        )
    }

    /**
     * 点击 删除 按钮
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is captured before the dialog opens, so confirming deletes that plot's id
        // together with the position it had at tap time.
        val data = this@MyPublishedPlotFragment.adapter.data[position]
        when (view.id) {
            R.id.tvDelete -> {
                CustomDialog.Builder(context)
                    .initData("确定删除吗？")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            showLoadingDialog()
                            viewModel.deleteContributePlot(position, data.id)
                        }
                    }).show()
            }
        }
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the page makes the response arrive as page 1, which replaces the list instead
        // of appending to it.
        currentPage = 1
        requestData()
    }

    /**
     * 加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData()
    }

    // 请求 我发布的剧情列表 数据
    private fun requestData() {
        // Puts the hint layout into its loading state; the list observer and error observer end it
        // with `showComplete` or `showEmpty`.
        showLoading()
        viewModel.getMyPublishedPlotList(currentPage)
    }

    // 重写 加载页面
    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    // 加载数据过程对话框
    private var loadingDialog: QMUITipDialog? = null

    private fun showLoadingDialog() {
        // The dialog is built once, on first use, and then reused.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    // 沉浸式状态栏
    override fun initImmersionBar() {
        super.initImmersionBar()
        // `titleBarMarginTop` pushes the `actionBar` view below the status bar so the title is not
        // covered.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar) // 解决状态栏遮挡标题布局的问题
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
