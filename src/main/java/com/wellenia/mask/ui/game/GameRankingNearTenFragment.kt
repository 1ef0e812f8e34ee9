/*
 * Shows a game ranking list and pins the current user's own entry in a header above it. init sets
 * up the list adapter and toolbar, registers LiveData observers, shows a loading dialog and then
 * requests the list. The list observer hides the dialog, fills the adapter and works out the
 * user's rank from where their entry sits in the list. Tapping a row opens that member's home
 * page. Tapping its praise view sends a like request, and the like response then updates the row
 * at the same adapter position.
 */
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
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.GameRankingBean
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.databinding.FragmentGameRankingNearTenBinding
import com.wellenia.mask.ui.game.adapter.RankingNearTenAdapter
import com.wellenia.mask.ui.widget.XCollapsingToolbarLayout
import com.wellenia.mask.utils.urlNormal
import com.wellenia.mask.viewmodel.GameViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 描述：近10分钟触点游戏排行版
 *
 */
class GameRankingNearTenFragment : MaskBaseFragment<FragmentGameRankingNearTenBinding>(),
    StatusAction,
    OnItemClickListener,
    OnItemChildClickListener {
    /**
     * The Koin-provided view model both issues the requests and exposes the response LiveData; its
     * repo also supplies the logged-in user's profile for the header.
     */
    private val viewModel: GameViewModel by viewModel()
    private val adapter: RankingNearTenAdapter by lazy { RankingNearTenAdapter() }

    /**
     * The current user's entry from the latest list, with ranking set to its zero-based index, or
     * null when the user is not in the list.
     */
    private var myRankingBean: GameRankingBean? = null

    override fun getLayoutId() = R.layout.fragment_game_ranking_near_ten

    /**
     * Observers are registered before the request is sent, and the dialog is shown first, so the
     * first response or error is handled and dismisses it.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        onClick()
        observe()
        showLoadingDialog()
        viewModel.nearTenRankList()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBar(binding.actionBar)
            .titleBarMarginTop(R.id.actionBar)
            .transparentStatusBar()
            .init()
    }

    /**
     * 初始化
     */
    private fun initView() {
        // Only layoutPraise child clicks reach onItemChildClick; taps elsewhere on a row go to
        // onItemClick.
        adapter.addChildClickViewIds(
            R.id.layoutPraise
        )
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter

        binding.collapsingToolBarLayout.setOnScrimsListener(object:XCollapsingToolbarLayout.OnScrimsListener{
            override fun onScrimsStateChange(layout: XCollapsingToolbarLayout?, shown: Boolean) {
                // While the collapsed scrim is shown the bar gets the main background and dark
                // back icon; otherwise it is transparent with a white icon over the header image.
                if(shown == true){
                    binding.actionBar.setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.bg_color_main)
                    )
                    binding.ivActionBarBack.setImageResource(R.drawable.icon_back_main)
                }else{
                    binding.actionBar.setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.transparent)
                    )
                    binding.ivActionBarBack.setImageResource(R.drawable.icon_back_white)
                }
            }
        })
    }

    /**
     * 观察
     */
    private fun observe() {
        // An error also dismisses the dialog and leaves the empty or hint state, so the screen
        // does not stay on loading.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            //验证是否为空跟开启错误提示页面
            showComplete()
            //隐藏加载弹窗
            hideLoadingDialog()
        })

        /**
         * 排行列表
         */
        viewModel.rankListResponse.observe(this, {
            hideLoadingDialog()
            // setList runs in both branches, so an empty response also clears any rows from an
            // earlier load.
            if (it.isEmpty()) {
                showEmpty()
            } else {
                showComplete()
            }
            adapter.setList(it)

            //更新个人信息
            viewModel.repo.userBean.value?.let { item ->
                binding.ivMyPortrait.loadUrl(mContext, item.photoHeadLink.urlNormal())
                binding.tvMyNickname.text = "${item.nickname}(我自己)"

                //设置昵称颜色， 优先使用特殊颜色
                if (!TextUtils.isEmpty(item.nicknameColor)) {
                    // A non-empty nicknameColor is passed as a color string, for example
                    // "#FF8800", and overrides the VIP and gender colors.
                    val descColor = Color.parseColor(item.nicknameColor)
                    binding.tvMyNickname.setTextColor(descColor)
                } else {
                    // vipLevel 1 and 2 get VIP colors; any other level falls back by gender, where
                    // gender 1 is male and every other value uses the female color.
                    val colorId = when (item.vipLevel) {
                        1 -> R.color.vip_common_color
                        2 -> R.color.svip_common_color
                        else -> {
                            if (item.gender == 1) R.color.vip_none_male_color
                            else R.color.vip_none_female_color
                        }

                    }
                    binding.tvMyNickname.setTextColor(ContextCompat.getColor(mContext, colorId))
                }

                binding.ivMyGender.setImageResource(if (item.gender == 1) R.drawable.icon_gender_male2 else R.drawable.icon_gender_female2)
            }

            //更新我的排名成绩
            myRankingBean = it.firstOrNull { item ->
                item.memberId == myAccount
            }

            //更新当前的排名名次
            myRankingBean?.ranking = it.indexOf(myRankingBean)
            // Rank comes from indexOf on the adapter's list, so the third entry gets ranking 2;
            // not being in the list leaves the bean null and shows a dash with no score.
            if (myRankingBean == null) {
                binding.ivMySort.visibility = View.INVISIBLE
                binding.ivMySort.setImageResource(R.drawable.icon_game_ranking_1)
                binding.tvMySort.visibility = View.VISIBLE
                binding.tvMySort.text = "—"

                binding.tvMyScore.text = "当前暂未上榜"

                //更新排位图标边框
                binding.ivMyPortrait.borderWidth = 0
            } else {
                myRankingBean?.let { bean ->
                    val ranking = bean.ranking ?: 0
                    // Indexes 0 and 1 map to the first two medal icons and every higher index to
                    // the third. The icon is only visible below index 3, so from index 3 on the
                    // text number is shown instead.
                    val sortIconId =
                        when (ranking) {
                            0 -> R.drawable.icon_game_ranking_1
                            1 -> R.drawable.icon_game_ranking_2
                            else -> R.drawable.icon_game_ranking_3
                        }
                    binding.ivMySort.visibility = if (ranking < 3) View.VISIBLE else View.INVISIBLE
                    binding.tvMySort.visibility = if (ranking > 2) View.VISIBLE else View.INVISIBLE
                    binding.ivMySort.setImageResource(sortIconId)
                    // The displayed rank is one-based: index 4 shows "5".
                    binding.tvMySort.text = (ranking + 1).toString()

                    //更新分数
                    val scoreStr =
                        if ((bean.score.substringBefore(".").toInt()) > 9) "00:${bean.score}" else "00:0${bean.score}"
                    // The whole part before "." decides the padding: "12.35" gives "00:12.35" and
                    // "5.20" gives "00:05.20".
                    binding.tvMyScore.text = scoreStr

                    //更新排位图标边框
                    val colorId = when (ranking) {
                        0 -> R.color.game_ranking_1
                        1 -> R.color.game_ranking_2
                        2 -> R.color.game_ranking_3
                        else -> R.color.transparent
                    }
                    binding.ivMyPortrait.borderColor = ContextCompat.getColor(mContext, colorId)
                    // Only the top three get a 2dp colored portrait border; lower ranks get width
                    // 0, so their transparent color never shows.
                    binding.ivMyPortrait.borderWidth = if (ranking < 3) 2f.dp2px() else 0
                }
            }

        })

        /**
         * 近10分钟排名游戏获赞
         */
        viewModel.nearTenRankLikeResponse.observe(this, {
            // The response carries the clicked position, and the row at that position is updated
            // in place: isLike is copied and likeNum is incremented locally instead of reloading
            // the list.
            adapter.data[it.position].let { item ->
                item.isLike = it.isLike
                item.likeNum += 1

                // The payload 100 makes this a partial change, so the adapter can rebind only the
                // like views.
                adapter.notifyItemChanged(it.position, 100)
            }
        })
    }

    /**
     * 监听响应方法
     */
    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    /**
     * Opens the member home page with the row's memberId, the game module value and an empty
     * plotSquareId.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        val bundle = Bundle().apply {
            putString("memberId", item.memberId)
            putString("module", AppModuleEnum.TOUCH_POINT_GAME.value)
            putString("plotSquareId","")
        }
        navigateWithLogin(R.id.action_gameRankingNearTenFragment_to_memberHomePageFragment, bundle)
    }

    /**
     * 列表Item子视图点击
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        when (view.id) {
            R.id.layoutPraise -> {//点赞
                //验证是否已经点过赞
                if (item.isLike == 0) {
                    // Rows already liked (isLike not 0) ignore taps, so at most one like request
                    // is sent per row from this screen.
                    viewModel.nearTenRankLike(position, item.id)
                }
            }
        }
    }

    /**
     * 加载
     */
    private var loadingDialog: QMUITipDialog? = null
    /**
     * The dialog is built on first use and reused for later calls.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        // Does nothing if the dialog was never created.
        loadingDialog?.dismiss()
    }

    override fun getHintLayout() = binding.hintLayout
}
