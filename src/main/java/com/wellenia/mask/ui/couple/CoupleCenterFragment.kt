/*
 * Shows the couple center screen: the partner's avatar, name and gender, the pair's sign-in state
 * and CP value, plus actions to sign in, convert value, show on the wall and unbind. Every action
 * follows the same pattern: show the loading dialog, call a CoupleViewModel method, then let the
 * matching LiveData observer hide the dialog and toast the result. Couple data comes either from
 * the injected coupleMemberBean or from viewModel.coupleInfo(). Both initData and pull-to-refresh
 * then render it through updateViewByData.
 */
package com.wellenia.mask.ui.couple

import android.os.Bundle
import android.text.TextUtils
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.load
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.CoupleMemberBean
import com.wellenia.mask.databinding.FragmentCoupleCenterBinding
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.utils.urlHD
import com.wellenia.mask.viewmodel.CoupleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoupleCenterFragment : MaskBaseFragment<FragmentCoupleCenterBinding>(),
    OnRefreshListener {

    /**
     * When this is already set at init, initData renders it without a network call. Each
     * coupleInfo response replaces it, and the sign-in button logic reads it.
     */
    @Param
    private var coupleMemberBean: CoupleMemberBean? = null

    /**
     * Created on the first showLoadingDialog call and reused after that, so repeated actions share
     * one dialog instance.
     */
    private var loadingDialog: QMUITipDialog? = null

    internal val viewModel: CoupleViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_couple_center
    }

    /**
     * Observers are registered before initData so that the coupleInfo request it may start has a
     * listener to render its result.
     */
    override fun init(savedInstanceState: Bundle?) {
        binding.smartRefreshLayout.setOnRefreshListener(this)
        onClick()
        observe()
        initData()
    }

    private fun observe() {
        // Any failed request ends both the pull-to-refresh animation and the loading dialog,
        // because errors from every action arrive through this single stream.
        viewModel.errorResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            handleErrorResponse(it)
            hideLoadingDialog()
        }
        viewModel.coupleInfoResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            coupleMemberBean = it
            updateViewByData()
        }
        // After a successful unbind the screen leaves with a delay, since the couple data shown is
        // no longer valid.
        viewModel.unbindingCoupleResponse.observe(this) {
            hideLoadingDialog()
            it.toast()
            navigateBackDelay()
        }

        viewModel.showOnWallResponse.observe(this) {
            hideLoadingDialog()
            it.toast()
        }
        viewModel.coupleSignInResponse.observe(this) {
            hideLoadingDialog()
            it.toast()
        }
        viewModel.convertValueResponse.observe(this) {
            hideLoadingDialog()
            it.toast()
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.tvActionBarCoupleWall.clickNoRepeat {
            navigate(R.id.action_coupleCenterFragment_to_coupleRankingMainFragment)
        }
        binding.tvSignIn.clickNoRepeat {
            // Going by the labels in updateViewByData, 0 or 2 means the current user has not
            // signed in yet. 1 means only the current user has signed in, so the button opens a
            // chat with the partner, using "" if there is no partner id. Any other value,
            // including null when no data has loaded, just toasts a message.
            when (coupleMemberBean?.signInStatus) {
                0, 2 -> {
                    showLoadingDialog()
                    viewModel.coupleSignIn()
                }
                1 -> {
                    navigateP2PChatFragment(coupleMemberBean?.myCpMemberInfo?.id ?: "")
                }
                else -> "已签到".toast()
            }
        }
        binding.tvConvertValue.clickNoRepeat {
            // A missing or empty tip from the app config converts at once. Otherwise the request
            // runs only after the user confirms the dialog.
            val tipStr = viewModel.repo.appConfigBean.value?.tips?.coupleConvertValueTip
            if (TextUtils.isEmpty(tipStr)) {
                convertValue()
            } else {
                CustomDialog.Builder(mContext)
                    .initData(content = tipStr)
                    .initConfirmAction("立即升级")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            convertValue()
                        }
                    }).show()
            }
        }
        binding.tvRemoveRelation.clickNoRepeat {
            // The loading dialog appears and the unbind request is sent only after the user
            // confirms.
            CustomDialog.Builder(mContext)
                .initData("确定解除关系？")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        showLoadingDialog()
                        viewModel.unbindingCouple()
                    }
                }).show()
        }
        binding.tvShowWall.clickNoRepeat {
            val coupleShowOnWallTip =
                viewModel.repo.appConfigBean.value?.let { it.tips?.coupleShowOnWallTip }
            if (TextUtils.isEmpty(coupleShowOnWallTip)) {
                showOnWall()
            } else {
                CustomDialog.Builder(mContext)
                    .initData(content = coupleShowOnWallTip)
                    .initConfirmAction("秀恩爱")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            showOnWall()
                        }
                    }).show()
            }
        }
    }

    /**
     * The refresh indicator is stopped by the coupleInfoResponse or errorResponse observer, not
     * here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.coupleInfo()
    }

    private fun showOnWall() {
        showLoadingDialog()
        viewModel.showOnWall()
    }

    private fun convertValue() {
        showLoadingDialog()
        viewModel.convertValue()
    }

    private fun initData() {
        if (coupleMemberBean == null) {
            viewModel.coupleInfo()
        } else {
            updateViewByData()
        }
    }

    private fun updateViewByData() {
        coupleMemberBean?.apply {
            binding.ivAvatar.load(myCpMemberInfo.photoHeadLink.urlHD())
            binding.tvNickname.text = myCpMemberInfo.showNickname
            binding.tvGender.text = when (myCpMemberInfo.gender) {
                1 -> "男"
                2 -> "女"
                else -> ""
            }
            // Statuses 0 to 2 each get their own text. Any other value, for example 3, is shown as
            // both partners having signed in, which matches the else branch of the button handler.
            binding.tvSignInStatus.text = when (signInStatus) {
                0 -> "双方均没签到"
                1 -> "我已签到，对方还没签到"
                2 -> "对方已签到，我还没签到"
                else -> "双方均已签到"
            }
            binding.tvCoupleValue.text = "CP值：${hotNum}"
            // Statuses 0 and 2 share the same button text because both lead to a sign-in request
            // when clicked.
            binding.tvSignIn.text = when (signInStatus) {
                0 -> "签到"
                1 -> "提醒对方"
                2 -> "签到"
                else -> "已签到"
            }
        }
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context).setIconType(
                QMUITipDialog.Builder.ICON_TYPE_LOADING
            ).create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Pushes the action bar below the status bar and gives the status bar the main background
        // color.
        ImmersionBar.with(this).titleBarMarginTop(R.id.actionBar).statusBarColor(R.color.bg_color_main)
            .init()
    }
}
