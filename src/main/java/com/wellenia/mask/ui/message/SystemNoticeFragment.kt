/*
 * Shows the message history with one contact, contactId, and appends new messages from that
 * contact while the page exists. Tapping refuse or agree on a row records the choice in the
 * message's local extension, stores the message through ChatManager, and redraws that row; agree
 * also opens the invited plot. onResume marks the contact as the current chat, onDestroyView
 * clears it, and onDestroy removes the receive observer.
 */
package com.wellenia.mask.ui.message

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.utils.Param
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentSystemNoticeBinding
import com.wellenia.mask.nim.callback.HistoryMessageCallback
import com.wellenia.mask.nim.extension.InviteAttachment
import com.wellenia.mask.nim.manager.ChatManager
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.ui.message.adapter.SystemNoticeAdapter

/**
 * 系统通知页面: 系统账号发来的文本、剧本邀请和招募提示
 */
class SystemNoticeFragment : MaskBaseFragment<FragmentSystemNoticeBinding>(), OnItemChildClickListener {

    /**
     * This is lateinit, and init, onResume and the receive observer all read it, so it must be set
     * before init runs.
     */
    @Param
    private lateinit var contactId: String

    private val adapter by lazy { SystemNoticeAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_system_notice

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        adapter.addChildClickViewIds(R.id.tvRefuse, R.id.tvAgree)
        adapter.setOnItemChildClickListener(this)
        binding.recyclerView.adapter = adapter
        // Only onSuccess is handled, and its list replaces whatever the adapter holds.
        ConversationManager.queryP2PHistoryMessage(contactId, object : HistoryMessageCallback {
            override fun onSuccess(data: List<IMMessage>?) {
                adapter.setList(data)
            }
        })
        // Removed again in onDestroy by passing false.
        ChatManager.observeReceiveMessage(receiveMessageObserver)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's own typed adapter, not from the loosely typed parameter.
        val message = this.adapter.data[position]
        // 邀请的处理结果记在本地扩展里: uuid_refuse / uuid_agree
        val key = message.uuid + if (view.id == R.id.tvRefuse) "_refuse" else "_agree"
        // Copies the existing map, or starts an empty one, so other keys are kept. Example:
        // tapping agree on uuid "m1" adds m1_agree = true.
        message.localExtension = HashMap<String, Any>(message.localExtension ?: emptyMap()).apply { put(key, true) }
        // Hands the changed message to ChatManager to store.
        ChatManager.updateIMMessage(message)
        // A non-null payload asks RecyclerView for a partial update of that row;
        // SystemNoticeAdapter decides what 102 redraws.
        this.adapter.notifyItemChanged(position, 102)
        if (view.id == R.id.tvAgree) {
            navigate(R.id.plotDetailFragment, Bundle().apply {
                // The cast requires that any row with an agree button carries an InviteAttachment.
                putString("plotId", (message.attachment as InviteAttachment).plotId)
            })
        }
    }

    private val receiveMessageObserver = Observer<List<IMMessage>> {
        // Only the first message's session is checked, and if it matches, the whole batch is
        // appended.
        if (it.isNotEmpty() && it[0].sessionId == contactId) {
            adapter.addData(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so the value is current whenever this page returns to the
        // foreground.
        ConversationManager.setP2PChattingAccount(contactId)
    }

    override fun onDestroyView() {
        // Cleared with the view rather than in onPause, so the contact stays the current chat
        // while this page is only paused.
        ConversationManager.setNoneP2PChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Paired with the registration in init.
        ChatManager.observeReceiveMessage(receiveMessageObserver, false)
        super.onDestroy()
    }
}
