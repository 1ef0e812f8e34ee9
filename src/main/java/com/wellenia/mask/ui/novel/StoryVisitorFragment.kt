/*
 * Shows a paged list of visitors for the story whose id is passed in, with pull-to-refresh and
 * load-more, and lets the user open or request a chat with a visitor. init wires the refresh
 * listener, the adapter and the apply-chat button click, then subscribes to view-model results
 * before sending the first request. currentPage is shared state: refresh resets it to 1, each list
 * response sets it from the server and advances it while pages remain, and load-more requests
 * whatever value it then holds.
 */
package com.wellenia.mask.ui.novel

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.utils.Param
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.databinding.FragmentStoryVisitorBinding
import com.wellenia.mask.ui.novel.adapter.StoryVisitorAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.StoryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * @Description: 小说访客页面
 */
class StoryVisitorFragment : MaskBaseFragment<FragmentStoryVisitorBinding>(), StatusAction,
    OnRefreshLoadMoreListener, OnItemChildClickListener {

    //  从上一页面直接传递
    @Param
    private var id: Long = 0

    /**
     * Created on first access without synchronization, so it is meant to be read from a single
     * thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<StoryViewModel>()
    }
    private val adapter by lazy {
        StoryVisitorAdapter()
    }

    /**
     * 当前页数
     */
    private var currentPage = 1

    override fun getLayoutId(): Int? = R.layout.fragment_story_visitor

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        binding.recyclerView.run {

            adapter = this@StoryVisitorFragment.adapter

            addItemDecoration(LinearDecoration(this@StoryVisitorFragment.context, 1))
        }
        adapter.run {
            addChildClickViewIds(R.id.btnApplyChat)
            setOnItemChildClickListener(this@StoryVisitorFragment)
        }

        // Observers are registered before the first request so its result reaches the handlers
        // below.
        observe()
        onClick()
        showLoading()
        requestData()

    }

    private fun observe() {
        with(viewModel) {

            errorResponse.observe(this@StoryVisitorFragment) {
                binding.smartRefreshLayout.smartDismiss()
                handleErrorResponse(it)
                showComplete()
            }

            storyVisitorListResponse.observe(this@StoryVisitorFragment) {
                binding.smartRefreshLayout.smartDismiss()
                // Adopts the page number the server reports rather than the one that was
                // requested.
                currentPage = it.current
                //当前加载页为第一页时调用update
                if (currentPage == 1) {
                    if (it.records.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        showComplete()
                    }
                    // Replaces all rows, so a refresh discards any pages appended earlier.
                    adapter.setList(it.records)


                } else {//当前加载页大于第一页时调用insert
                    showComplete()
                    adapter.addData(it.records)
                }
                //如果当前页数小于总页数
                if (currentPage < it.pages) {
                    // From here on currentPage names the next page to fetch: with current 2 of 3
                    // pages it becomes 3 for the next load-more, while with current 3 of 3
                    // load-more is closed instead.
                    currentPage++
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }

            checkCanChatResponse.observe(this@StoryVisitorFragment) {
                val model = adapter.data[it.position]
                // The position comes from the checkCanChat call in onItemChildClick. A value of 1
                // opens the chat directly, and any other value leads to the apply-for-chat screen.
                if (it.canChat == 1) {
                    navigateP2PChatFragment(model.memberId)
                } else {
                    navigateApplyForChatFragment(AppModuleEnum.NOVELTY_VIEWER.value, model.baseMmMemberInfoVO.showNickname, model.memberId)
                }
            }
        }
    }

    private fun onClick() {
        binding.run {
            ivActionBarBack.clickNoRepeat {
                navigateBack()
            }
        }
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = this.adapter.data[position]
        when (view.id) {
            R.id.btnApplyChat -> {//申请聊天
                // When the local check passes, the chat origin is recorded and the chat opens
                // without a server check.
                if (checkLocalCanChat(model.memberId)) {
                    updateChatFrom(model.memberId, AppModuleEnum.NOVELTY_VIEWER.value)
                    navigateP2PChatFragment(model.memberId)
                } else {
                    viewModel.checkCanChat(model.memberId, position)
                }
            }
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always restarts from page 1.
        currentPage = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Uses currentPage as the last response left it, which is already the next page.
        requestData()
    }


    private fun requestData() {
        // The id is filled through @Param by the previous page.
        viewModel.getStoryVisitorList(id, currentPage)
    }


    /**
     * Supplies the layout that showLoading, showEmpty and showComplete switch between.
     */
    override fun getHintLayout(): HintLayout = binding.hintLayout


    override fun initImmersionBar() {
        super.initImmersionBar()
        // Colors the status bar and pushes the action bar down below it.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }

}
