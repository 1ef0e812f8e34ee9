/*
 * Lists recent one-to-one conversation contacts, newest first, and each row has an invite button
 * that sends an invitation for a plot through the shared MainViewModel. The init method wires the
 * refresh layout and adapter, starts the first load, and then registers the observers. Loading the
 * list does not go through the view model: requestData asks requestConversationData for recent
 * contacts and fills the adapter in its callback. Invite replies and errors come back through
 * LiveData. An invite reply names its row position, so only that row is redrawn.
 */
package com.wellenia.mask.ui.recruit

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.common.toast
import com.calrolix.library.utils.Param
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.ConversationResultCallback
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentInviteRecentBinding
import com.wellenia.mask.ui.recruit.adapter.InviteRecentAdapter
import com.wellenia.mask.ui.widget.LinearDecoration
import com.wellenia.mask.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc 招募列表（最近联系人）
 */
class InviteRecentFragment : MaskBaseFragment<FragmentInviteRecentBinding>(), StatusAction, OnRefreshListener,
    OnItemChildClickListener {

    /**
     * The plot id is held as text and converted with toLong when an invite is sent, so it must be
     * a decimal whole number or the click throws NumberFormatException.
     */
    @Param
    private lateinit var plotId: String

    @Param
    private lateinit var token: String

    private val viewModel by viewModel<MainViewModel>()
    private val adapter by lazy { InviteRecentAdapter() }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_invite_recent
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        adapter.addChildClickViewIds(R.id.btnInvite)
        adapter.setOnItemChildClickListener(this)
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn)
        binding.recyclerView.adapter = adapter
        val decoration = LinearDecoration(context, LinearLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(decoration)
        initData()
        observe()
    }

    /**
     * Unlike the online list, the first load starts as soon as init runs rather than from a lazy
     * hook.
     */
    private fun initData() {
        showLoading()
        requestData()
    }

    private fun observe() {
        // On an error the refresh animation ends and the loading hint is cleared, leaving the
        // current rows shown.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            binding.smartRefreshLayout.smartDismiss()
            showComplete()
        })

        viewModel.inviteMemberResponse.observe(this, {
            it.message.toast()
            // 101: payload for a partial item refresh
            adapter.notifyItemChanged(it.position, 101)
        })
    }

    /**
     * The contactId of the RecentContact serves as the member id for the invite.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val recent = this.adapter.data[position]
        if (view.id == R.id.btnInvite) {
            viewModel.inviteMember(plotId.toLong(), recent.contactId, position)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestData()
    }

    private fun requestData() {
        requestConversationData(object : ConversationResultCallback {
            override fun onP2PResult(p2pMessageList: List<RecentContact>?) {
                // The refresh animation ends on every result, whether the list is empty or not.
                binding.smartRefreshLayout.smartDismiss()

                if (p2pMessageList.isNullOrEmpty()) {
                    showEmpty()
                    // Passing null empties the adapter, so rows from an earlier load do not stay
                    // beneath the empty hint.
                    adapter.setList(null)
                } else {
                    // The sort works in place on this same list object, so the later
                    // setList(p2pMessageList) receives the sorted order. The size check only skips
                    // sorting a single item.
                    val list = p2pMessageList as ArrayList<RecentContact>
                    if (list.size > 1) {
                        // For example, times 100, 300 and 200 become 300, 200 and 100, which puts
                        // the latest conversation at the top.
                        list.sortByDescending { it.time }
                    }
                    showComplete()
                    adapter.setList(p2pMessageList)
                }
            }
        })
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
