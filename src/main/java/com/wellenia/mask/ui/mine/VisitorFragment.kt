/*
 * Shows the visitors of the current user as a paged, pull-to-refresh list and routes taps to the
 * visitor's home page or a VIP prompt. init wires the refresh layout and adapter, registers the
 * LiveData observers, then requests page 1. Each visitor list response replaces or appends adapter
 * data and advances currentPage, which onLoadMore then requests. onRefresh resets currentPage to 1
 * first, so the same observer treats the result as a fresh list.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.databinding.FragmentVisitorBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.mine.adapter.VisitorAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @describe: 访客页面
 */
class VisitorFragment : MaskBaseFragment<FragmentVisitorBinding>(), StatusAction,
    OnRefreshLoadMoreListener, OnItemClickListener {

    private val viewModel: MineViewModel by viewModel()
    private val adapter: VisitorAdapter by lazy { VisitorAdapter() }
    /**
     * Next page to request, 1-based; set from each response's current value and bumped only while
     * more pages remain.
     */
    private var currentPage = 1

    override fun getLayoutId() = R.layout.fragment_visitor

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(LinearDecoration(context, LinearLayout.VERTICAL))

        observe()
        onClick()

        // The loading state is cleared later by showComplete or showEmpty in the observers.
        showLoading()
        requestData()

        // Gives the adapter the user's gender, vipLevel and head dress list; skipped when no user
        // is loaded yet.
        viewModel.repo.userBean.value?.let { userBean ->
            adapter.initMyInfo(
                userBean.gender,
                userBean.vipLevel,
                viewModel.repo.headDressList.value
            )
        }
    }

    private fun observe() {
        viewModel.errorResponse.observe(this) {
            // Stops whichever refresh or load-more indicator is running so a failed request does
            // not leave it spinning.
            binding.smartRefreshLayout.smartDismiss()
            handleErrorResponse(it)
            showComplete()
        }
        viewModel.visitorListResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            // Uses the page number the response reports, not the one requested; current 1 rebuilds
            // the list, any other value appends.
            currentPage = it.current
            if (currentPage == 1) {
                if (it.records.isEmpty()) {
                    showEmpty()
                } else {
                    // Posts one updateNoticeUnreadCount message per unread record, so three unread
                    // visitors post it three times.
                    for (item in it.records) {
                        if (item.isRead == 0) {
                            viewModel.defUI.msgEvent.postValue(Message(0, "updateNoticeUnreadCount"))
                        }
                    }
                    showComplete()
                }
                adapter.setList(it.records)
            } else {
                showComplete()
                adapter.addData(it.records)
            }
            // Example: current 1 of pages 3 sets currentPage to 2 for the next load-more; current
            // 3 of 3 turns load-more off.
            if (currentPage < it.pages) {
                currentPage++
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // The response carries a list position, used to look up the visitor in the adapter's
        // current data; canChat 1 opens a direct chat, otherwise the apply-for-chat screen.
        viewModel.checkCanChatResponse.observe(this) { checkCanChatBean ->
            val item = adapter.data[checkCanChatBean.position]
            if (checkCanChatBean.canChat == 1) {
                navigateP2PChatFragment(item.sender)
            } else {
                navigateApplyForChatFragment(
                    AppModuleEnum.VISITOR.value,
                    item.baseMmMemberInfoVO.showNickname,
                    item.sender
                )
            }
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        viewModel.repo.userBean.value?.let { userBean ->
            if (userBean.gender == 1 && userBean.vipLevel < 1) {
                viewModel.repo.appConfigBean.value?.let { appConfigBean ->
                    CustomDialog.Builder(context)
                        .initData(content = appConfigBean.tips.receivedPraiseChat)
                        .initConfirmAction("去开通")
                        .setOnActionClickListener(object : OnActionClickListener {
                            override fun onConfirmClick() {
                                // 跳转到VIP中心页面
                                navigateVipCenter()
                            }
                        })
                        .show()
                }
                // Non-local return out of onItemClick through the inline let, so the home page is
                // not opened.
                return
            }
        }
        // Reached when no user is loaded or the check above does not match; the visitor's sender
        // becomes memberId.
        navigateWithLogin(
            R.id.action_visitorFragment_to_memberHomePageFragment,
            bundleOf(
                "memberId" to item.sender,
                "module" to AppModuleEnum.VISITOR.value,
                "plotSquareId" to ""
            )
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer replace the list instead of appending.
        currentPage = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Requests the page already advanced by the previous response.
        requestData()
    }

    private fun requestData() {
        viewModel.getVisitorList(currentPage)
    }

    override fun getHintLayout() = binding.hintLayout

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
