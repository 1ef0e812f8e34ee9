/*
 * Shows one comment with its paged list of replies, loading pages through PlotViewModel and
 * reacting to its LiveData results. init fills the header from commentBean, sets up the reply
 * adapter and load-more listener, sends the first page request and registers the observers. Each
 * request sends currentPage, and the commentListResponse observer either replaces or appends the
 * rows, then moves currentPage on for the next onLoadMore. Delete and report actions start from
 * dialogs, and their results come back through separate response LiveData. commentBean must be
 * assigned before init, because the header, the adapter and every request read it.
 */
package com.wellenia.mask.ui.plot

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadBorder
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.setNoRepeatClick
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.utils.Param
import com.calrolix.library.widget.HintLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.CommentBean
import com.wellenia.mask.databinding.FragmentContributePlotCommentBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.PlotCommentDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.plot.adapter.PopReplyAdapter
import com.wellenia.mask.viewmodel.PlotViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContributePlotCommentFragment : MaskBaseFragment<FragmentContributePlotCommentBinding>(), OnItemChildClickListener,
    OnLoadMoreListener, StatusAction {

    @Param
    lateinit var commentBean: CommentBean

    @Param
    var position: Int = 0
    val plotViewModel: PlotViewModel by viewModel()

    /** 当前页码 */
    private var currentPage = 1

    /** 回复列表 */
    private val popReplyAdapter by lazy {
        // Lazy so that the adapter is built on first use in init, after commentBean has been
        // assigned.
        PopReplyAdapter(commentBean)
    }

    override fun getLayoutId(): Int = R.layout.fragment_contribute_plot_comment

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnLoadMoreListener(this)

        // These child ids must be registered, or taps on them never reach onItemChildClick.
        popReplyAdapter.addChildClickViewIds(R.id.tvReply, R.id.tvPraise, R.id.tvDeleteOrReport)
        popReplyAdapter.setOnItemChildClickListener(this)
        binding.recyclerViewReply.adapter = popReplyAdapter

        initData()
        requestReplyData()
        observe()
        onClick()
    }

    private fun observe() {
        plotViewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
            // On any error this clears the loading state and stops the refresh or load-more
            // animation, so the footer does not keep spinning.
            showComplete()
            binding.smartRefreshLayout.smartDismiss()
        }


        /** 评论列表返回值 */
        plotViewModel.commentListResponse.observe(this) { data ->
            binding.smartRefreshLayout.smartDismiss()
            // Example: a response with current=1, pages=3 replaces the list and sets currentPage
            // to 2 for the next load-more. A response with current=3, pages=3 appends rows, does
            // not increment, and marks no more data. An empty first page shows the empty hint.
            currentPage = data.current
            if (currentPage == 1) {
                if (data.records.isEmpty()) {
                    showEmpty()
                } else {
                    showComplete()
                }
                popReplyAdapter.setList(data.records)
            } else {
                showComplete()
                popReplyAdapter.addData(data.records)
            }

            if (currentPage < data.pages) {
                currentPage++
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }


        /** 删除评论返回值 */
        plotViewModel.deleteCommentResponse.observe(this) {
            toast(it.message)
            navigateBack()
            // Goes back first, then posts the result as a "deleteComment" Message, wrapping the
            // whole response as obj.
            plotViewModel.defUI.msgEvent.postValue(
                Message(
                    0,
                    msg = "deleteComment",
                    obj = it
                )
            )
        }


        /** 删除回复返回值 */
        plotViewModel.deleteReplyResponse.observe(this) {
            // it.position is the itemPosition that was passed to deleteReply when delete was
            // confirmed.
            popReplyAdapter.removeAt(it.position)
        }


        /** 举报评论或回复返回值 */
        plotViewModel.reportCommentResponse.observe(this) {
            toast(it)
            // Reloads from page 1, which setList then replaces. setNoMoreData(false) re-enables
            // load-more in case the last page had already been reached.
            currentPage = 1
            binding.smartRefreshLayout.setNoMoreData(false)
            requestReplyData()
        }

    }

    private fun onClick() {
        binding.ivClose.clickNoRepeat {
            navigateBack()
        }

        binding.tvPraise.clickNoRepeat {
            commentBean.isLike
        }

        binding.tvDeleteOrReport.clickNoRepeat {
            // A canDelete of 0 means report, and any other value means delete, which matches the
            // label set in initData.
            if (commentBean.canDelete == 0) {
                showTempReportDialog()
            } else {
                CustomDialog.Builder(context)
                    .initData("确定删除该评论？")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            plotViewModel.deleteComment(position, commentBean.id)
                        }
                    })
                    .show()

            }
        }


        // All three views open the same dialog for the header comment, using the same type value 2
        // that getCommentList sends.
        arrayOf<View>(binding.tvCommentCount, binding.tvComment, binding.tvReleaseComment).setNoRepeatClick {
            PlotCommentDialog.Builder(context)
                .initViewModel(plotViewModel)
                .initData(commentBean.id, 2)
                .show()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for currentPage, which the list observer has already moved past the last page it
        // received.
        requestReplyData()
    }

    /** 获取评论回复列表 */
    private fun requestReplyData() {
        plotViewModel.getCommentList(commentBean.id, 2, currentPage)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, itemPosition: Int) {
        // Looks up the reply by its adapter index, so the row's data and the position given to
        // deleteReply refer to the same entry.
        val data = popReplyAdapter.data[itemPosition]
        when (view.id) {
            R.id.tvReply -> {
                PlotCommentDialog.Builder(context)
                    .initViewModel(plotViewModel)
                    .initHint("回复${data.memberBaseInfo.nickname}")
                    .initData(data.id, 2)
                    .show()
            }
            R.id.tvPraise -> {
                data.isLike
            }
            R.id.tvDeleteOrReport -> {
                if (data.canDelete == 0) {
                    showTempReportDialog()
                } else {
                    CustomDialog.Builder(context)
                        .initData("确定删除该评论？")
                        .setOnActionClickListener(object : OnActionClickListener {
                            override fun onConfirmClick() {
                                // Passes itemPosition so that the deleteReplyResponse observer can
                                // remove that row without reloading.
                                plotViewModel.deleteReply(itemPosition, data.id)
                            }
                        }).show()
                }
            }
        }
    }

    private fun initData() {
        binding.ivPortraitBorder.loadBorder(mContext, commentBean.memberBaseInfo.photoHeadFrame)
        binding.ivPortrait.loadUrl(mContext, commentBean.memberBaseInfo.photoHeadLink)

        // A vipLevel above 0 selects the VIP color and icon below, and 0 or less selects the
        // normal ones.
        val commentColor =
            ContextCompat.getColor(
                mContext,
                if (commentBean.memberBaseInfo.vipLevel > 0) R.color.vip_common_color else R.color.text_color_main
            )
        binding.tvNickname.setTextColor(commentColor)
        binding.tvNickname.text = commentBean.memberBaseInfo.nickname

        val genderResource =
            if (commentBean.memberBaseInfo.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female
        binding.ivGender.setImageResource(genderResource)

        val vipIconResource =
            if (commentBean.memberBaseInfo.vipLevel > 0) R.drawable.icon_vip_common else R.drawable.icon_common_user
        binding.ivVip.setImageResource(vipIconResource)

        binding.tvCommentCount.text = commentBean.replyNum.toString()

        // Example: likeNum 0 or below shows "", 42 shows "42", and 1500 shows the capped
        // mask_max_praise_count string.
        val praise: String? = if (commentBean.likeNum <= 0) {
            ""
        } else if (commentBean.likeNum > 999) {
            mContext.getString(R.string.mask_max_praise_count)
        } else {
            commentBean.likeNum.toString()
        }

        binding.tvPraise.text = praise
        // Only an isLike value of 1 counts as liked. Any other value gets the plain icon and the
        // sub text color.
        val praiseIcon =
            if (commentBean.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
        binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(praiseIcon, 0, 0, 0)
        val praiseColor =
            ContextCompat.getColor(mContext, if (commentBean.isLike == 1) R.color.text_color_a else R.color.text_color_sub)
        binding.tvPraise.setTextColor(praiseColor)

        binding.tvComment.text = commentBean.content

        binding.tvTime.text = commentBean.createTimeStr
        // Uses the same canDelete rule as the click handlers, so the label always matches the
        // action that runs.
        binding.tvDeleteOrReport.text = if (commentBean.canDelete == 0) "举报" else "删除"
        val deleteOrReportColor =
            ContextCompat.getColor(mContext, if (commentBean.canDelete == 0) R.color.text_color_e else R.color.text_color_f)
        binding.tvDeleteOrReport.setTextColor(deleteOrReportColor)
    }

    /**
     * Supplies the layout that the showEmpty and showComplete calls in this class act on.
     */
    override fun getHintLayout(): HintLayout = binding.hintLayout

}
