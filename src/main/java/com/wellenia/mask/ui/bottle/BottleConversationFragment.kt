/*
 * Shows the user's recent conversations as a list that refreshes on pull, on unread-count events
 * and on first display, sorted newest first. Rows can be swiped away or deleted through their
 * revealed action; block events remove the matching contact too. Each delete goes through
 * ConversationManager before the row leaves the adapter, and the empty hint appears once nothing
 * is left. Tapping a P2P row opens either the system notice screen or a chat, passing the contact
 * id as an argument.
 */
package com.wellenia.mask.ui.bottle

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.ConversationResultCallback
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentBottleConversationBinding
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.ui.bottle.adapter.BottleConversationAdapter
import com.wellenia.mask.viewmodel.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottleConversationFragment :
    MaskBaseFragment<FragmentBottleConversationBinding>(), StatusAction, OnRefreshListener,
    BottleConversationAdapter.OnItemClickListener {

    private val viewModel by viewModel<MessageViewModel>()

    /**
     * The swipe callbacks, event observers, click handler and loader all read and change this one
     * adapter's data list.
     */
    private val adapter by lazy {
        BottleConversationAdapter()
    }

    override fun getLayoutId(): Int? =
        R.layout.fragment_bottle_conversation

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        // A finished swipe and a click on the revealed action both delete the row at the view
        // holder's current adapter position.
        QMUIRVItemSwipeAction(true, object : QMUIRVItemSwipeAction.Callback() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                deleteRecentContact(adapter.data[viewHolder.adapterPosition])
            }

            override fun getSwipeDirection(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                return 1
            }

            override fun onClickAction(
                swipeAction: QMUIRVItemSwipeAction,
                selected: RecyclerView.ViewHolder,
                action: QMUISwipeAction
            ) {
                super.onClickAction(swipeAction, selected, action)
                deleteRecentContact(adapter.data[selected.adapterPosition])
            }
        }).attachToRecyclerView(binding.recyclerView)
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        // Observers are registered before the first load, so events that arrive during the load
        // are already handled.
        observe()
        onClick()
        requestConversation()
    }

    private fun observe() {
        // Events are matched by their msg string; for the block and notify cases, obj carries the
        // contact id.
        viewModel.defUI.msgEvent.observe(this, {
            when (it.msg) {
                "block", "beBlock" -> {
                    val contactId = it.obj as String
                    // The loop stops after the first match because deleteRecentContact removes
                    // that item from the list being iterated.
                    for (recentContact in adapter.data) {
                        if (contactId == recentContact.contactId) {
                            deleteRecentContact(recentContact)
                            break
                        }
                    }
                }
                "updateMsgNotify" -> {
                    val contactId = it.obj as String
                    // Nothing is removed here, so every row with the id is redrawn in place.
                    adapter.data.forEachIndexed { index, recentContact ->
                        if (contactId == recentContact.contactId) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
                "updateUnreadCount" -> {
                    // A change in unread counts reloads and re-sorts the whole list.
                    requestConversation()
                }
            }
        })
        // Errors also end the pull-to-refresh animation, which would otherwise keep spinning.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            binding.smartRefreshLayout.smartDismiss()
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
    }

    override fun onItemClick(position: Int) {
        val recentContact = adapter.data[position]
        // Only P2P sessions get a destination; contact ids that start with the fixed prefix open
        // the system notice screen instead of a chat.
        val actionId: Int = when (recentContact.sessionType) {
            SessionTypeEnum.P2P -> {
                if (recentContact.contactId.startsWith("8888888888")) {
                    R.id.action_bottleConversationFragment_to_systemNoticeFragment
                } else {
                    R.id.action_bottleConversationFragment_to_p2PChatFragment
                }
            }
            else -> -1
        }
        navigateWithLogin(actionId, Bundle().apply {
            putString("contactId", recentContact.contactId)
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestConversation()
    }

    private fun requestConversation() {
        requestConversationData(object : ConversationResultCallback {
            override fun onP2PResult(result: List<RecentContact>?) {
                // The refresh animation is stopped whether or not any data came back.
                binding.smartRefreshLayout.smartDismiss()
                // For a null or empty result the empty hint is shown, and the same result is still
                // handed to the adapter below.
                if (result.isNullOrEmpty()) {
                    showLayout(R.drawable.icon_hint_no_data, R.string.no_conversation, null)
                } else {
                    // The sort is done in place, so the adapter receives the reordered list; for
                    // example, times 100, 300, 200 become 300, 200, 100.
                    val list = result as ArrayList<RecentContact>
                    if (list.size > 1) {
                        list.sortByDescending { it.time }
                    }
                    showComplete()
                }
                adapter.setData(result)
            }
        })
    }

    private fun deleteRecentContact(recentContact: RecentContact) {
        // The contact is deleted through the manager first, and then the local row is removed, so
        // the list matches it.
        ConversationManager.deleteRecentContact(recentContact)
        adapter.remove(recentContact)
        // Removing the last row switches to the same empty hint that an empty load shows.
        if (adapter.data.isEmpty()) {
            showLayout(R.drawable.icon_hint_no_data, R.string.no_conversation, null)
        }
    }

    /**
     * StatusAction uses this layout for showLayout and showComplete.
     */
    override fun getHintLayout(): HintLayout = binding.hintLayout

    override fun initImmersionBar() {
        super.initImmersionBar()
        // The action bar is pushed below the status bar, which takes the main background colour.
        ImmersionBar.with(this).titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main).init()
    }
}
