/*
 * Shows the bubble game leaderboard. On init it wires the list adapter, the back button and the
 * observers, shows a loading dialog, and asks GameViewModel for the ranking list. When the list
 * arrives, it fills the adapter and builds a "my rank" panel from the repository's user bean and
 * from the list entry whose memberId equals myAccount. Tapping a row's btnChat opens that member's
 * home page. The can-chat response uses a stored position to choose between a direct chat and an
 * apply-for-chat screen.
 */
package com.wellenia.mask.ui.game

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadUrl
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.GameRankingBean
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.databinding.FragmentGameRankingBubbleBinding
import com.wellenia.mask.ui.game.adapter.RankingBubbleAdapter
import com.wellenia.mask.ui.widget.XCollapsingToolbarLayout
import com.wellenia.mask.utils.urlNormal
import com.wellenia.mask.viewmodel.GameViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 描述: 泡泡游戏排行榜
 *
 */
class GameRankingBubbleFragment : MaskBaseFragment<FragmentGameRankingBubbleBinding>(), StatusAction,
    OnItemChildClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_ranking_bubble
    }

    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    /**
     * Supplied by Koin's viewModel delegate, so it is tied to this fragment's lifecycle.
     */
    private val viewModel: GameViewModel by viewModel()
    private val adapter by lazy { RankingBubbleAdapter() }

    /**
     * The observers are attached and the loading dialog is shown before bubbleRankList() is
     * called, so whichever response or error arrives can dismiss the dialog.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        onClick()
        observe()
        showLoadingDialog()
        viewModel.bubbleRankList()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBar plus titleBarMarginTop push the action bar below the transparent status bar, so
        // the header image can draw behind it.
        ImmersionBar.with(this).titleBar(binding.actionBar).titleBarMarginTop(R.id.actionBar)
            .transparentStatusBar().init()
    }

    private fun initView() {
        adapter.addChildClickViewIds(R.id.btnChat)
        adapter.setOnItemChildClickListener(this)
        binding.recyclerView.adapter = adapter
        // When the collapsing scrim shows, the bar takes the main background color and main back
        // icon. When the scrim hides, the bar turns transparent with the white back icon over the
        // header.
        binding.collapsingToolBarLayout.setOnScrimsListener(object :
            XCollapsingToolbarLayout.OnScrimsListener {
            override fun onScrimsStateChange(layout: XCollapsingToolbarLayout?, shown: Boolean) {
                if (shown) {
                    binding.actionBar.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext, R.color.bg_color_main
                        )
                    )
                    binding.ivActionBarBack.setImageResource(R.drawable.icon_back_main)
                } else {
                    binding.actionBar.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext, R.color.transparent
                        )
                    )
                    binding.ivActionBarBack.setImageResource(R.drawable.icon_back_white)
                }
            }
        })
    }

    private fun observe() {
        // An error dismisses the dialog and calls showComplete(), so the hint layout does not stay
        // in its loading state.
        viewModel.errorResponse.observe(this) { bean ->
            handleErrorResponse(bean)
            showComplete()
            hideLoadingDialog()
        }
        viewModel.rankListResponse.observe(this) { list ->
            hideLoadingDialog()
            // An empty list only switches the hint to empty. setList still runs, so any old rows
            // are cleared.
            if (list.isEmpty()) {
                showEmpty()
            } else {
                showComplete()
            }
            adapter.setList(list)
            // The user bean is read at the moment the list arrives. If it is null, the portrait,
            // nickname and gender views keep their previous content.
            val userBean = viewModel.repo.userBean.value
            if (userBean != null) {
                loadUrl(binding.ivMyPortrait, mContext, urlNormal(userBean.photoHeadLink))
                binding.tvMyNickname.text = "${userBean.nickname}(我自己)"
                // A non-empty nicknameColor wins. Otherwise vipLevel 1 uses the vip color and 2
                // uses the svip color. Any other level uses the male color when gender is 1 and
                // the female color for any other gender.
                if (TextUtils.isEmpty(userBean.nicknameColor)) {
                    binding.tvMyNickname.setTextColor(
                        ContextCompat.getColor(
                            mContext, when (userBean.vipLevel) {
                                1 -> {
                                    R.color.vip_common_color
                                }
                                2 -> {
                                    R.color.svip_common_color
                                }
                                else -> {
                                    if (userBean.gender == 1) {
                                        R.color.vip_none_male_color
                                    } else {
                                        R.color.vip_none_female_color
                                    }
                                }
                            }
                        )
                    )
                } else {
                    // Color.parseColor expects forms such as "#RRGGBB" and throws
                    // IllegalArgumentException for strings it cannot parse.
                    binding.tvMyNickname.setTextColor(Color.parseColor(userBean.nicknameColor))
                }
                binding.ivMyGender.setImageResource(
                    if (userBean.gender == 1) {
                        R.drawable.icon_gender_male2
                    } else {
                        R.drawable.icon_gender_female2
                    }
                )
            }
            // Takes the first entry whose memberId matches myAccount. Its ranking is then
            // overwritten with the zero-based index in this list, whatever value the server sent.
            myRankingBean = list.find {
                it.memberId == myAccount
            }
            myRankingBean?.ranking = list.indexOf(myRankingBean)
            // When the user is not in the list, the panel shows a dash, the "not yet ranked" text
            // and a portrait with no border.
            if (myRankingBean == null) {
                binding.ivMySort.visibility = View.INVISIBLE
                binding.ivMySort.setImageResource(R.drawable.icon_game_ranking_1)
                binding.tvMySort.visibility = View.VISIBLE
                binding.tvMySort.text = "—"
                binding.tvMyScore.text = "当前暂未上榜"
                binding.ivMyPortrait.borderWidth = 0
            } else {
                myRankingBean?.let { myBean ->
                    val ranking = myBean.ranking ?: 0
                    // Index 0 and index 1 get the first two medals, and every other index gets the
                    // third. For index 3 and above the medal view is hidden anyway.
                    val sortRes = when (ranking) {
                        0 -> {
                            R.drawable.icon_game_ranking_1
                        }
                        1 -> {
                            R.drawable.icon_game_ranking_2
                        }
                        else -> {
                            R.drawable.icon_game_ranking_3
                        }
                    }
                    // With index 2, the medal is visible and the text is hidden. With index 5, the
                    // medal is hidden and the text shows "6", the index plus one.
                    binding.ivMySort.visibility = if (ranking < 3) View.VISIBLE else View.INVISIBLE
                    binding.tvMySort.visibility = if (ranking > 2) View.VISIBLE else View.INVISIBLE
                    binding.ivMySort.setImageResource(sortRes)
                    binding.tvMySort.text = "${ranking + 1}"
                    binding.tvMyScore.text = "泡泡得分 ${myBean.score}"
                    // Only the top three get a colored border, 2dp wide. From index 3 on, the
                    // border is transparent with width 0.
                    val colorRes = when (ranking) {
                        0 -> {
                            R.color.game_ranking_1
                        }
                        1 -> {
                            R.color.game_ranking_2
                        }
                        2 -> {
                            R.color.game_ranking_3
                        }
                        else -> {
                            R.color.transparent
                        }
                    }
                    binding.ivMyPortrait.setBorderColor(
                        ContextCompat.getColor(
                            mContext, colorRes
                        )
                    )
                    binding.ivMyPortrait.borderWidth = if (ranking < 3) dp2px(2F) else 0
                }
            }
        }
        // checkBean.position indexes the adapter's current data, so the list must not be replaced
        // between the request and the response. canChat 1 opens the P2P chat; any other value
        // opens the apply-for-chat screen tagged with the bubble game module.
        viewModel.checkCanChatResponse.observe(this) { checkBean ->
            hideLoadingDialog()
            val data = adapter.data[checkBean.position]
            if (checkBean.canChat == 1) {
                navigateP2PChatFragment(data.memberId)
            } else {
                navigateApplyForChatFragment(
                    module = AppModuleEnum.BUBBLE_GAME.value,
                    memberNickname = data.baseMmMemberInfoVO.showNickname,
                    memberId = data.memberId
                )
            }
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    /**
     * Holds the current user's entry from the last list received, or null if the user was absent
     * from it.
     */
    private var myRankingBean: GameRankingBean? = null

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // The adapter parameter shadows the field, so this.adapter is named explicitly to read the
        // row at the tapped position.
        val data = this.adapter.data[position]
        when (view.id) {
            R.id.btnChat -> {
                // Passes the member's id, the bubble game module value and an empty plotSquareId
                // to the member home page.
                navigateWithLogin(
                    R.id.action_gameRankingNearTenFragment_to_memberHomePageFragment, bundleOf(
                        "memberId" to data.memberId,
                        "module" to AppModuleEnum.BUBBLE_GAME.value,
                        "plotSquareId" to ""
                    )
                )
            }
        }
    }

    /**
     * Created on first use and reused after that. Each call to showLoadingDialog shows the same
     * instance again.
     */
    private var loadingDialog: QMUITipDialog? = null

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(mContext).setIconType(
                QMUITipDialog.Builder.ICON_TYPE_LOADING
            ).create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        // If the dialog was never built, the safe call skips dismiss.
        loadingDialog?.dismiss()
    }
}
