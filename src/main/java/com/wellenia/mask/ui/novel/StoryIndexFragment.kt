/*
 * Lists stories page by page with pull-to-refresh and load-more, and opens the detail screen for a
 * tapped row. currentPage is shared state: refresh resets it to 1, load-more sends it as it
 * stands, and the list observer overwrites it from the response and moves it forward when more
 * pages remain. A first-page response replaces the adapter data and chooses between the empty hint
 * and the list. Later pages are appended. Every request goes through requestData.
 */
package com.wellenia.mask.ui.novel

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentStoryIndexBinding
import com.wellenia.mask.ui.novel.adapter.StoryAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.StoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoryIndexFragment : MaskBaseFragment<FragmentStoryIndexBinding>(), StatusAction,
    OnRefreshLoadMoreListener, OnItemClickListener {

    private val viewModel: StoryViewModel by viewModel()
    private val adapter: StoryAdapter by lazy {
        StoryAdapter()
    }

    /**
     * Next page to request, counted from 1; only the list observer advances it.
     */
    private var currentPage = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_story_index
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)

        binding.recyclerView.adapter = adapter

        val linearDecoration = LinearDecoration(context, LinearLayout.VERTICAL)
        binding.recyclerView.addItemDecoration(linearDecoration)

        adapter.setOnItemClickListener(this)

        observe()

        onClick()

        showLoading()
        requestData()
    }

    private fun observe(){

        // On error the current rows stay visible and the page is not advanced, so a later
        // load-more asks for the same page again.
        viewModel.errorResponse.observe(this, {
            binding.smartRefreshLayout.smartDismiss()
            handleErrorResponse(it)
            showComplete()
        })

        viewModel.novelCatalogueListResponse.observe(this, {
            binding.smartRefreshLayout.smartDismiss()
            // A null response shows the empty hint without touching the list or currentPage.
            if (it == null) {
                showEmpty()
            } else {
                //这2个参数判断页面是否中需要显示 EmptyView
                currentPage = it.current
                // Example: current 1 with pages 3 replaces the list and sets currentPage to 2, so
                // the next load-more asks for page 2; at current 3 with pages 3, load-more is
                // closed with no more data. With current 1, empty records and pages 0, the empty
                // hint shows and load-more closes too.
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
                if (currentPage < it.pages) {
                    currentPage++
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The parameter shadows the field, so this.adapter is used to read the tapped row; its id
        // goes to the detail screen under "id".
        val bean = this.adapter.data[position]
        val bundle = Bundle()
        bundle.putLong("id", bean.id)
        navigateWithLogin(R.id.action_storyIndexFragment_to_storyDetailFragment, bundle)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        currentPage = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // currentPage already points past the last loaded page because the previous response
        // advanced it.
        requestData()
    }

    /**
     * The page sent is whatever currentPage holds at call time, so callers set it first.
     */
    private fun requestData() {
        // 万象邮件不分书: bookId 0 取全部
        viewModel.getNovelCatalogueList(0, currentPage)
    }

    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
