/*
 * Shows a headdress shop screen: a three-column grid of headdress items, plus the user's portrait
 * with the headdress they currently wear drawn over it. On init the grid, click handlers and
 * LiveData observers are set up before the member-info and headdress-list requests are sent. Both
 * the user observer and the list observer call the overlay routine, which reads the latest value
 * of each and draws nothing until the user is known. Pull-to-refresh reloads only the list, and
 * any error ends the refresh and hides the loading dialog.
 */
package com.wellenia.mask.ui.mine

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.dp2px
import com.calrolix.library.common.loadHeadDress
import com.calrolix.library.common.loadUrl
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.bean.response.DressConfigBean
import com.wellenia.mask.databinding.FragmentDressUpCenterBinding
import com.wellenia.mask.ui.mine.adapter.HeadDressUpAdapter
import com.wellenia.mask.utils.urlHD
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 装扮商店
 */
class DressUpCenterFragment : MaskBaseFragment<FragmentDressUpCenterBinding>(), OnRefreshListener {
    override fun getLayoutId(): Int = R.layout.fragment_dress_up_center

    private val viewModel: MainViewModel by viewModel()
    private var loadingDialog: QMUITipDialog? = null
    private val adapter: HeadDressUpAdapter by lazy { HeadDressUpAdapter() }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val space = 10f.dp2px()
        binding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        //最后一个参数：第一和最后一列的item是否有左右空位
        val spacingItemDecoration = GridSpacingItemDecoration(3, space, false)
        binding.recyclerView.addItemDecoration(spacingItemDecoration)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener(this)
        onClick()
        observe()
        requestMemberData()
        requestData()

    }

    private fun observe() {
        // One error handler serves both requests, so the refresh spinner and dialog are stopped
        // whichever request failed.
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
            hideLoadingDialog()
            binding.smartRefreshLayout.smartDismiss()
        }
        viewModel.repo.userBean.observe(this) {
            // A null user is skipped here, and showHeadDress also returns early without one.
            it ?: return@observe
            binding.ivPortrait.loadUrl(mContext, urlHD(it.photoHeadLink))
            showHeadDress()
        }
        viewModel.repo.headDressList.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            adapter.setList(it)
            showHeadDress()
        }
    }

    private fun showHeadDress() {
        val user = viewModel.repo.userBean.value ?: return
        // Clearing first means repeated calls leave at most one overlay view, and if no list item
        // matches user.headdress the container stays empty.
        binding.headDressContainer.removeAllViews()
        // Called from both observers, so the headdress is drawn whichever reply arrives last.
        val headDressList = viewModel.repo.headDressList.value
        val headDress = headDressList?.find { headDress ->
            headDress.id == user.headdress
        }
        headDress?.let { headDressMine ->
            //布局参数修正
            val bean = GsonUtils.fromJson(headDressMine.androidConfig(), DressConfigBean::class.java) // 头像原始大小70
            val headDressView = AppCompatImageView(mContext)
            val layoutParams = FrameLayout.LayoutParams(70f.dp2px(), FrameLayout.LayoutParams.WRAP_CONTENT)
            // Left margin is 35dp minus the config's marginLeft, and bottom is 70dp minus
            // marginBottom; for example, if 35dp converts to 105 and marginLeft() returns 20, the
            // left margin is 85.
            layoutParams.setMargins(35f.dp2px() - bean.marginLeft(), 0, 0, 70f.dp2px() - bean.marginBottom())
            headDressView.layoutParams = layoutParams
            headDressView.loadHeadDress(mContext, headDressMine.image)
            binding.headDressContainer.addView(headDressView)
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.btnConfirm.clickNoRepeat {
            // The confirm button only shows a toast and sends no request.
            toast("确定")
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh reloads the headdress list but not the member info.
        requestData()
    }

    private fun requestMemberData() {
        viewModel.getMemberInfo()
    }

    private fun requestData() {
        viewModel.fetchHeadDressList()
    }

    /**
     * Builds the dialog on the first call and reuses it after that.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(mContext).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onPause() {
        // Dismissing here stops the dialog from staying on screen once the fragment leaves the
        // foreground.
        hideLoadingDialog()
        super.onPause()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // With a transparent status bar, the action bar gets a top margin equal to the status bar
        // height so it sits below it.
        ImmersionBar.with(this).titleBarMarginTop(R.id.actionBar).transparentStatusBar().init()
    }
}
