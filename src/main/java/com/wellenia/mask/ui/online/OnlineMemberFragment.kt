/*
 * Shows online members in a refreshable list with a status hint layout. init registers the refresh
 * and click listeners, attaches the adapter and subscribes to the view model's LiveData. It then
 * shows the loading state and sends the first request. Each list or error response ends the
 * refresh animation and sets the status layout; lists go to the adapter together with the
 * repository's current headdress list. Row taps open a member's home page, and VIP badge taps open
 * the VIP center.
 */
package com.wellenia.mask.ui.online

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.databinding.FragmentOnlineMemberBinding
import com.wellenia.mask.ui.online.adapter.OnlineMemberAdapter
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnlineMemberFragment : MaskBaseFragment<FragmentOnlineMemberBinding>(), StatusAction,
    OnRefreshListener, OnItemClickListener, OnItemChildClickListener {

    private val viewModel: MainViewModel by viewModel()
    /**
     * Created lazily, so the same instance serves the list and the click handlers that index its
     * data.
     */
    private val adapter by lazy { OnlineMemberAdapter() }
    /**
     * Built on first use in showLoadingDialog and reused afterwards; while it is still null,
     * dismissing it does nothing.
     */
    private var loadingDialog: QMUITipDialog? = null

    override fun getLayoutId(): Int? {
        return R.layout.fragment_online_member
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.apply {
            smartRefreshLayout.setOnRefreshListener(this@OnlineMemberFragment)

            adapter.setOnItemClickListener(this@OnlineMemberFragment)
            // Only these two badge views report child clicks, and onItemChildClick handles exactly
            // these ids.
            adapter.addChildClickViewIds(
                R.id.ivVip,
                R.id.ivVipTag
            )
            adapter.setOnItemChildClickListener(this@OnlineMemberFragment)
            recyclerView.adapter = adapter
        }

        observe()
        onClick()
        showLoading()
        requestData()
    }

    override fun getHintLayout(): HintLayout {
        return binding.hintLayout
    }

    override fun initImmersionBar() {
        super.initImmersionBar()

        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }

    private fun observe() {
        viewModel.apply {
            // An error also sets the status layout to complete, so the hint layout does not stay
            // on loading after a failed request.
            errorResponse.observe(this@OnlineMemberFragment, Observer {
                handleErrorResponse(it)
                hideLoadingDialog()
                binding.smartRefreshLayout.smartDismiss()
                showComplete()
            })

            onlineMemberListResponse.observe(this@OnlineMemberFragment, Observer {
                binding.smartRefreshLayout.smartDismiss()
                if (it.isEmpty()) showEmpty() else showComplete()
                // The headdress LiveData value is read once, when each response arrives, and later
                // updates to it are not passed on.
                adapter.setList(it, repo.headDressList.value)
            })
        }
    }

    private fun onClick() {
        binding.apply {
            ivActionBarBack.clickNoRepeat {
                navigateBack()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = this.adapter.data[position]
        val bundle = Bundle()
        bundle.putString("memberId", data.id)
        bundle.putString("module", AppModuleEnum.ONLINE_MEMBER.value)
        bundle.putString("plotSquareId", "")
        navigateWithLogin(R.id.action_onlineMemberFragment_to_memberHomePageFragment, bundle)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = this.adapter.data[position]
        when (view.id) {
            R.id.ivVip, R.id.ivVipTag -> {
                // vipLevel 1 opens the VIP center at index 0; any other level, including 0 or 2,
                // opens it at index 1.
                navigateVipCenter(if (data.vipLevel == 1) 0 else 1)
            }
        }
    }

    /**
     * A pull sends the same request again; the list response then ends the refresh and replaces
     * the adapter's data through setList.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData() {
        // 请求在线会员列表
        viewModel.getOnlineMemberList()
    }

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

}
