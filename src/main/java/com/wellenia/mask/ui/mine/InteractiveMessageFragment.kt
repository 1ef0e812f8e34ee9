/*
 * Shows a paged, pull-to-refresh list of interactive messages backed by MineViewModel. init wires
 * the refresh layout and adapter, registers the LiveData observers, shows the loading hint and
 * requests the first page. Each list response either replaces the items (page 1) or appends them,
 * then updates currentPage; refresh resets it to 1, while load-more reuses the value the observer
 * left. Tapping an item opens the sender's home page, and the can-chat response picks between a
 * direct chat and a chat application screen.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.databinding.FragmentInteractiveMessageBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.ui.mine.adapter.InteractiveMessageAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的——互动消息
 */
class InteractiveMessageFragment : MaskBaseFragment<FragmentInteractiveMessageBinding>(), StatusAction,
    OnRefreshLoadMoreListener, OnItemClickListener {

    private val viewModel: MineViewModel by viewModel()

    private val adapter by lazy {
        InteractiveMessageAdapter()
    }

    /**
     * Holds the page the next request will fetch; the list observer sets it from the response and
     * increments it while more pages remain.
     */
    private var currentPage = 1 // 页标

    override fun getLayoutId(): Int {
        return R.layout.fragment_interactive_message
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        val linearDecoration =
            LinearDecoration(context, RecyclerView.VERTICAL)
        binding.recyclerView.addItemDecoration(linearDecoration)
        // Observers are registered before the first request is sent with currentPage still at 1.
        observe()
        onClick()
        showLoading()
        requestData()
    }

    private fun observe() {
        viewModel.errorResponse.observe(this) {
            // Ends the refresh or load-more animation and hides the loading hint so a failed
            // request leaves no spinner behind.
            smartDismiss(binding.smartRefreshLayout)
            handleErrorResponse(it)
            showComplete()
        }

        viewModel.interactiveMessageListResponse.observe(this) {
            smartDismiss(binding.smartRefreshLayout)
            // Example: current=2, pages=3 appends the records and sets currentPage to 3; the
            // response with current=3, pages=3 then marks no more data.
            currentPage = it.current
            if (currentPage == 1) {
                if (it.records.isEmpty()) {
                    showEmpty()
                } else {
                    // 更新未查看数量
                    it.records.forEach { bean ->
                        if (bean.isRead == 0) {
                            viewModel.defUI.msgEvent.postValue(Message(0, "updateInteractionUnreadCount"))
                        }
                    }
                    showComplete()
                }
                // Also runs for an empty first page, which clears old items; the head-dress list
                // is passed along with the records.
                adapter.setList(it.records, viewModel.repo.headDressList.value)
            } else {
                showComplete()
                adapter.addData(it.records)
            }

            if (currentPage < it.pages) {
                currentPage ++
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.checkCanChatResponse.observe(this) {
            // The response's position indexes the adapter's current data; canChat 1 opens the
            // chat, any other value opens the application screen.
            val data = adapter.data[it.position]
            if (it.canChat == 1) {
                navigateP2PChatFragment(data.sender)
            } else {
                navigateApplyForChatFragment(AppModuleEnum.VISITOR.value, data.baseMmMemberInfoVO.showNickname, data.sender)
            }
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    /**
     * Opens the sender's home page through navigateWithLogin, tagging the module as interactive
     * messages with an empty plotSquareId.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = this.adapter.data[position]

            val bundle = Bundle()
            bundle.putString("memberId", data.sender)
            bundle.putString("module", AppModuleEnum.INTERACT_MESSAGE.value)
            bundle.putString("plotSquareId", "")
            navigateWithLogin(R.id.action_interactiveMessageFragment_to_memberHomePageFragment, bundle)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer take the replace branch instead of appending.
        currentPage = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData() {
        viewModel.fetchInteractiveMessageList(currentPage)
    }

    override fun getHintLayout(): HintLayout {
        // StatusAction draws its loading, empty and complete states in this layout.
        return binding.hintLayout
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Pushes the action bar below the status bar and tints the status bar with the main
        // background color.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
