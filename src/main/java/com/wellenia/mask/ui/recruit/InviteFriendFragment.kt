/*
 * Shows the user's friends of one gender, each row with an invite button, inside a pull-to-refresh
 * list. Loading starts in lazyInit, and each pull-to-refresh calls requestData again. Both paths
 * ask MainViewModel for the friend list, and the myFriendListResponse observer filters it and
 * fills the adapter. Tapping a row's invite button sends the plotId, friend id and row position to
 * inviteMember. The invite response carries that position back so only that row is redrawn. Errors
 * from any request stop the refresh animation and leave the loading state.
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
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.databinding.FragmentInviteFriendBinding
import com.wellenia.mask.ui.recruit.adapter.InviteFriendAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteFriendFragment() : MaskLazyBaseFragment<FragmentInviteFriendBinding>(), StatusAction, OnRefreshListener, OnItemChildClickListener {

    // A page restored by the system gets no constructor arguments, so they are kept in arguments
    constructor(gender: Int, plotId: Long) : this() {
        arguments = bundleOf("gender" to gender, "plotId" to plotId)
    }

    /**
     * Read from the "gender" and "plotId" keys that the secondary constructor puts into arguments.
     */
    @Param
    private var gender = 0
    @Param
    private var plotId = 0L

    private val viewModel by viewModel<MainViewModel>()
    override fun getLayoutId(): Int = R.layout.fragment_invite_friend

    private val adapter by lazy { InviteFriendAdapter() }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        // Child-click callbacks fire only for registered view ids, so btnInvite must be listed
        // here for onItemChildClick to receive it.
        adapter.addChildClickViewIds(R.id.btnInvite)
        adapter.setOnItemChildClickListener(this)
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        binding.recyclerView.adapter = adapter

        val linearDecoration = LinearDecoration(context, LinearLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(linearDecoration)
        observe()
    }

    private fun observe() {


        // Failures must also end the refresh animation and the loading hint, or the page stays
        // stuck in its loading state.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            binding.smartRefreshLayout.smartDismiss()
            showComplete()
        })

        viewModel.myFriendListResponse.observe(this) {
            binding.smartRefreshLayout.smartDismiss()
            // An empty response skips filtering, shows the empty hint and clears any rows left
            // from an earlier load.
            if (it.isEmpty()) {
                showEmpty()
                adapter.setList(it)
                return@observe
            }
            // Keeps only friends whose gender equals this page's gender. For example, with gender
            // 1 and three friends of which one has gender 1, one row is shown. With no match the
            // empty hint shows, and the list is still replaced, which clears it.
            val list = it.filter {
                it.gender == gender
            }
            if (list.isEmpty()) {
                showEmpty()
            } else {
                showComplete()
            }
            adapter.setList(list)
        }

        // The response echoes the position given to inviteMember, so the same row that was tapped
        // is updated.
        viewModel.inviteMemberResponse.observe(this) {
            toast(it.message)
            // payload 101 refreshes only the invite state of the item
            adapter.notifyItemChanged(it.position, 101)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's own adapter rather than the callback parameter, to get typed
        // item data.
        val data = this.adapter.data[position]
        when (view.id) {
            R.id.btnInvite -> {
                viewModel.inviteMember(plotId, data.id, position)
            }
        }
    }

    override fun lazyInit() {
        // Only the first load shows the full loading hint, because a pull-to-refresh already shows
        // its own indicator.
        showLoading()
        requestData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData() {
        viewModel.getMyFriendList()
    }

    /**
     * StatusAction draws its loading, empty and complete states into this layout.
     */
    override fun getHintLayout() = binding.hintLayout

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
