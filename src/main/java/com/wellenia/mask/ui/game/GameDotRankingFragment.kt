package com.wellenia.mask.ui.game

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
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
import com.wellenia.mask.databinding.FragmentGameDotRankingBinding
import com.wellenia.mask.ui.game.adapter.DotRankingAdapter
import com.wellenia.mask.ui.widget.XCollapsingToolbarLayout
import com.wellenia.mask.utils.urlNormal
import com.wellenia.mask.viewmodel.GameViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the nearby dot-game ranking list, with a pinned header for the current user's own entry,
 * and handles taps on rows and on each row's praise button. It acts as its own row-click and
 * child-click listener and supplies the hint layout that showEmpty and showComplete use.
 */
class GameDotRankingFragment : MaskBaseFragment<FragmentGameDotRankingBinding>(), StatusAction,
    OnItemClickListener, OnItemChildClickListener {

    /**
     * Built on the first showLoadingDialog call and reused after that, so repeated shows do not
     * stack dialogs.
     */
    private var loadingDialog: QMUITipDialog? = null

    private val viewModel: GameViewModel by viewModel()

    private val adapter: DotRankingAdapter by lazy { DotRankingAdapter() }

    /**
     * The current user's entry from the latest list, or null when the user is not in it; its
     * ranking is overwritten with the list index.
     */
    private var myRankingBean: GameRankingBean? = null

    override fun getLayoutId(): Int? {
        return R.layout.fragment_game_dot_ranking
    }

    /**
     * The listeners and observers are wired before the dialog is shown and the request is sent, so
     * the response always reaches the observers and closes the dialog.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        onClick()
        observe()
        showLoadingDialog()
        viewModel.nearDotRankList()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            titleBar(binding.actionBar)
            titleBarMarginTop(R.id.actionBar)
            transparentStatusBar()
        }.init()
    }

    private fun initView() {
        adapter.addChildClickViewIds(R.id.layoutPraise)
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        // When the collapsing header's scrim appears, the action bar gets a solid background and
        // the main back icon; when it goes away, the bar turns transparent and the white icon
        // returns.
        binding.collapsingToolBarLayout.setOnScrimsListener(object : XCollapsingToolbarLayout.OnScrimsListener {
            override fun onScrimsStateChange(layout: XCollapsingToolbarLayout, shown: Boolean) {
                if (shown) {
                    binding.actionBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_color_main))
                    binding.ivActionBarBack.setImageResource(R.drawable.icon_back_main)
                } else {
                    binding.actionBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    binding.ivActionBarBack.setImageResource(R.drawable.icon_back_white)
                }
            }
        })
    }

    private fun onClick() {
        binding.run {
            ivActionBarBack.clickNoRepeat {
                navigateBack()
            }
        }
    }

    private fun observe() {
        viewModel.run {
            // An error ends loading just as a response does: the dialog closes and the hint layout
            // switches back to content, so the screen is not left on the spinner.
            errorResponse.observe(this@GameDotRankingFragment) {
                handleErrorResponse(it)
                showComplete()
                hideLoadingDialog()
            }
            // The hint layout is decided only by whether the list is empty; the header below is
            // filled in either way.
            rankListResponse.observe(this@GameDotRankingFragment) { list ->
                hideLoadingDialog()
                if (list.isEmpty()) {
                    showEmpty()
                } else {
                    showComplete()
                }

                adapter.setList(list)

                // The header's portrait, nickname and gender come from the stored user, not from
                // the ranking list. If there is no stored user, they keep whatever they showed
                // before.
                repo.userBean.value?.run {
                    binding.ivMyPortrait.loadUrl(mContext, urlNormal(photoHeadLink))

                    binding.tvMyNickname.text = "$nickname(我自己)"

                    // A custom nickname color must be a string that Color.parseColor accepts, such
                    // as "#FF8800"; anything else makes that call throw.
                    if (!TextUtils.isEmpty(nicknameColor)) {
                        binding.tvMyNickname.setTextColor(Color.parseColor(nicknameColor))
                    } else {
                        // With no custom color, vipLevel 1 and 2 pick the VIP and SVIP colors.
                        // Every other level falls back to a color by gender, where gender 1 is
                        // male and any other value is female.
                        val nicknameColor = when (vipLevel) {
                            1 -> { R.color.vip_common_color }
                            2 -> { R.color.svip_common_color }
                            else -> {
                                if (gender == 1) {
                                    R.color.vip_none_male_color

                                } else {
                                    R.color.vip_none_female_color
                                }
                            }
                        }

                        binding.tvMyNickname.setTextColor(ContextCompat.getColor(mContext, nicknameColor))
                    }

                    val genderRes = if (gender == 1) {
                        R.drawable.icon_gender_male2
                    } else {
                        R.drawable.icon_gender_female2
                    }

                    binding.ivMyGender.setImageResource(genderRes)
                }

                // The user's position is the zero-based index of the first entry whose memberId
                // matches myAccount. For example, being third in the list gives ranking 2, which
                // is shown as "3".
                myRankingBean = list.find { it.memberId == myAccount }
                myRankingBean?.run {
                    ranking = list.indexOf(myRankingBean)
                }

                // When the user is not in the list, the header shows a dash, a "not ranked yet"
                // text and a portrait with no border.
                if (myRankingBean == null) {
                    binding.ivMySort.visibility = View.INVISIBLE
                    binding.ivMySort.setImageResource(R.drawable.icon_game_ranking_1)
                    binding.tvMySort.visibility = View.VISIBLE
                    binding.tvMySort.text = "—"
                    binding.tvMyScore.text = "当前暂未上榜"
                    binding.ivMyPortrait.borderWidth = 0
                } else {
                    myRankingBean?.run {
                        // A null ranking counts as index 0, which shows the first-place medal.
                        val currIndex = ranking ?: 0
                        val sortRes = when (currIndex) {
                            0 -> {
                                R.drawable.icon_game_ranking_1
                            }
                            1 -> {
                                R.drawable.icon_game_ranking_2
                            }
                            2 -> {
                                R.drawable.icon_game_ranking_3
                            }
                            else -> {
                                R.drawable.icon_game_ranking_3
                            }
                        }

                        // Indices 0 to 2 show a medal image and hide the number; from index 3 on,
                        // the number shows and the image is hidden. For example, index 5 hides the
                        // medal, shows "6" and gives the portrait a transparent, zero-width
                        // border.
                        binding.ivMySort.visibility = if (currIndex < 3) View.VISIBLE else View.INVISIBLE
                        binding.tvMySort.visibility = if (currIndex > 2) View.VISIBLE else View.INVISIBLE

                        binding.ivMySort.setImageResource(sortRes)
                        binding.tvMySort.text = (currIndex + 1).toString()
                        // The score goes through Float to Int, which cuts off any fraction, so
                        // 12.7 is shown as 12.
                        binding.tvMyScore.text = "${score.toFloat().toInt()}"

                        val markRes = when (currIndex) {
                            0 -> { R.color.game_ranking_1 }
                            1 -> { R.color.game_ranking_2 }
                            2 -> { R.color.game_ranking_3 }
                            else -> { R.color.transparent }
                        }

                        binding.ivMyPortrait.borderColor = ContextCompat.getColor(mContext, markRes)
                        binding.ivMyPortrait.borderWidth = if (currIndex < 3) dp2px(2f) else 0
                    }
                }
            }

            // Finds the row by the position sent with the like request, so the result lands on the
            // wrong row if the list is replaced in between. The like count is raised by one on the
            // client, and the payload 100 asks the adapter for a partial rebind of that row only.
            nearTenRankLikeResponse.observe(this@GameDotRankingFragment) { rankLike ->
                adapter.data[rankLike.position].run {
                    isLike = rankLike.isLike
                    likeNum += 1
                    adapter.notifyItemChanged(rankLike.position, 100)
                }
            }
        }
    }

    /**
     * Opens the tapped member's home page through navigateWithLogin, passing the click-game module
     * value and an empty plotSquareId.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.data[position].run {
            navigateWithLogin(R.id.action_gameDotRankingFragment_to_memberHomePageFragment, Bundle().apply {
                putString("memberId", memberId)
                putString("module", AppModuleEnum.CLICK_CLICK_GAME.value)
                putString("plotSquareId", "")
            })
        }
    }

    /**
     * A praise is sent only for rows not yet liked (isLike == 0). The row position goes with it so
     * the response can find the row to update.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.data[position].run {
            if (view.id == R.id.layoutPraise && isLike == 0) {
                viewModel.nearTenRankLike(position, id)
            }
        }
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * StatusAction shows its empty and content states in this layout.
     */
    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }
}
