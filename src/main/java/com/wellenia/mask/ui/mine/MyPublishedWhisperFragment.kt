/*
 * Shows a paged list of published whispers loaded through MineViewModel, with pull-to-refresh,
 * load-more, opening a detail screen and deleting an item. Requests go out through requestData
 * using currentPage. LiveData observers registered in init write the results back into the adapter
 * and the hint layout. currentPage is shared state: refresh resets it to 1, and each list response
 * sets it from the returned page and advances it while more pages remain. A delete sends the
 * adapter position to the view model, and the response carries it back so that row can be removed.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.widget.HintLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentMyPublishedWhisperBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.mine.adapter.MyPublishedWhisperAdapter
import com.wellenia.mask.viewmodel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 发布的话题
 */
class MyPublishedWhisperFragment : MaskBaseFragment<FragmentMyPublishedWhisperBinding>(),
    StatusAction, OnRefreshLoadMoreListener,
    OnItemChildClickListener, OnItemClickListener {
    
    override fun getLayoutId(): Int? = R.layout.fragment_my_published_whisper
    
    private val mineViewModel by viewModel<MineViewModel>()


    private val adapter: MyPublishedWhisperAdapter by lazy {
        MyPublishedWhisperAdapter()
    }
    
    private var loadingDialog: QMUITipDialog? = null
    
    /**
     * Page number sent by the next request; the list observer keeps it one past the last page
     * received, so load-more asks for the following page.
     */
    private var currentPage = 1
    
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        adapter.addChildClickViewIds(
            R.id.tvDelete
        )
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        // Observers are registered before the first requestData, so the first response lands in an
        // adapter that is already attached to the list.
        observe()
        onClick()
        requestData()
    }
    
    private fun observe() {
        mineViewModel.defUI.msgEvent.observe(this) {
            when (it.msg) {
                "updateStatusBar" -> {
                }
            }
        }
        // Any failure stops the refresh or load-more animation and closes the delete loading
        // dialog, whichever request failed.
        mineViewModel.errorResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            handleErrorResponse(it)
            hideLoadingDialog()
        }
        mineViewModel.myPublishedWhisperListResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            // Takes the page number reported by the response rather than the one that was
            // requested.
            currentPage = it.current
            // The first page replaces the whole list and chooses between the empty view and the
            // content view; later pages are appended.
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
            // With current 2 and pages 3, currentPage becomes 3 for the next load-more; once
            // current reaches 3, load-more is closed with no more data.
            if (currentPage < it.pages) {
                currentPage++
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        mineViewModel.deleteWhisperResponse.observe(this) {
            hideLoadingDialog()
            toast(it.message)
            // Removes the row at the position that was sent with the delete call and returned in
            // the response.
            adapter.removeAt(it.position)
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }
    
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = this.adapter.data[position]
        val bundle = Bundle()
        // The detail screen receives the id as a string along with the list position.
        bundle.putString("id", bean.id.toString())
        bundle.putInt("position", position)
        navigateWithLogin(
            R.id.action_myPublishedWhisperFragment_to_whisperDetailFragment,
            bundle
        )
    }
    
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read at click time, so the confirm callback deletes the row that was tapped.
        val bean = this.adapter.data[position]
        when (view.id) {
            R.id.tvDelete -> {
                CustomDialog.Builder(context)
                    .initData("确定删除吗？")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            showLoadingDialog()
                            mineViewModel.deleteWhisper(position, bean.id)
                        }
                    })
                    .show()
            }
        }
    }
    
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarts from page 1, so the response replaces the list instead of appending to it.
        currentPage = 1
        requestData()
    }
    
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestData()
    }
    
    private fun requestData() {
        showLoading()
        mineViewModel.getMyPublishedWhisperList(currentPage)
    }
    
    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }
    
    private fun showLoadingDialog() {
        // The dialog is built on first use and reused for later deletes.
        if (loadingDialog == null)
            loadingDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
        loadingDialog?.show()
    }
    
    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }
}
