/*
 * Shows the user's blacklist as a paged, refreshable list and lets each entry be removed after a
 * confirmation dialog. On start, init wires pull-to-refresh, load-more and the remove button,
 * subscribes to the view model's responses, shows loading and asks for the page in currentPage.
 * The list observer replaces the rows on page 1 and appends them on later pages, then either moves
 * currentPage on or closes load-more. A removal response shows its message and drops the row at
 * the position that was sent with the request.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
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
import com.wellenia.mask.databinding.FragmentBlacklistBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.mine.adapter.BlackListAdapter
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 黑名单页面
 */
class BlacklistFragment : MaskBaseFragment<FragmentBlacklistBinding>(), StatusAction,
    OnRefreshLoadMoreListener, OnItemChildClickListener {

    private val viewModel by viewModel<MainViewModel>()

    private val adapter by lazy { BlackListAdapter() }

    /**
     * The next page to request, counted from 1.
     */
    private var currentPage = 1

    override fun getLayoutId(): Int? {
        return R.layout.fragment_blacklist
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)

        adapter.addChildClickViewIds(R.id.btnRemove)
        adapter.setOnItemChildClickListener(this)
        binding.recyclerViewBlacklist.adapter = adapter

        onClick()
        observe()
        showLoading()
        requestData()
    }

    private fun observe() {
        // The retry action in the error view asks again for the same currentPage, because the page
        // number only moves on after a successful response.
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
            showError {
                showLoading()
                requestData()
            }
        }
        viewModel.blacklistResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            // A null response is shown as the empty state and leaves the page counter unchanged.
            it ?: apply {
                showEmpty()
                return@observe
            }
            // For example, a response with current 2 and pages 3 appends its rows and sets
            // currentPage to 3. A later response with current 3 and pages 3 closes load-more.
            currentPage = it.current
            if (1 == currentPage) {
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
        viewModel.removeBlacklistResponse.observe(this) {
            it.message.toast()
            adapter.removeAt(it.position)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes the observer replace the rows instead of appending to them.
        currentPage = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData() {
        viewModel.getBlacklist(currentPage)
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The entry is read before the dialog opens, so the confirm action uses this row's
        // targetMemberId together with the same position.
        val item = this.adapter.data[position]
        CustomDialog.Builder(context)
            .initData("确定移除黑名单吗")
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onConfirmClick() {
                    viewModel.removeBlacklist(position, item.targetMemberId)
                }
            }).show()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Gives the status bar the main background colour and pushes the action bar down below it.
        // The init call applies these settings.
        with(ImmersionBar.with(this)) {
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_main)
            init()
        }
    }
}
