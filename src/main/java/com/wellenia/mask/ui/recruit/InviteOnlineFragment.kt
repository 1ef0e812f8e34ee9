/*
 * Shows online users of one gender as a pull-to-refresh list, and each row's invite button sends
 * an invitation for a plot. The first load runs from lazyInit and later loads come from
 * pull-to-refresh. Both go through requestData into the shared MainViewModel. Results arrive
 * through LiveData observers that init registers. These observers end the refresh animation,
 * switch the hint layout between loading, empty and content, and fill the adapter. An invite click
 * passes the row position to the view model, and the reply carries that position back so only that
 * row is redrawn.
 */
package com.wellenia.mask.ui.recruit

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrolix.library.utils.Param
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.databinding.FragmentInviteOnlineBinding
import com.wellenia.mask.ui.recruit.adapter.InviteOnlineAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc 招募列表（在线用户）
 */
class InviteOnlineFragment() : MaskLazyBaseFragment<FragmentInviteOnlineBinding>(),
    StatusAction, OnRefreshListener, OnItemChildClickListener {

    // A page restored by the system gets no constructor arguments, so they are kept in arguments
    constructor(gender: Int, plotId: Long) : this() {
        // The keys match the names of the @Param fields below.
        arguments = bundleOf("gender" to gender, "plotId" to plotId)
    }

    /**
     * This is the only filter sent with the online list request, and it defaults to 0.
     */
    @Param
    private var gender = 0
    @Param
    private var plotId = 0L

    private val viewModel by viewModel<MainViewModel>()
    private val adapter by lazy { InviteOnlineAdapter() }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_invite_online
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        // The id must be registered so that taps on the invite button of a row reach
        // onItemChildClick.
        adapter.addChildClickViewIds(R.id.btnInvite)
        adapter.setOnItemChildClickListener(this)
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        binding.recyclerView.adapter = adapter
        val decoration = LinearDecoration(context, LinearLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(decoration)
        observe()
    }

    private fun observe() {
        // On an error response the refresh animation ends and the hint leaves its loading state,
        // so the rows already shown stay as they are.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            binding.smartRefreshLayout.smartDismiss()
            showComplete()
        })
        // A null or empty list is still passed to setList, which clears rows from an earlier load
        // while the hint shows the empty state.
        viewModel.onlineMemberListResponse.observe(this, {
            binding.smartRefreshLayout.smartDismiss()
            if (!it.isNullOrEmpty()) {
                showComplete()
            } else {
                showEmpty()
            }
            adapter.setList(it)
        })

        viewModel.inviteMemberResponse.observe(this, {
            it.message.toast()
            // 101: payload for a partial item refresh
            adapter.notifyItemChanged(it.position, 101)
        })
    }

    /**
     * The position indexes adapter.data, which is the list last given to setList. The member id
     * and the position go to inviteMember, and the position comes back in inviteMemberResponse.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = this.adapter.data[position]
        if (view.id == R.id.btnInvite) {
            viewModel.inviteMember(plotId, bean.id, position)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    /**
     * The loading hint shows first, and either the list observer or the error observer replaces it
     * once the view model answers.
     */
    override fun lazyInit() {
        showLoading()
        requestData()
    }

    private fun requestData() {
        viewModel.getOnlineMemberList(gender)
    }

    override fun getHintLayout(): HintLayout? {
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
