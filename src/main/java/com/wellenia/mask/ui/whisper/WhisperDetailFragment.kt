/*
 * Shows one whisper post with its author header, like button and comment list, and lets the user
 * like it, chat with the author, open a comment's replies or report the post. The pull-to-refresh
 * started in init lands in onRefresh, which asks WhisperViewModel for the detail and the comment
 * list, and the LiveData observers set up in observe fill the views from the responses. The
 * whisperBean field is set by the detail observer and read by the praise and chat click handlers
 * and by updatePraiseStatusByData. A praise response changes that bean in place and posts a
 * "modifyWhisperLike" message on the view model's msgEvent.
 */
package com.wellenia.mask.ui.whisper

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.utils.Param
import com.calrolix.library.utils.SPUtils
import com.calrolix.library.widget.HintLayout
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.PraiseResultBean
import com.wellenia.mask.bean.response.CommentBean
import com.wellenia.mask.bean.response.WhisperBean
import com.wellenia.mask.databinding.FragmentWhisperDetailBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.ui.whisper.adapter.CommentAdapter
import com.wellenia.mask.viewmodel.WhisperViewModel
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * @Description:  密语详情
 */
class WhisperDetailFragment : MaskBaseFragment<FragmentWhisperDetailBinding>(), StatusAction,
    OnRefreshListener {

    /**
     * Parsed with toLong in onRefresh and onResume, so a value that is not a decimal long makes
     * those calls throw NumberFormatException.
     */
    @Param
    private lateinit var id: String

    /**
     * Passed unchanged to praiseArticle along with the post id.
     */
    @Param
    private var position: Int = 0

    /**
     * NONE skips locking, since the view model is only reached from lifecycle callbacks, LiveData
     * observers and click listeners, all on the main thread.
     */
    private val whisperViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<WhisperViewModel>()
    }

    /**
     * Set only when the detail response arrives; the praise and chat handlers do nothing until
     * the detail has loaded.
     */
    private lateinit var whisperBean: WhisperBean

    /**
     * Labels for the more sheet; showHandleBottomSheet adds only index 0.
     */
    private val handleList = arrayListOf("举报")

    private val commentAdapter = CommentAdapter()

    override fun getLayoutId() = R.layout.fragment_whisper_detail

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // This fragment is the listener, so the autoRefresh call below ends up in onRefresh.
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.recyclerViewComment.adapter = commentAdapter
        // A comment row, or a reply under it, opens that comment's replies.
        commentAdapter.setOnItemClickListener { _, _, position -> navigateComment(commentAdapter.data[position], position) }
        commentAdapter.setOnRecyclerViewClickListener(object : CommentAdapter.OnRecyclerViewClickListener {
            override fun onClick(bean: CommentBean, position: Int) = navigateComment(bean, position)
        })
        binding.smartRefreshLayout.autoRefresh()
        observe()
        onClick()
    }

    private fun observe() {
        whisperViewModel.apply {
            // Ends the pull animation and the loading state set in onRefresh, so a failed request
            // does not leave the spinner running.
            errorResponse.observe(this@WhisperDetailFragment, { it: ErrorBean ->
                binding.smartRefreshLayout.smartDismiss()
                handleErrorResponse(it)
                showComplete()
            })
            whisperDetailResponse.observe(this@WhisperDetailFragment, { it: WhisperBean ->
                binding.smartRefreshLayout.smartDismiss()
                showComplete()
                whisperBean = it
                // Hides the chat button when the stored account equals the author's memberId, so
                // users cannot chat with themselves.
                val account = SPUtils.getString("account")
                binding.tvChat.visibility = if (account == it.memberBaseInfo.memberId) View.GONE else View.VISIBLE
                binding.ivPortrait.loadUrl(mContext, it.memberBaseInfo.photoHeadLink)
                // A vipLevel above 0 picks the VIP name colour here and the VIP icon below; 0 or
                // less gets the ordinary ones.
                val vipColor = ContextCompat.getColor(
                    mContext, if (it.memberBaseInfo.vipLevel > 0)
                        R.color.vip_common_color else R.color.text_color_m
                )
                binding. tvNickname.setTextColor(vipColor)
                binding. tvNickname.text = it.memberBaseInfo.nickname
                // Only gender 1 shows the male icon; any other value shows the female one.
                binding. ivGender.setImageResource(
                    if (it.memberBaseInfo.gender == 1) R.drawable.icon_gender_male else
                        R.drawable.icon_gender_female
                )
                // Only the string "1" counts as location-verified; any other value, null included,
                // shows the unverified icon.
                binding. ivAuth.setImageResource(
                    if ("1" == it.memberBaseInfo.locationAuth)
                        R.drawable.icon_authed else R.drawable.icon_auth
                )
                binding. ivVip.setImageResource(
                    if (it.memberBaseInfo.vipLevel > 0)
                        R.drawable.icon_vip_common else R.drawable.icon_common_user_whisper
                )
                binding. tvContent.text = it.content
                binding. tvTime.text = it.createTimeStr
                updatePraiseStatusByData()
            })
            // setList replaces the rows, so each refetch from onRefresh or onResume shows a fresh
            // list instead of appending.
            commentListResponse.observe(this@WhisperDetailFragment) { commentAdapter.setList(it.records) }
            // The count is adjusted locally instead of reloading: with likeNum 5 and a response
            // isLike of 1 it becomes 6; with isLike 0 it becomes 4.
            praiseArticleResponse.observe(this@WhisperDetailFragment) { it: PraiseResultBean ->
                whisperViewModel.defUI.msgEvent.postValue(
                    Message(0, "modifyWhisperLike", 0, 0, it)
                )
                whisperBean.isLike = it.isLike
                whisperBean.likeNum =
                    if (whisperBean.isLike == 1) whisperBean.likeNum + 1 else whisperBean.likeNum - 1
                updatePraiseStatusByData()
            }
        }
    }


    /**
     * Reads whisperBean, so it may only run after the detail has arrived; both callers are
     * observers that run after that point.
     */
    private fun updatePraiseStatusByData() {
        val icon = if (whisperBean.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
        binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        val likeTextColor = ContextCompat.getColor(mContext, if (whisperBean.isLike == 1) R.color.text_color_a else R.color.text_color_sub)
        binding.tvPraise.setTextColor(likeTextColor)
        binding.tvPraise.text = whisperBean.likeNumString
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.ivMore.clickNoRepeat {
            showHandleBottomSheet()
        }
        binding.tvPraise.clickNoRepeat {
            if (!::whisperBean.isInitialized) return@clickNoRepeat
            // Sends 0 to unlike when already liked and 1 otherwise. The icon and count change only
            // when praiseArticleResponse arrives.
            val setLike = if (whisperBean.isLike == 1) 0 else 1
            whisperViewModel.praiseArticle(position, whisperBean.id, setLike)
        }
        binding.tvChat.clickNoRepeat {
            if (!::whisperBean.isInitialized) return@clickNoRepeat
            // canChat 1 opens the direct chat through navigateWithLogin. Any other value opens the
            // apply-for-chat page with the post id as a string and the author's id.
            if (whisperBean.memberBaseInfo.canChat == 1) {
                navigateWithLogin(
                    R.id.action_whisperDetailFragment_to_p2PChatFragment,
                    bundleOf(
                        "contactId" to whisperBean.memberBaseInfo.memberId
                    )
                )
            } else {
                navigate(
                    R.id.action_whisperDetailFragment_to_applyForChatFragment,
                    bundleOf(
                        "squareId" to whisperBean.id.toString(),
                        "targetMemberId" to whisperBean.memberBaseInfo.memberId
                    )
                )
            }
        }
    }

    /**
     * The comment and its adapter position go to the comment page as arguments.
     */
    private fun navigateComment(bean: CommentBean, position: Int) {
        navigate(
            R.id.action_whisperDetailFragment_to_whisperCommentFragment,
            bundleOf("commentBean" to bean, "position" to position)
        )
    }

    private fun showHandleBottomSheet() {
        QMUIBottomSheet.BottomListSheetBuilder(context)
            .setGravityCenter(true)
            .setSkinManager(QMUISkinManager.defaultInstance(context))
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setNeedRightMark(false)
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // The sheet has one item, so any click dismisses it and opens the report dialog
                // without checking position.
                showTempReportDialog()
            }
            .apply {
                addItem(handleList[0])
            }
            .build()
            .show()
    }

    /**
     * Returns the layout that the StatusAction calls showLoading and showComplete work on.
     */
    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    /**
     * Both requests start together; whichever detail or error response comes back first calls
     * smartDismiss and showComplete.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        showLoading()
        whisperViewModel.getWhisperDetail(id.toLong())
        whisperViewModel.getCommentList(id.toLong(), 1, 1)
    }

    override fun onResume() {
        super.onResume()
        // 从评论页返回时评论和回复可能已变, 重新取评论列表
        whisperViewModel.getCommentList(id.toLong(), 1, 1)
    }

    override fun onDestroyView() {
        // Posted before super.onDestroyView, while this fragment is still tearing down its view.
        whisperViewModel.defUI.msgEvent.postValue(Message(0, "updateStatusBar"))
        super.onDestroyView()
    }
}
