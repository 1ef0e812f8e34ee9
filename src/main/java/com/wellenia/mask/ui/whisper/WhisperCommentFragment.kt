/*
 * Shows one whisper comment above a paged list of its replies, and lets the user like, delete or
 * report the comment or any reply, or answer either one. init fills the header from commentBean
 * and requests the first page of replies. It then registers observers on the view model's LiveData
 * and sets up the click handlers. Each user action calls a view-model method, and the results come
 * back through those observers, which update commentBean, the adapter or the page counter.
 * currentPage is shared by the load-more handler, the list observer and the report observer, and
 * holds the page that the next request asks for.
 */
package com.wellenia.mask.ui.whisper

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.setNoRepeatClick
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.utils.Param
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.CommentBean
import com.wellenia.mask.databinding.FragmentWhisperCommentBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.WhisperCommentDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.whisper.adapter.PopReplyAdapter
import com.wellenia.mask.viewmodel.WhisperViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhisperCommentFragment : MaskBaseFragment<FragmentWhisperCommentBinding>(), OnItemChildClickListener,
    OnLoadMoreListener, StatusAction {
    /**
     * commentBean must be set before init runs. initData, every reply request and the lazily built
     * adapter all read it, and a lateinit read before assignment throws.
     */
    @Param
    lateinit var commentBean: CommentBean

    /**
     * The comment's own index. It is passed unchanged to praiseComment and deleteComment.
     */
    @Param
    var position = 0

    val whisperViewModel by viewModel<WhisperViewModel>()

    /**
     * Starts at 1, so the first response goes through the setList branch of the list observer and
     * replaces the list.
     */
    private var currentPage = 1
    /**
     * Built lazily so that the adapter is not created until commentBean has been set.
     */
    private val popReplyAdapter by lazy { PopReplyAdapter(commentBean) }

    override fun getLayoutId() = R.layout.fragment_whisper_comment
    override fun getHintLayout() = binding.hintLayout
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnLoadMoreListener(this)
        //Adapter
        popReplyAdapter.addChildClickViewIds(R.id.tvReply, R.id.tvPraise, R.id.tvDeleteOrReport)
        popReplyAdapter.setOnItemChildClickListener(this)
        binding.recyclerViewReply.adapter = popReplyAdapter
        initData()
        requestReplyData()
        observe()
        onClick()
    }

    private fun observe() {
        // On any error, both the loading state and the load-more spinner are ended, so the screen
        // does not stay stuck waiting.
        whisperViewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
            showComplete()
            binding.smartRefreshLayout.smartDismiss()
        }
        whisperViewModel.commentListResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            currentPage = it.current
            // Page 1 replaces the whole list and chooses between the empty and content states.
            // Later pages are appended and always show content.
            if (currentPage == 1) {
                if (it.records.isEmpty()) {
                    showEmpty()
                } else {
                    showComplete()
                }
                popReplyAdapter.setList(it.records)
            } else {
                showComplete()
                popReplyAdapter.addData(it.records)
            }
            // Turns the server's page number into the next page to request. With current = 1 and
            // pages = 3, currentPage becomes 2. At current = 3 it stays 3 and load-more is closed
            // until a new reply reloads the first page.
            if (currentPage < it.pages) {
                currentPage++
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // Once the parent comment is deleted there is nothing left to show, so the fragment
        // closes. It then posts a "deleteComment" message that carries the response on the shared
        // msgEvent.
        whisperViewModel.deleteCommentResponse.observe(this) {
            toast(it.message)
            //删除了评论就返回上一页
            navigateBack()
            whisperViewModel.defUI.msgEvent.postValue(Message(0, "deleteComment", obj = it))
        }
        whisperViewModel.deleteReplyResponse.observe(this) {
            toast(it.message)
            // Removes the row at the position echoed back in the response, which is the adapter
            // index that was given to deleteReply.
            popReplyAdapter.removeAt(it.position)
        }
        whisperViewModel.praiseCommentResponse.observe(this) {
            // The count is adjusted locally instead of being fetched again. For example, likeNum 5
            // becomes 6 when isLike comes back as 1, and 4 otherwise. The header is then redrawn
            // and a "modifyCommentLike" message is posted.
            commentBean.isLike = it.isLike
            commentBean.likeNum = if (it.isLike == 1) commentBean.likeNum + 1 else commentBean.likeNum - 1
            updateViewByData()
            whisperViewModel.defUI.msgEvent.postValue(Message(0, "modifyCommentLike", obj = it))
        }
        whisperViewModel.praiseReplyResponse.observe(this) {
            // The position in the response indexes the adapter data. The payload 100 is passed to
            // notifyItemChanged so the adapter can apply a partial rebind.
            val replyBean = popReplyAdapter.data[it.position]
            replyBean.isLike = it.isLike
            replyBean.likeNum = if (it.isLike == 1) replyBean.likeNum + 1 else replyBean.likeNum - 1
            popReplyAdapter.notifyItemChanged(it.position, 100)
        }
        whisperViewModel.reportCommentResponse.observe(this) {
            //重新请求数据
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
            // Toggles the like: a current isLike of 1 sends 0, and any other value sends 1.
            val state = if (commentBean.isLike == 1) 0 else 1
            whisperViewModel.praiseComment(position, commentBean.id, state)
        }
        binding.tvDeleteOrReport.clickNoRepeat {
            // canDelete 0 matches the "举报" label that initData sets, so this button reports. Any
            // other value matches "删除" and deletes.
            if (commentBean.canDelete == 0) {//举报
                showTempReportDialog()
            } else {//删除
                CustomDialog.Builder(context)
                    .initData("确定删除该评论？")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            whisperViewModel.deleteComment(position, commentBean.id)
                        }
                    }).show()
            }
        }
        // All three views share one handler, which opens the reply dialog for the comment's own id
        // with the value 2.
        arrayOf<View>(
            binding.tvCommentCount, binding.tvComment, binding.tvReleaseComment
        ).setNoRepeatClick {
            //回复主评论
            WhisperCommentDialog.Builder(context).initViewModel(whisperViewModel)
                .initData(commentBean.id, 2).show()
        }
    }

    /**
     * Requests currentPage, which the list observer has already moved on to the next page. When
     * the last page was reached, load-more is closed instead.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestReplyData()
    }

    private fun requestReplyData() {
        whisperViewModel.getCommentList(commentBean.id, 2, currentPage)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position is the adapter index. praiseReply and deleteReply receive it, and their
        // responses send it back to the observers.
        val replyItem = popReplyAdapter.data[position]
        when (view.id) {
            R.id.tvReply -> {
                //针对回复进行回复
                WhisperCommentDialog.Builder(context).initViewModel(whisperViewModel)
                    .initHint("回复${replyItem.memberBaseInfo.nickname}")
                    .initData(replyItem.id, 2).show()
            }
            R.id.tvPraise -> {
                // Same toggle as the comment's like, applied to this reply's isLike.
                val state = if (replyItem.isLike == 1) 0 else 1
                whisperViewModel.praiseReply(position, replyItem.id, state)
            }
            R.id.tvDeleteOrReport -> {
                if (replyItem.canDelete == 0) {//举报
                    showTempReportDialog()
                } else {//删除
                    CustomDialog.Builder(context)
                        .initData("确定删除该评论？")
                        .setOnActionClickListener(object : OnActionClickListener {
                            override fun onConfirmClick() {
                                whisperViewModel.deleteReply(position, replyItem.id)
                            }
                        }).show()
                }
            }
        }
    }

    /**
     * Fills the header once. Gender 1 shows the male icon and any other value shows the female
     * icon. A vipLevel above 0 selects both the VIP icon and the VIP nickname colour.
     */
    private fun initData() {
        binding.tvNickname.text = commentBean.memberBaseInfo.nickname
        val gender =
            if (commentBean.memberBaseInfo.gender == 1) R.drawable.icon_gender_male else R.drawable.icon_gender_female
        binding.ivGender.setImageResource(gender)
        val vipResource =
            if (commentBean.memberBaseInfo.vipLevel > 0) R.drawable.icon_vip_common else R.drawable.icon_common_user_whisper
        binding.ivVip.setImageResource(vipResource)
        binding.tvCommentCount.text = commentBean.replyNum.toString()
        binding.tvComment.text = commentBean.content
        binding.tvTime.text = commentBean.createTimeStr
        binding.tvDeleteOrReport.text = if (commentBean.canDelete == 0) "举报" else "删除"

        val nickNameColor =
            if (commentBean.memberBaseInfo.vipLevel > 0) R.color.vip_common_color else R.color.text_color_m
        val color =
            ContextCompat.getColor(
                mContext,
                nickNameColor
            )
        binding.tvNickname.setTextColor(color)
        binding.ivPortrait.loadUrl(mContext, commentBean.memberBaseInfo.photoHeadLink)

        // Gives the report and delete labels different colours, using the same canDelete test as
        // the label text.
        binding.tvDeleteOrReport.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (commentBean.canDelete == 0) R.color.text_color_e else R.color.text_color_f
            )
        )

        updateViewByData()
    }

    /**
     * Redraws only the like count, icon and colour. It is called from initData and again after
     * each comment like response.
     */
    private fun updateViewByData() {
        binding.tvPraise.text = commentBean.likeNumString
        val praiseIcon = if (commentBean.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
        binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(praiseIcon, 0, 0, 0)
        val colorRes = if (commentBean.isLike == 1) R.color.text_color_a else R.color.text_color_sub
        binding.tvPraise.setTextColor(ContextCompat.getColor(mContext, colorRes))
    }

}
