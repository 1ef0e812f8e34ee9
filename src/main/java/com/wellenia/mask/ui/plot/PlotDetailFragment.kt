/*
 * Shows one plot's details and lets the user pick roles and join conditions before creating a
 * recruit. On init the two lists get their adapters, PlotViewModel is asked for the plot by
 * plotId, and the condition and password sections are set up from the app config in the
 * repository. The observed recommendPlotDetail result fills plotBean and the role list. The create
 * button checks the user's gender against the chosen roles and the VIP status, then sends the
 * roles, conditions, password and join text in a Bundle through navigateWithLogin.
 */
package com.wellenia.mask.ui.plot

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.toast
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.ConditionBean
import com.wellenia.mask.bean.response.PlotBean
import com.wellenia.mask.bean.response.RecommendPlotRoleBean
import com.wellenia.mask.databinding.FragmentPlotDetailBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.JoinPlotSetPwdQaDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.plot.adapter.JoinPlotConditionAdapter
import com.wellenia.mask.ui.plot.adapter.PlotRoleAdapter
import com.wellenia.mask.utils.reviewImage
import com.wellenia.mask.utils.urlHD
import com.wellenia.mask.viewmodel.PlotViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlotDetailFragment : MaskBaseFragment<FragmentPlotDetailBinding>() {
    @Param
    private lateinit var plotId: String
    private val viewModel: PlotViewModel by viewModel()
    private val adapter: PlotRoleAdapter by lazy { PlotRoleAdapter() }
    /**
     * Rebuilt from the role adapter's selected positions on every create click, then passed on as
     * a parcelable list.
     */
    private var selectedRoleList = arrayListOf<RecommendPlotRoleBean>()
    private val conditionAdapter: JoinPlotConditionAdapter by lazy { JoinPlotConditionAdapter() }
    /**
     * Built in initData; the create click reads it only to test emptiness, while the chosen items
     * come from conditionAdapter.data.
     */
    private var conditionList = arrayListOf<ConditionBean>()

    /**
     * Stays unset until the first plot detail is observed, so the cover click checks isInitialized
     * before reading it.
     */
    private lateinit var plotBean: PlotBean

    override fun getLayoutId(): Int? = R.layout.fragment_plot_detail

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initView()
        initData()
        onClick()
        observe()
    }

    private fun initView() {
        binding.recyclerView.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = this@PlotDetailFragment.adapter
        }
        binding.recyclerViewCondition.apply {
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            adapter = conditionAdapter
        }
    }

    private fun initData() {
        // The result arrives later through the recommendPlotDetail observer set up in observe. If
        // appConfigBean has no value yet, the block below is skipped and these sections keep their
        // layout visibility.
        viewModel.getRecommendPlotDetail(plotId.toLong())
        viewModel.repo.appConfigBean.value?.let {
            val appShow = it.appShow

            var visible = appShow.joinPlotNeedImage > 0 || appShow.joinPlotNeedAuth > 0
            binding.tvRequirement.visibility = if (visible) View.VISIBLE else View.GONE
            binding.recyclerViewCondition.visibility = if (visible) View.VISIBLE else View.GONE
            // The image entry takes the config value itself as its type, so joinPlotNeedImage 2
            // yields ConditionBean(2, ...), and any value other than 1 or 2 adds no image entry.
            conditionList = when (appShow.joinPlotNeedImage) {
                1 -> {
                    arrayListOf(ConditionBean(1,"发图"))
                }
                2 -> {
                    arrayListOf(ConditionBean(2,"发图"))
                }
                else -> {
                    arrayListOf()
                }
            }
            // The section above shows for any positive joinPlotNeedAuth, but the auth entry with
            // type 3 is added only when it is exactly 1.
            if (appShow.joinPlotNeedAuth == 1) conditionList.add(ConditionBean(3, "认证"))
            conditionAdapter.setList(conditionList)

            visible = appShow.joinPlotNeedPwd > 0
            binding.tvSetPassword.visibility = if (visible) View.VISIBLE else View.GONE
            binding.codeView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun observe() {
        viewModel.errorResponse.observe(this, Observer(::handleErrorResponse))

        viewModel.recommendPlotDetail.observe(this, Observer {
            this.plotBean = it
            with(binding) {
                ivCover.loadUrl(mContext, it.cover.urlHD(),20)
                tvTitle.text = it.title
                // A roleNum of 3 or more gives the multi-person label, and 2 or fewer gives the
                // two-person label.
                tvPersonCount.text = if (it.roleNum > 2) "多人剧本" else "2人剧本"
                tvContent.text = it.content

                adapter.setList(it.mmRecommendPlotRoleList)
            }
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        binding.ivCover.clickNoRepeat {
            if (::plotBean.isInitialized) reviewImage(plotBean.cover, activity)
        }

        binding.tvSetPassword.clickNoRepeat {
            val tip = viewModel.repo.appConfigBean.value?.tips?.joinPlotSetPwdTip
            // TextUtils.isEmpty is true for null, so the dialog opens only when the config holds a
            // non-empty tip.
            if (!TextUtils.isEmpty(tip)) {
                JoinPlotSetPwdQaDialog.Builder(mContext).initData(tip ?: "").show()
            }
        }

        binding.btnCreateCrew.clickNoRepeat {
            val positionList = adapter.getSelectedPositions()
            this.selectedRoleList.clear()
            positionList.forEach {
                this.selectedRoleList.add(adapter.data[it])
            }
            // 角色要求
            val userInfo = viewModel.repo.userBean.value
            val genderList = this.selectedRoleList.map { it.gender }
            // With no user, userInfo?.gender is null, so the check passes only if a chosen role
            // has a null gender. A user gender of 1 picks the first word in the toast, and any
            // other value or a missing user picks the second.
            if (!genderList.contains(userInfo?.gender)) {
                toast("请至少选择一个${if (userInfo != null && userInfo.gender == 1) "男" else "女"}性角色")
                return@clickNoRepeat
            }
            // vip剧本
            if (plotBean.type == "VIP" && userInfo != null && userInfo.vipLevel == 0) {
                viewModel.repo.appConfigBean.value?.let {
                    CustomDialog.Builder(getContext())
                        .initData(content = it.tips.vipPlotTip)
                        .initConfirmAction("去开通")
                        .setOnActionClickListener(object : OnActionClickListener {
                            override fun onConfirmClick() {
                                navigateVipCenter()
                            }
                        }).show()
                }
                return@clickNoRepeat
            }
            // 发图或认证
            var imageNum = 0
            var isJoinPlotNeedAuth = false
            // If several image entries are selected, the last one visited wins. For example,
            // selecting types 2 and 3 gives needImage 2 and needAuth 1.
            if (conditionList.isNotEmpty()) {
                val selectedList = conditionAdapter.selectedPositions
                if (selectedList.isNotEmpty()) {
                    selectedList.forEach {
                        conditionAdapter.data[it].let { data ->
                            if (data.type == 1 || data.type == 2) {
                                imageNum = data.type
                            }
                            if (data.type == 3) {
                                isJoinPlotNeedAuth = true
                            }
                        }
                    }
                }
            }

            val password = binding.codeView.getInputContent()

            val joinRequire = binding.etJoinRequire.text.toString().trim()

            navigateWithLogin(
                R.id.action_plotDetailFragment_to_releaseRecruitFragment,
                Bundle().apply {
                    // An empty code is sent as null rather than as an empty string.
                    putString("password", if (!TextUtils.isEmpty(password)) password else null)
                    putInt("needImage", imageNum)
                    putInt("needAuth", if (isJoinPlotNeedAuth) 1 else 0)
                    putParcelable("plotBean", plotBean)
                    putParcelableArrayList("selectedRoleList", selectedRoleList)
                    putString("joinRequire", joinRequire)
                }
            )
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()

        ImmersionBar.with(this).run {
            // The action bar is padded and pushed below the transparent status bar so it does not
            // sit under it.
            titleBar(binding.actionBar)
            titleBarMarginTop(R.id.actionBar)
            transparentStatusBar()
            init()
        }
    }
}
