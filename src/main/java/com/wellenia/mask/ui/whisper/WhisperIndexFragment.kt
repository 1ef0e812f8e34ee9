/*
 * Shows a paged list of whisper posts with pull-to-refresh and load-more, and lets the user like a
 * post, report it, open it, or start or request a chat with its author. Every list request goes
 * through requestData with the shared currentPage. The list observer replaces the rows for page 1,
 * appends them for later pages, then moves currentPage on to the next page. Like toggles go to the
 * view model with the row position, and the response, or a "modifyWhisperLike" message, updates
 * that row in place.
 */
package com.wellenia.mask.ui.whisper

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.widget.HintLayout
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.PraiseResultBean
import com.wellenia.mask.databinding.FragmentWhisperIndexBinding
import com.wellenia.mask.ui.whisper.adapter.WhisperAdapter
import com.wellenia.mask.viewmodel.WhisperViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhisperIndexFragment : MaskBaseFragment<FragmentWhisperIndexBinding>(), StatusAction, OnItemClickListener,
    OnRefreshLoadMoreListener, OnItemChildClickListener {

    private val whisperViewModel: WhisperViewModel by viewModel()
    private val whisperAdapter: WhisperAdapter by lazy { WhisperAdapter() }
    /**
     * The page the next request asks for. After a response with current=1 and pages=3 it becomes
     * 2, so the next load-more fetches page 2.
     */
    private var currentPage: Int = 1
    private val handleList = arrayListOf("举报")
    /**
     * Stays false until the first onResume, so the first resume does not refresh again after init
     * has already requested page 1.
     */
    private var shown = false

    override fun getLayoutId(): Int? {
        return R.layout.fragment_whisper_index
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this)
        whisperAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        // Only these child views trigger onItemChildClick; a new clickable view in the row must be
        // added here too.
        whisperAdapter.addChildClickViewIds(R.id.ivMore, R.id.tvPraise, R.id.tvChat)
        whisperAdapter.setOnItemChildClickListener(this)
        whisperAdapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = whisperAdapter
        // Observers are attached before the first request is sent.
        observe()
        onClick()
        requestData()
    }

    private fun observe() {
        whisperViewModel.defUI.msgEvent.observe(this) {
            when (it.msg) {
                "modifyWhisperLike" -> {
                    // Applies a like change that arrives as a message, using the same rule as the
                    // praise response below: the count follows the new isLike, so isLike=1 turns
                    // likeNum 5 into 6, and isLike=0 turns it into 4.
                    val likeBean = it.obj as PraiseResultBean
                    val updateBean = whisperAdapter.data[likeBean.position]
                    updateBean.isLike = likeBean.isLike
                    updateBean.likeNum =
                        if (updateBean.isLike == 1) updateBean.likeNum + 1 else updateBean.likeNum - 1
                    // Rebinds only this row, passing payload 100.
                    whisperAdapter.notifyItemChanged(likeBean.position, 100)
                }
            }
        }

        // A failed request clears the loading state and stops any refresh or load-more spinner, so
        // the list stays usable.
        whisperViewModel.getErrorResponse().observe(this) {
            handleErrorResponse(it)
            showComplete()
            binding.smartRefreshLayout.smartDismiss()
        }

        whisperViewModel.whisperListResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            currentPage = it.current
            // Page 1 replaces the whole list, and an empty first page shows the empty hint. Later
            // pages are appended.
            if (currentPage == 1) {
                if (it.records.isEmpty()) {
                    showEmpty()
                } else {
                    showComplete()
                }
                whisperAdapter.setList(it.records)
            } else {
                showComplete()
                whisperAdapter.addData(it.records)
            }

            // Advance to the next page, or stop load-more once the last page is reached
            if (currentPage < it.pages) {
                currentPage++
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        whisperViewModel.praiseArticleResponse.observe(this) {
            // The position sent with praiseArticle comes back here to find the row to update.
            val praiseBean = whisperAdapter.data[it.position]
            praiseBean.isLike = it.isLike
            praiseBean.likeNum = if (it.isLike == 1) praiseBean.likeNum + 1 else praiseBean.likeNum - 1
            whisperAdapter.notifyItemChanged(it.position, 100)
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.tvRelease.clickNoRepeat {
            navigateWithLogin(R.id.action_whisperIndexFragment_to_whisperReleaseFragment)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val whisperBean = whisperAdapter.data[position]
        val bundle = Bundle().apply {
            // The detail screen gets the post id as a string and the row position.
            putString("id", whisperBean.id.toString())
            putInt("position", position)
        }
        navigateWithLogin(R.id.action_whisperIndexFragment_to_whisperDetailFragment, bundle)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val whisperBean = whisperAdapter.data[position]
        when (view.id) {
            R.id.tvPraise -> {
                // Sends the opposite of the current state: a liked post (1) sends 0, anything else
                // sends 1.
                val state = if (whisperBean.isLike == 1) 0 else 1
                whisperViewModel.praiseArticle(position, whisperBean.id, state)
            }
            R.id.ivMore -> {
                showHandleBottomSheet()
            }
            R.id.tvChat -> {
                // canChat == 1 opens a direct chat with the author. Otherwise it opens the
                // apply-for-chat screen with the post id and the author's member id.
                if (whisperBean.memberBaseInfo.canChat == 1) {
                    val bundle = Bundle().apply {
                        putString("contactId", whisperBean.memberBaseInfo.memberId)
                    }
                    navigateWithLogin(R.id.action_whisperIndexFragment_to_p2PChatFragment, bundle)
                } else {
                    val bundle = Bundle().apply {
                        putString("squareId", whisperBean.id.toString())
                        putString("targetMemberId", whisperBean.memberBaseInfo.memberId)
                    }
                    navigateWithLogin(R.id.action_whisperIndexFragment_to_applyForChatFragment, bundle)
                }
            }
        }
    }

    private fun showHandleBottomSheet() {
        QMUIBottomSheet.BottomListSheetBuilder(context).apply {
            setGravityCenter(true)
            setSkinManager(QMUISkinManager.defaultInstance(context))
            setAddCancelBtn(true)
            setAllowDrag(false)
            setNeedRightMark(false)
            // The sheet has only one item, so any click dismisses it and opens the report dialog.
            setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                showTempReportDialog()
            }
            addItem(handleList[0])
            build().show()
        }
    }

    override fun onResume() {
        super.onResume()
        // 从发布页、详情页返回时列表可能已变(新发布、点赞), 重新取第一页
        if (shown) onRefresh(binding.smartRefreshLayout)
        shown = true
    }

    private fun requestData() {
        // The loading state is shown for every request, load-more included.
        showLoading()
        whisperViewModel.getWhisperList(currentPage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        currentPage = 1
        requestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Uses the currentPage already advanced by the previous response.
        requestData()
    }

    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }
}
