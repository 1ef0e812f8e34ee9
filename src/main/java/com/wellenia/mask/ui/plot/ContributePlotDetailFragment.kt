/*
 * Shows one contributed plot with its author's profile, like state and comment list, and lets the
 * user like it, open the author's page, report it or open a comment's replies. init attaches the
 * refresh listener and the comment adapter, requests the detail and first comment page, then
 * registers the observers and click handlers. The detail observer stores the response in
 * contributePlotBean, which the like, chat and like-response handlers read afterwards. A like is
 * sent to PlotViewModel, and its response updates the stored bean and the praise view locally
 * instead of reloading the detail. onResume and pull-to-refresh request the data again.
 */
package com.wellenia.mask.ui.plot

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.GsonUtils
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadHeadDress
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.utils.Param
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.CommentBean
import com.wellenia.mask.bean.response.ContributePlotBean
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.databinding.FragmentContributePlotDetailBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.ui.plot.adapter.CommentAdapter
import com.wellenia.mask.viewmodel.PlotViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 贡献剧情详情
 */
class ContributePlotDetailFragment : MaskBaseFragment<FragmentContributePlotDetailBinding>(),
    StatusAction, OnRefreshListener {

    /**
     * Plot id sent with every detail and comment request; it stays 0 unless set.
     */
    @Param
    private var id: Long = 0

    /**
     * Passed unchanged to praisePlot with each like request. The click lambdas below declare their
     * own position, which is the adapter row and not this value.
     */
    @Param
    private var position = 0

    private val viewModel: PlotViewModel by viewModel()

    /**
     * Holds a single entry, and showHandleBottomSheet adds only index 0.
     */
    private val handleList = arrayListOf("举报")

    /**
     * Created with the fragment; each comment response replaces its whole data list.
     */
    private val commentAdapter = CommentAdapter()

    //详情
    private lateinit var contributePlotBean: ContributePlotBean

    override fun getLayoutId(): Int? =  R.layout.fragment_contribute_plot_detail

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.recyclerViewComment.adapter = commentAdapter
        // A comment row, or a reply under it, opens that comment's replies.
        commentAdapter.setOnItemClickListener { _, _, position -> navigateComment(commentAdapter.data[position], position) }
        // A tap on a nested reply passes that reply's bean and index rather than the top-level
        // row.
        commentAdapter.setOnRecyclerViewClickListener(object : CommentAdapter.OnRecyclerViewClickListener {
            override fun onClick(bean: CommentBean, position: Int) = navigateComment(bean, position)
        })
        requestPlotDetailData()

        observe()
        onClick()
    }

    /**
     * Both the error and detail observers dismiss the refresh spinner and call showComplete, so
     * the page leaves its loading state whichever response arrives.
     */
    private fun observe() {
        with(viewModel) {
            errorResponse.observe(this@ContributePlotDetailFragment) {
                handleErrorResponse(it)
                binding.smartRefreshLayout.smartDismiss()
                showComplete()
            }
            //获取详情
            contributePlotDetailResponse.observe(this@ContributePlotDetailFragment) { bean ->
                binding.smartRefreshLayout.smartDismiss()
                showComplete()
                contributePlotBean = bean
                // Hides the more button and the chat button when the author is the current
                // account, so a user cannot report or message their own plot.
                binding.ivMore.visibility = if (myAccount == bean.memberId)  View.GONE else View.VISIBLE
                binding.tvChat.visibility = if (myAccount == bean.memberId)  View.GONE else View.VISIBLE

                binding.ivPortrait.loadUrl(mContext,bean.baseMmMemberInfoVO.photoHeadLink)

                //头饰
                val headDressBean = repo.headDressList.value?.find { dress ->
                    dress.id == bean.baseMmMemberInfoVO.headdress
                }
                // No match, or an unloaded headDressList, skips this block, and ivHeadDress keeps
                // whatever layout and image it already had.
                if (headDressBean != null) {
                    val dressConfig =
                        GsonUtils.fromJson(headDressBean.androidConfig(), DressConfigBean::class.java)
                    // The config scales a 40dp base. For example, width 1.5 gives 60dp, and
                    // leftOffset 0.5 with imgWOffset 0.25 gives a left margin of 0.5*20 + 40*0.25
                    // = 20dp.
                    val width = (40 * dressConfig.width()).dp2px()
                    val p = FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    p.setMargins(
                        (dressConfig.leftOffset() * 20 + 40 * dressConfig.imgWOffset()).dp2px(),
                        (dressConfig.topOffset() * 20 + 40 * dressConfig.imgHOffset()).dp2px(),
                        0,
                        0
                    )
                    binding.ivHeadDress.layoutParams = p
                    binding.ivHeadDress.loadHeadDress(mContext, headDressBean.image,width)
                }
                // The author sees their own nickname; everyone else sees showNickname.
                binding.tvNickname.text =
                    if (myAccount == bean.memberId) bean.baseMmMemberInfoVO.nickname else bean.baseMmMemberInfoVO.showNickname
                // vipLevel 1 and 2 get their own colors; any other level uses the main text color.
                val nicknameColor = when (bean.baseMmMemberInfoVO.vipLevel) {
                    1 -> R.color.vip_common_color
                    2 -> R.color.svip_common_color
                    else -> R.color.text_color_main
                }
                binding.tvNickname.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        nicknameColor
                    )
                )

                // Only gender 1 gets the male icon; every other value, 0 included, shows the
                // female icon.
                val genderResId = when (bean.baseMmMemberInfoVO.gender) {
                    1 -> R.drawable.icon_gender_male
                    else -> R.drawable.icon_gender_female
                }
                binding.ivGender.setImageResource(genderResId)

                //认证
                binding.ivAuth.visibility =
                    if ("1" == bean.baseMmMemberInfoVO.faceAuth) View.VISIBLE else View.INVISIBLE
                // Uses the same vipLevel split as the nickname color, with the plain user icon for
                // any other level.
                val vipResId = when (bean.baseMmMemberInfoVO.vipLevel) {
                    1 -> R.drawable.icon_vip_common
                    2 -> R.drawable.icon_vip_supreme
                    else -> R.drawable.icon_common_user
                }
                binding.ivVip.setImageResource(vipResId)

                // An empty or null title hides the view; otherwise the title is wrapped in 《》.
                binding.tvTitle.visibility = if(!TextUtils.isEmpty(bean.title)) View.VISIBLE else View.GONE
                binding.tvTitle.text = if(TextUtils.isEmpty(bean.title)) "" else "《${bean.title}》"

                binding.tvContent.text = bean.content
                binding.tvTime.text = bean.createTimeStr

                //点赞图标
                val praiseIconRes = if (bean.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
                binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(praiseIconRes,0,0,0)
                val praiseTextColor = ContextCompat.getColor(mContext,if(bean.isLike == 1) R.color.text_color_a else R.color.text_color_hint)
                binding.tvPraise.setTextColor(praiseTextColor)
                // The text comes from likeNumString, not from the likeNum field the like handler
                // changes.
                binding.tvPraise.text = bean.likeNumString
            }
            // Only records is shown, so each response replaces the list rather than appending a
            // page.
            commentListResponse.observe(this@ContributePlotDetailFragment) { commentAdapter.setList(it.records) }
            //点赞
            praisePlotResponse.observe(this@ContributePlotDetailFragment) {
                // The response's isLike becomes the local state, and the count moves by one to
                // match. For example, likeNum 5 with isLike 1 gives 6, and with isLike 0 gives 4.
                contributePlotBean.isLike = it.isLike
                contributePlotBean.likeNum = if(it.isLike == 1) contributePlotBean.likeNum + 1 else contributePlotBean.likeNum -1
                // Posts the response on the shared message event with msg "modifyPlotLike", so
                // other observers of defUI can apply the same like change.
                defUI.msgEvent.postValue(Message(code = 0, msg = "modifyPlotLike", obj = it))

                //点赞图标
                val praiseIconRes = if (contributePlotBean.isLike == 1) R.drawable.icon_m_praise_red else R.drawable.icon_m_praise
                binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(praiseIconRes,0,0,0)
                val praiseTextColor = ContextCompat.getColor(mContext,if(contributePlotBean.isLike == 1) R.color.text_color_a else R.color.text_color_hint)
                binding.tvPraise.setTextColor(praiseTextColor)
                binding.tvPraise.text = contributePlotBean.likeNumString
            }
        }
    }

    /**
     * Every handler uses clickNoRepeat, so repeated rapid taps do not start duplicate actions.
     */
    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.ivMore.clickNoRepeat {//更多操作
            showHandleBottomSheet()
        }
        //点赞
        binding.tvPraise.clickNoRepeat {
            // Sends the opposite of the current state: 0 when already liked, 1 otherwise. It reads
            // contributePlotBean, so the tap is ignored until the detail response has arrived.
            if (!::contributePlotBean.isInitialized) return@clickNoRepeat
            viewModel.praisePlot(position,contributePlotBean.id,if(contributePlotBean.isLike == 1) 0 else 1)
        }

        //会话
        binding.tvChat.clickNoRepeat {
            if (!::contributePlotBean.isInitialized) return@clickNoRepeat
            // Opens the author's home page through a login check, passing the author id, the
            // SQUARE module value and this plot's id as a string.
            navigateWithLogin(
                R.id.action_contributePlotDetailFragment_to_memberHomePageFragment,
                Bundle().apply {
                    putString("memberId",contributePlotBean.memberId)
                    putString("module", AppModuleEnum.SQUARE.value)
                    putString("plotSquareId",contributePlotBean.id.toString())
                }
            )
        }
    }

    /**
     * Hands the comment bean and its adapter index to the comment page.
     */
    private fun navigateComment(bean: CommentBean, position: Int) {
        navigate(
            R.id.action_contributePlotDetailFragment_to_contributePlotCommentFragment,
            bundleOf("commentBean" to bean, "position" to position)
        )
    }

    /**
     * 展示操作面板
     */
    private fun showHandleBottomSheet() {
        // Any item tap dismisses the sheet and opens the report dialog; the tapped position and
        // tag are not read, because the list has one item.
        QMUIBottomSheet.BottomListSheetBuilder(context, false)
            .setSkinManager(QMUISkinManager.defaultInstance(context))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                showTempReportDialog()
            }
            .addItem(handleList[0])
            .build().show()
    }

    /**
     * Pull-to-refresh reloads both the detail and the comments; the observers stop the spinner on
     * success or error.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestPlotDetailData()
    }

    override fun onResume() {
        super.onResume()
        // 从评论页返回时评论和回复可能已变, 重新取评论列表
        viewModel.getCommentList(id, 1, 1)
    }

    /**
     * Requests the detail and the comment list separately, each answered through its own LiveData.
     */
    private fun requestPlotDetailData() {
        viewModel.getContributePlotDetail(id)
        viewModel.getCommentList(id, 1, 1)
    }

    /**
     * Supplies the hint layout that StatusAction methods such as showComplete act on.
     */
    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    override fun initImmersionBar(){
        super.initImmersionBar()
        // Pushes the actionBar down by the status bar height and sets the status bar to the page's
        // main background color.
        ImmersionBar.with(this)
            //设置沉浸式topView(ImmersionBar源码查看使用方法)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }

}
