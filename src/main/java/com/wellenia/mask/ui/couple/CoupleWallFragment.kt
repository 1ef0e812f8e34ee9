/*
 * Shows the couple wall list on a pull-to-refresh screen backed by CoupleViewModel. init wires the
 * refresh listener and adapter, registers the observers, shows the loading state and makes the
 * first request. Pull-to-refresh then repeats that request. Both observers stop the refresh
 * animation, and a list reply passes the items, along with the repo's current head-dress list, to
 * the adapter.
 */
package com.wellenia.mask.ui.couple

import android.os.Bundle
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentCoupleWallBinding
import com.wellenia.mask.ui.couple.adapter.CoupleWallAdapter
import com.wellenia.mask.viewmodel.CoupleViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CoupleWallFragment : MaskBaseFragment<FragmentCoupleWallBinding>(), StatusAction,
    OnRefreshListener {

    private val viewModel: CoupleViewModel by viewModel()
    /**
     * rankingType 1 makes the adapter hide the CP value text on every row.
     */
    private val adapter: CoupleWallAdapter by lazy { CoupleWallAdapter(rankingType = 1) }

    /**
     * Passed to coupleWallList on each request; nothing in this class reassigns it, so every
     * request uses 1.
     */
    private var currentType: Int = 1 // 类型
    override fun getLayoutId(): Int? = R.layout.fragment_couple_wall

    override fun init(savedInstanceState: Bundle?) {
        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.recyclerView.adapter = adapter
        onClick()
        observe()
        showLoading()
        requestData()
    }

    private fun observe() {
        // An error still calls showComplete, which clears the loading state set in init even
        // though no list arrived.
        viewModel.errorResponse.observe(this, {
            binding.smartRefreshLayout.smartDismiss()
            handleErrorResponse(it)
            showComplete()
        })
        viewModel.coupleWallListResponse.observe(this, {
            binding.smartRefreshLayout.smartDismiss()
            // An empty list shows the empty hint in place of the list.
            if (it.isEmpty()) showEmpty() else showComplete()
            // The head-dress list is read when the list arrives, so head dresses loaded later
            // reach the adapter only with the next list reply.
            adapter.setList(it, viewModel.repo.headDressList.value)
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) = requestData()

    /**
     * 请求数据
     */
    private fun requestData() {
        viewModel.coupleWallList(currentType)
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
    }

    override fun getHintLayout(): HintLayout? = binding.hintLayout

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            titleBarMarginTop(R.id.actionBar)
            transparentStatusBar()
            init()
        }
    }

}
