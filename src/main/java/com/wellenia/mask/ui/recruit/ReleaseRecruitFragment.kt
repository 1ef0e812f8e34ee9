/*
 * Shows the chosen script, the current user's profile line and the roles picked for a recruit,
 * then submits that recruit. Choosing a row in the role adapter sends a "selectedMyRole" message,
 * which sets myRoleBean and enables the release button. Pressing release checks the role's gender
 * against the user's and asks for confirmation. Only after confirmation does it call createRecruit
 * behind a loading dialog. A success response navigates to the recruit detail, and an error
 * response only hides the dialog.
 */
package com.wellenia.mask.ui.recruit

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.toast
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.PlotBean
import com.wellenia.mask.bean.response.RecommendPlotRoleBean
import com.wellenia.mask.databinding.FragmentReleaseRecruitBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.recruit.adapter.ReleaseRoleAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.PlotViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReleaseRecruitFragment : MaskBaseFragment<FragmentReleaseRecruitBinding>(){
    /**
     * Filled in init from the fragment arguments; initData and the release handler both read it,
     * so they must run after that assignment.
     */
    private lateinit var selectedRoleList: ArrayList<RecommendPlotRoleBean>
    private var loadingDialog: QMUITipDialog? = null
        @Param private lateinit var plotBean: PlotBean
    @Param private var needAuth: Int = 0
    @Param private var password: String? = null
    @Param private var needImage: Int = 0
    @Param private lateinit var joinRequire: String
    /**
     * The role the user will play; it stays null until an adapter position other than -1 is
     * reported.
     */
    private var myRoleBean: RecommendPlotRoleBean? = null
    val viewModel: PlotViewModel by viewModel()
    private val adapter by lazy { ReleaseRoleAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_release_recruit

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The arguments must carry "selectedRoleList", because a null result cannot pass the
        // non-null cast.
        selectedRoleList = getBundle()?.getParcelableArrayList<RecommendPlotRoleBean>("selectedRoleList") as ArrayList<RecommendPlotRoleBean>
        adapter.addChildClickViewIds(R.id.btnPlayRole)
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =false
        val decoration = LinearDecoration(context, DividerItemDecoration.VERTICAL) 
        binding.recyclerView.addItemDecoration(decoration)
        initData()
        onClick()
        observe()
    }

    private fun initData() {
        val user = viewModel.repo.userBean.value
        user?.run {
            binding.tvNickname.text = nickname
            // vipLevel 1 or 2 picks the VIP colours, and any other level falls back to gender; for
            // example, level 0 with gender 2 gives the female colour.
            binding.tvNickname.setTextColor(ContextCompat.getColor(mContext, when (vipLevel) {
                1 -> R.color.vip_common_color
                2 -> R.color.svip_common_color
                else -> if (this.gender == 1) R.color.vip_none_male_color else R.color.vip_none_female_color
            }))
            binding.ivGender.setImageResource(if (this.gender == 1) R.drawable.icon_gender_male else  R.drawable.icon_gender_female)
            binding.ivVip.setImageResource(when(vipLevel) {
                1 -> R.drawable.icon_vip_common
                2 -> R.drawable.icon_vip_supreme
                else -> R.drawable.icon_common_user
            })
        }
        binding.ivCover.loadUrl(mContext, plotBean.cover, 20)
        binding.tvTitle.text = "《${plotBean.title}》"
        // Only a roleNum above 2 is labelled multi-person, so roleNum 3 reads as multi-person and
        // 2 as two-person.
        binding.tvPersonCount.text = if (plotBean.roleNum > 2) "多人剧本" else "2人剧本"
        binding.tvContent.
        text = plotBean.content
        adapter.setList(selectedRoleList)
    }

    private fun observe() {
        viewModel.defUI.msgEvent.observe(this, { msg ->
            when (msg.msg) {
                "selectedMyRole" -> {
                    // arg1 is the selected adapter position, and -1 means no selection, which
                    // disables the button and clears the role.
                    val position: Int = msg.arg1
                    binding.btnReleaseRecruit.isEnabled = position != -1
                    myRoleBean = if (position != -1) adapter.data[position] else null
                }
            }
        })
        viewModel.errorResponse.observe(this, { response->
            handleErrorResponse(response)
            // The loading dialog is hidden here too, so a failed request does not leave it on
            // screen.
            hideLoadingDialog()
        })
        viewModel.createRecruit.observe(this) { it ->
            hideLoadingDialog()
            toast(it.msg)
             // The new recruit's id goes to the detail screen under "recruitId".
             navigateWithLogin(R.id.action_releaseRecruitFragment_to_recruitDetailFragment, Bundle().apply { putString("recruitId", it.id) })
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        binding.btnReleaseRecruit.clickNoRepeat {
            if (myRoleBean == null) {
                toast("请选择自己的角色")
                return@clickNoRepeat
            }
            // These are the ids of every listed role, not only the user's own.
            val rolesIdList = selectedRoleList.map { it.id }
            myRoleBean?.run {
                // Without app config the click ends silently and sends nothing.
                val config = viewModel.repo.appConfigBean.value ?: return@clickNoRepeat
                // A role with a fixed gender can only be played by a user of that gender
                if (this.gender != 0) {
                    val userBean = viewModel.repo.userBean.value
                    // A missing user also fails this check; for example, a role with gender 2 and
                    // a user with gender 1 shows the mismatch tip.
                    if (this.gender != userBean?.gender) {
                        toast(config.tips.roleGenderDiffTip)
                        return@clickNoRepeat
                    }
                }
                // The cancel action only closes the dialog so the user can keep editing; only
                // confirm sends the request.
                CustomDialog.Builder(context)
                    .initData(content = config.tips.releaseRecruitTip)
                    .initCancelAction("修改")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            showLoadingDialog()
                            // The own-role id and its recommendPlotId come from myRoleBean, and
                            // the other values come from the fragment's @Param fields.
                            viewModel.createRecruit(needImage, this@run.id, this@run.recommendPlotId, rolesIdList, needAuth, password, joinRequire)
                        }
                    }).show()
            }
        }
    }

    fun showLoadingDialog() {
        // The dialog is built on first use and then reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
