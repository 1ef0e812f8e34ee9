/*
 * Shows the account's black house list with pull-to-refresh. Setup wires the refresh listener,
 * list adapter and back button, starts observing the view model, shows the loading state and
 * requests the list. Both error and data responses end the refresh animation. Data also records
 * the view time, picks the empty or complete state, and for a non-empty list posts a message to
 * update the unread state. A pull repeats the same request, so every result goes through the same
 * two observers.
 */
package com.wellenia.mask.ui.setting

import android.os.Bundle

import androidx.lifecycle.observe

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.utils.SPUtils
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentBlackHouseBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.ui.setting.adapter.BlackHouseAdapter
import com.wellenia.mask.viewmodel.MainViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class BlackHouseFragment : MaskBaseFragment<FragmentBlackHouseBinding>(), StatusAction,
    OnRefreshListener {

    private val viewModel by viewModel<MainViewModel>()

    private val adapter: BlackHouseAdapter by lazy { BlackHouseAdapter() }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_black_house
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        binding.smartRefreshLayout.setOnRefreshListener(this)

        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        binding.recyclerView.adapter = adapter

        onClick()

        observe()

        // Loading shows before the first request, and it stays up until an observer replaces it
        // with the empty or complete state.
        showLoading()

        requestData()
    }

    private fun observe() {

        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
            binding.smartRefreshLayout.smartDismiss()
            // An error also ends the loading state, so a failed first load shows the normal layout
            // instead of a spinner that never stops.
            showComplete()
        }

        viewModel.blackHouseResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            // Remember when the black house list was last viewed for this account
            SPUtils.put("${myAccount}_black_time", TimeUtils.getNowMills())
            // An empty list posts no unread update, but it still reaches setList below, so rows
            // from an earlier load are cleared.
            if (it.isEmpty()) {
                showEmpty()
            } else {
                showComplete()
                viewModel.defUI.msgEvent.postValue(Message(0, "updateBlackHouseUnreadState"))
            }
            adapter.setList(it)
        }
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData() {
        viewModel.getBlackHouseList()
    }

    /**
     * The StatusAction loading, empty and complete states are drawn in this layout.
     */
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
}
