/*
 * Drives the home square screen: a profile strip for the signed-in user, an optional scrolling
 * tip, and a pull-to-refresh list of recruit posts filtered by gender. Requests go out through
 * PlotViewModel, and the results come back through the LiveData observers registered in observe().
 * Each result handler ends the refresh animation and hides the loading dialog before it updates
 * the views. lazyInit runs the first load behind the dialog, and pull-to-refresh repeats it while
 * also reloading member info. The gender filter is kept in a field and sent with every list
 * request, so a refresh keeps the current filter.
 */
package com.wellenia.mask.ui.main

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadHeadDress
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.setNoRepeatClick
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.bean.GenderBean
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.bean.response.VersionBean
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.databinding.FragmentHomeBinding
import com.wellenia.mask.network.MaskStatusCode
import com.wellenia.mask.ui.dialog.CustomPlotTipDialog
import com.wellenia.mask.ui.dialog.PlotScreenDialog
import com.wellenia.mask.ui.recruit.adapter.RecruitAdapter
import com.wellenia.mask.utils.urlHD
import com.wellenia.mask.viewmodel.PlotViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 首页——广场
 */
class HomeFragment : MaskLazyBaseFragment<FragmentHomeBinding>(),
    StatusAction, OnRefreshListener, OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Koin supplies the view model; its repo also holds the app config, the current user and the
     * head-dress list that the observers below read.
     */
    private val viewModel: PlotViewModel by viewModel()
    private val adapter: RecruitAdapter by lazy { RecruitAdapter() }
    /**
     * Gender filter sent with each list request; 0 means no filter, and the screen dialog sets 1
     * (shown as 男生) or 2 (shown as 女生).
     */
    private var gender = 0
    /**
     * Only assigned here, so every list request from this class sends 0.
     */
    private var categoryId = 0L
    /**
     * Built on the first showLoadingDialog call and reused after that, so repeated loads do not
     * stack dialogs.
     */
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId() = R.layout.fragment_home

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            // Adds top margin to the action bar so it sits below the transparent status bar
            // instead of under it.
            titleBarMarginTop(R.id.actionBar)
            transparentStatusBar()
        }.init()
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        /**
         * 刷新监听
         */
        binding.smartRefreshLayout.setOnRefreshListener(this)

        adapter.apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
            /**
             * 条目点击
             */
            setOnItemClickListener(this@HomeFragment)
            /**
             * 条目子控件点击
             */
            addChildClickViewIds(
                R.id.ivPortrait,
                R.id.tvNickname,
                R.id.ivGender,
                R.id.ivVip,
                R.id.ivAuth,
                R.id.tvNeedAuth,
                R.id.ivCustomPlot,
            )
            // Only the view ids registered just above reach onItemChildClick.
            setOnItemChildClickListener(this@HomeFragment)
        }
        binding.recyclerView.adapter = adapter

        // Observers are registered after the adapter is attached, so list results always have an
        // adapter to fill.
        observe()
        onClick()
    }

    private fun observe() {
        /**
         * 接收消息事件
         */
        viewModel.defUI.msgEvent.observe(this) {
            when (it.msg) {
                "RecruitNotExist" -> {
                    // Drops a position of -1 or one past the end so removeAt cannot throw; with 3
                    // items, an arg1 of 3 is ignored.
                    if (it.arg1 == -1 || it.arg1 >= adapter.data.size) return@observe
                    adapter.removeAt(it.arg1)
                }
                "firstReleaseRecruit" -> requestRecruitData()
            }
        }

        /**
         * 异常提示
         */
        viewModel.errorResponse.observe(this) {
            // Every error also stops the refresh spinner and the loading dialog, so the screen
            // does not stay stuck in a loading state.
            handleErrorResponse(it)
            binding.smartRefreshLayout.smartDismiss()
            hideLoadingDialog()
        }

        viewModel.repo.appConfigBean.observe(this) { bean ->
            // 显示滚动消息
            bean.tips.homeMarqueeTip.apply {
                if (TextUtils.isEmpty(this)) {
                    binding.flMarquee.visibility = View.GONE
                } else {
                    binding.flMarquee.visibility = View.VISIBLE
                    binding.tvMarquee.text = this
                    // A TextView marquee only scrolls while the view is selected.
                    binding.tvMarquee.isSelected = true
                }
            }
        }

        viewModel.repo.userBean.observe(this) { userBean ->
            binding.smartRefreshLayout.smartDismiss()
            // 用户信息
            userBean?.let {
                binding.ivPortrait.loadUrl(mContext, userBean.photoHeadLink.urlHD())
                // 头像框
                viewModel.repo.headDressList.value?.find {
                    it.id == userBean.headdress
                }?.let { config ->
                    val dressBean = GsonUtils.fromJson(
                        config.androidConfig(),
                        DressConfigBean::class.java
                    )
                    // Frame width scales a 45 dp base, so a width factor of 1.2 gives 54 dp. The
                    // margins below mix a 22 dp and a 45 dp base; for example, leftOffset 0.1 and
                    // imgWOffset -0.1 give 2.2 - 4.5 = -2.3 dp.
                    val left = (45f * dressBean.width()).dp2px()
                    val params = FrameLayout.LayoutParams(left, FrameLayout.LayoutParams.WRAP_CONTENT)
                    params.leftMargin =
                        (22f * dressBean.leftOffset() + 45f * dressBean.imgWOffset()).dp2px()
                    params.topMargin =
                        (22f * dressBean.topOffset() + 45f * dressBean.imgHOffset()).dp2px()
                    binding.ivHeadDress.layoutParams = params
                    binding.ivHeadDress.loadHeadDress(mContext, config.image, left)
                }

                // Without a custom colour, the nickname colour comes from the VIP level, and for
                // non-VIP users from gender (1 picks the male colour, anything else the female
                // one).
                if (userBean.nicknameColor.isNullOrEmpty()) {
                    binding.tvNickname.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            when (userBean.vipLevel) {
                                1 -> R.color.vip_common_color
                                2 -> R.color.svip_common_color
                                else -> if (userBean.gender == 1) R.color.vip_none_male_color
                                else R.color.vip_none_female_color
                            }
                        )
                    )
                } else {
                    // The server string must be in a form Color.parseColor accepts, such as
                    // #RRGGBB.
                    binding.tvNickname.setTextColor(Color.parseColor(userBean.nicknameColor))
                }
                binding.tvNickname.text = userBean.nickname
                binding.ivVip.setImageResource(
                    when (userBean.vipLevel) {
                        1 -> R.drawable.icon_vip_common
                        2 -> R.drawable.icon_vip_supreme
                        else -> R.drawable.icon_common_user
                    }
                )

                // 用户金币余额
                binding.tvGoldCoin.text = userBean.coinNum.toString()
                // isSignIn 0 shows 签到; any other value shows 已签到.
                binding.tvSignIn.text = if (userBean.isSignIn == 0) "签到"
                else "已签到"
            }
        }

        viewModel.recruitListResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            hideLoadingDialog()
            // Switches the hint layout between the empty and content states, then passes the
            // head-dress list so each row can draw its frame.
            if (it.isEmpty()) showEmpty()
            else showComplete()
            adapter.setList(it, viewModel.repo.headDressList.value)
        }

        /**
         * 检测版本升级
         */
        viewModel.versionResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            hideLoadingDialog()
            // A missing result ends handling before the status code is checked.
            val result = it.result as VersionBean? ?: return@observe
            // Only the force and feeble codes open the update dialog, with force passed as true or
            // false; any other code shows nothing.
            when (it.code) {
                MaskStatusCode.APP_VERSION_FORCE.code -> showUpdateDialog(result, true)
                MaskStatusCode.APP_VERSION_FEEBLE.code -> showUpdateDialog(result, false)
            }
        }

        viewModel.signInErrorResponse.observe(this) {
            it.toast()
        }
        viewModel.signInResponse.observe(this) {
            it.toast()
        }
    }

    private fun onClick() {
        binding.ivVip.clickNoRepeat {
            // The user's own level 2 maps to 1, and any other level or a missing user maps to 0.
            val vipLevel = viewModel.repo.userBean.value?.let { bean ->
                if (bean.vipLevel == 2) 1 else 0
            } ?: 0
            navigateVipCenter(vipLevel)
        }
        binding.tvGoldCoin.clickNoRepeat { navigateRechargeCenter() }
        binding.ivCloseMarquee.clickNoRepeat { binding.flMarquee.visibility = View.GONE }
        // 签到
        binding.tvSignIn.clickNoRepeat { viewModel.signIn() }

        // Both publish views share one handler that opens the publish screen.
        setNoRepeatClick(
            binding.btnPublish,
            binding.tvPublishRecruit,
        ) {
            // 发布招募
            navigateWithLogin(R.id.action_mainFragment_to_plotMainFragment)
        }

        // 在线会员
        binding.tvOnlineMember.clickNoRepeat {
            navigateWithLogin(R.id.action_mainFragment_to_onlineMemberFragment)
        }
        // 游戏
        binding.tvGame.clickNoRepeat {
            navigateWithLogin(R.id.action_mainFragment_to_gameMainFragment)
        }
        // 家族
        binding.tvKinGroup.clickNoRepeat {
            navigateWithLogin(R.id.action_mainFragment_to_kinGroupFragment)
        }
        // 情侣墙
        binding.tvCoupleWall.clickNoRepeat {
            navigateWithLogin(R.id.action_mainFragment_to_coupleRankingMainFragment)
        }

        // 筛选
        binding.tvScreen.clickNoRepeat { showPlotScreenBottomSheet() }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        navigateDetailFragment(position)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current data, so it relies on the list not having changed
        // since the click.
        val bean = this.adapter.data[position]

        when (view.id) {
            R.id.ivPortrait,
            R.id.tvNickname,
            R.id.ivGender -> {
                // A tap on your own post opens its detail; a tap on anyone else's opens their
                // member home page.
                if (bean.memberId == myAccount) {
                    // 是我的直接进入详情
                    navigateDetailFragment(position)
                } else {
                    val bundle = Bundle().apply {
                        putString("memberId", bean.memberId)
                        putString("module", AppModuleEnum.PLOT.value)
                        putString("plotSquareId", "")
                    }
                    navigateWithLogin(R.id.action_mainFragment_to_memberHomePageFragment, bundle)
                }
            }

            R.id.ivAuth,
            R.id.tvNeedAuth -> {
                // 认证
                navigateAuth()
            }

            R.id.ivVip -> {
                // The row's level 1 maps to 0, and any other level maps to 1.
                val vipLevel = bean.baseMmMemberInfoVO.vipLevel
                navigateVipCenter(if (vipLevel == 1) 0 else 1)
            }

            R.id.ivCustomPlot -> {
                // Confirming the tip opens the VIP center with its default argument.
                CustomPlotTipDialog.Builder(mContext)
                    .setListener(object : CustomPlotTipDialog.OnConfirmClickListener {
                        override fun onConfirm() {
                            navigateVipCenter()
                        }
                    }).show()
            }
        }
    }

    /**
     * 显示筛选底部弹窗
     */
    private fun showPlotScreenBottomSheet() {
        // The dialog starts from the current filter. On confirm it stores the chosen id, updates
        // the button label and reloads the list.
        PlotScreenDialog.Builder(mContext)
            .initData(gender)
            .setOnActionClickListener(object : PlotScreenDialog.OnPlotScreenActionClickListener {
                override fun onConfirmClick(genderBean: GenderBean) {
                    gender = genderBean.id
                    binding.tvScreen.text = when (gender) {
                        1 -> "男生"
                        2 -> "女生"
                        else -> "筛选"
                    }
                    requestRecruitData()
                }
            }).show()
    }

    private fun navigateDetailFragment(position: Int) {
        val bean = adapter.data[position]
        val bundle = Bundle().apply {
            // Passes the row position along with the recruit id as a string.
            putInt("homePosition", position)
            putString("recruitId", bean.id.toString())
        }
        navigateWithLogin(R.id.action_mainFragment_to_recruitDetailFragment, bundle)
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Unlike lazyInit, a refresh also reloads member info, which updates the profile strip
        // through the userBean observer.
        viewModel.getMemberInfo()
        requestRecruitData()
        checkVersion()
    }

    override fun getHintLayout() = binding.hintLayout

    /**
     * Runs the first load behind the loading dialog; the list and version observers both hide it
     * again.
     */
    override fun lazyInit() {
        showLoadingDialog()
        requestRecruitData()
        checkVersion()
    }

    private fun checkVersion() {
        viewModel.checkVersion()
    }

    private fun requestRecruitData() {
        viewModel.getRecruitList(categoryId, gender)
    }

    /**
     * 滚动到顶部进行刷新
     */
    fun anchorToTop() {
        // autoRefresh shows the refresh animation and calls onRefresh, which reloads the list.
        binding.recyclerView.smoothScrollToPosition(0)
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the marquee on resume; onPause clears the selection so it stops while hidden.
        if (binding.flMarquee.visibility == View.VISIBLE) binding.tvMarquee.isSelected = true
    }

    override fun onPause() {
        super.onPause()
        if (binding.flMarquee.visibility == View.VISIBLE) binding.tvMarquee.isSelected = false
    }

    private fun showLoadingDialog() {
        if (null == loadingDialog) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        // Does nothing if the dialog was never created, so the observers can call this at any
        // time.
        loadingDialog?.dismiss()
    }
}
