/*
 * Shows the message tab: a list of recent chat conversations with swipe-to-delete, an
 * official-notice row with an unread badge, and a banner that asks the user to turn on system
 * notifications. Conversations come in through requestConversation, which uses the base class's
 * requestConversationData callback. The notice count comes in through the view model's
 * noticeUnreadCountResponse LiveData. Both are requested on lazy init and on pull-to-refresh.
 * String-keyed msgEvent messages reload the list, refresh single rows or remove them, and
 * TeamManager member updates also reload it. The member observer registered in init is removed
 * again in onDestroy. Tapping a row opens a chat destination that depends on the session type,
 * passing only the contactId.
 */
package com.wellenia.mask.ui.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.calrolix.library.action.StatusAction
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.smartDismiss
import com.calrolix.library.widget.HintLayout
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wellenia.mask.R
import com.wellenia.mask.base.ConversationResultCallback
import com.wellenia.mask.base.MaskLazyBaseFragment
import com.wellenia.mask.bean.response.NoticeUnreadCountBean
import com.wellenia.mask.bean.response.TeamExtServerBean
import com.wellenia.mask.databinding.FragmentMessageBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.nim.callback.TeamInfoCallback
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.ui.message.adapter.ConversationAdapter
import com.wellenia.mask.viewmodel.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageFragment : MaskLazyBaseFragment<FragmentMessageBinding>(), StatusAction, OnRefreshListener,
    ConversationAdapter.OnItemClickListener {

    /**
     * The Koin-injected view model provides the msgEvent, errorResponse and
     * noticeUnreadCountResponse streams observed below, and the notice-count request.
     */
    private val viewModel: MessageViewModel by viewModel()

    /**
     * The adapter is created on first use in init. Its data list is the source of truth for
     * positions, lookups and removals in this class.
     */
    private val adapter: ConversationAdapter by lazy { ConversationAdapter() }

    private var conditionPopup: QMUIPopup? = null


    /**
     * The conversation list reloads only when a non-empty member list arrives; a null or empty
     * list is ignored.
     */
    private val memberUpdateObserver = Observer<List<TeamMember>> { members ->
        members?.let {
            if (members.isNotEmpty()) {
                requestConversation()
            }
        }
    }


    //缓存所有单聊消息
    private var p2pContactList = ArrayList<RecentContact>()

    private val conditionList = arrayListOf("全部删除", "全部已读", "清空私聊")


    override fun getHintLayout(): HintLayout = binding.hintLayout

    override fun getLayoutId(): Int = R.layout.fragment_message

    /**
     * The swipe helper and item listener are attached before the adapter is set. The LiveData
     * observers and click handlers follow, and the team observer is registered last.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        binding.smartRefreshLayout.setOnRefreshListener(this)
        //Swipe
        val swipeAction = QMUIRVItemSwipeAction(true, object : QMUIRVItemSwipeAction.Callback() {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The row is read at the holder's current adapter position before removal. The
                // whole list is then reloaded so it matches the SDK.
                deleteRecentContact(adapter.data[viewHolder.adapterPosition])
                requestConversation()
            }

            // Tapping the revealed swipe action deletes the row in the same way a full swipe does.
            override fun onClickAction(swipeAction: QMUIRVItemSwipeAction, selected: RecyclerView.ViewHolder, action: QMUISwipeAction) {
                super.onClickAction(swipeAction, selected, action)
                deleteRecentContact(adapter.data[selected.adapterPosition])
                requestConversation()
            }

            override fun getSwipeDirection(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Every row returns the same fixed direction value, so all rows swipe the same
                // way.
                return 1
            }
        })
        swipeAction.attachToRecyclerView(binding.recyclerView)
        adapter.setOnItemClickListener(this)
        binding.recyclerView.adapter = adapter
        observe()
        onClick()
        // This registration is paired with the unregister call in onDestroy.
        TeamManager.observeMemberUpdate(memberUpdateObserver)
    }


    private fun observe() {
        viewModel.defUI.msgEvent.observe(this, androidx.lifecycle.Observer<Message> {
            // Events are dispatched by their string key; keys not listed here are ignored.
            when (it.msg) {

                "updateNoticeCount" -> {
                    requestNoticeUnreadCount()
                }

                "updateTeamInfo", "createGroup", "updateUnreadCount" -> {
                    requestConversation()
                }

                "updateMsgNotify" -> {
                    // obj must be a String contactId here. Every row whose contactId matches is
                    // redrawn, not just the first one.
                    val contactId = it.obj as String
                    for ((index, data) in adapter.data.withIndex()) {
                        if (contactId == data.contactId) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
                //有屏蔽的用户从私聊列表删除
                "beBlock", "block" -> {
                    val contactId = it.obj as String
                    // Only the first row with a matching contactId is removed, and only locally
                    // through deleteRecentContact; there is no reload.
                    val beBlockedRecentContact = adapter.data.firstOrNull { recentContact -> recentContact.contactId == contactId }
                    beBlockedRecentContact?.let {
                        deleteRecentContact(beBlockedRecentContact)
                    }
                }

                //退群 解散 被踢
                "exitGroup", "dismissTeam", "notInGroup", "kickFromTeam" -> {
                    // A null obj becomes a non-null default. The match uses equals against each
                    // row's contactId, and the inner it is the RecentContact, not the Message.
                    val item = it.obj ?: ""
                    val teamRecentContact = adapter.data.firstOrNull { item == it.contactId }
                    teamRecentContact?.let { deleteRecentContact(teamRecentContact) }
                }

            }
        })
        viewModel.errorResponse.observe(this, androidx.lifecycle.Observer<ErrorBean> {
            handleErrorResponse(it)
            // Stopping the refresh indicator here means a failed request does not leave the
            // spinner running.
            binding.smartRefreshLayout.smartDismiss()
        })
        //消息通知
        viewModel.noticeUnreadCountResponse.observe(this, androidx.lifecycle.Observer<NoticeUnreadCountBean> {
            binding.smartRefreshLayout.smartDismiss()
            // A null or non-positive count hides the badge while keeping its space. For example,
            // unreadNum 3 shows "3", while 0 or null makes the badge invisible even though its
            // text is still set.
            binding.tvNoticeUnreadCount.visibility = if ((it.unreadNum ?: 0) <= 0) View.INVISIBLE else View.VISIBLE
            binding.tvNoticeUnreadCount.text = it.unreadNum.toString()
            val notice = it.notice
            // Without a notice, the subtitle falls back to the placeholder text and the time is
            // cleared.
            binding.tvNoticeSubtitle.text = if (notice == null) {
                "暂无最新通知"
            } else {
                notice.content
            }
            binding.tvNoticeTime.text = if (notice == null) {
                ""
            } else {
                notice.createTimeStr
            }
        })

    }

    private fun onClick() {
        // Each tap handler goes through clickNoRepeat, and every destination is opened with
        // navigateWithLogin.
        binding.btnOpenNotification.clickNoRepeat { openNotificationSetting() }
        binding.ivActionBarMyFriend.clickNoRepeat {
            navigateWithLogin(R.id.action_mainFragment_to_friendFragment)
        }
        binding.itemOfficialNotice.clickNoRepeat {
            navigateWithLogin(R.id.action_mainFragment_to_officialNoticeFragment)
        }
        binding.itemMyTeam.clickNoRepeat {
            navigateWithLogin(R.id.action_mainFragment_to_myTeamFragment)
        }
    }


    override fun onItemClick(position: Int) {
        val bean = adapter.data[position]
        when (bean.sessionType) {
            SessionTypeEnum.P2P -> {
                val contactId = bean.contactId
                // One-to-one contacts whose ID begins with this fixed prefix open the
                // system-notice screen instead of a normal chat.
                if (contactId.startsWith("8888888888")) {
                    navigateChatFragment(R.id.action_mainFragment_to_systemNoticeFragment, bean)
                } else {
                    navigateChatFragment(R.id.action_mainFragment_to_p2PChatFragment, bean)
                }
            }

            SessionTypeEnum.Team -> {
                // The team is looked up asynchronously, and navigation happens in the success
                // callback. An empty extServer or a missing group_type goes to the normal group
                // chat. For example, extServer {"group_type":"kin"} goes to the kin group chat,
                // and any other group_type goes to the normal one.
                TeamManager.queryTeam(bean.contactId, object : TeamInfoCallback {
                    override fun onSuccess(result: Team) {
                        if (!TextUtils.isEmpty(result.extServer)) {
                            if (GsonUtils.fromJson(result.extServer, TeamExtServerBean::class.java)?.group_type != null) {
                                if (GsonUtils.fromJson(result.extServer, TeamExtServerBean::class.java).group_type == "kin") {
                                    navigateChatFragment(R.id.action_mainFragment_to_kinGroupChatFragment, bean)
                                } else {
                                    navigateChatFragment(R.id.action_mainFragment_to_groupChatFragment, bean)
                                }
                            } else {
                                navigateChatFragment(R.id.action_mainFragment_to_groupChatFragment, bean)
                            }

                        } else {
                            navigateChatFragment(R.id.action_mainFragment_to_groupChatFragment, bean)
                        }
                    }
                })
            }

            else -> {

            }
        }
    }

    /**
     * The destination receives only the contactId under the key "contactId".
     */
    private fun navigateChatFragment(resId: Int, bean: RecentContact) {
        val bundle = Bundle()
        bundle.putString("contactId", bean.contactId)
        navigateWithLogin(resId, bundle)
    }


    /**
     * Pull-to-refresh repeats the same two requests as the first lazy load.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestConversation()
        requestNoticeUnreadCount()
    }

    override fun lazyInit() {
        requestConversation()
        requestNoticeUnreadCount()
    }

    /**
     * onAllResult rebuilds the visible list, and onP2PResult refreshes the one-to-one cache.
     */
    private fun requestConversation() {
        requestConversationData(object : ConversationResultCallback {
            override fun onAllResult(result: List<RecentContact>?) {
                binding.smartRefreshLayout.smartDismiss()
                if (result.isNullOrEmpty()) {
                    showLayout(R.drawable.icon_hint_no_data, R.string.no_conversation, null)
                } else {
                    // The result is cast to ArrayList and sorted in place by time, newest first.
                    // For example, times 100, 300, 200 become 300, 200, 100, and that same list
                    // object is handed to the adapter.
                    val data = result as ArrayList
                    //按时间重新排序
                    if (data.size > 1) {
                        data.sortByDescending {
                            it.time
                        }
                    }
                    showComplete()
                }
                // The adapter is always given the result, so an empty or null result still
                // replaces any earlier rows.
                adapter.setData(result)
            }

            override fun onP2PResult(result: List<RecentContact>?) {
                // The cache is cleared first, so a null result leaves it empty instead of stale.
                p2pContactList.clear()
                result?.let { p2pContactList.addAll(result) }
            }
        })
    }

    private fun deleteRecentContact(recent: RecentContact) {
        // The contact is deleted through ConversationManager first, then the row is removed
        // locally. If no rows are left, the empty-state hint is shown.
        ConversationManager.deleteRecentContact(recent)
        adapter.remove(recent)
        if (adapter.data.isEmpty()) {
            showLayout(R.drawable.icon_hint_no_data, R.string.no_conversation, null)
        }
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).let {
            // The title bar is pushed below the status bar, and the status bar takes the main
            // background colour.
            it.titleBarMarginTop(R.id.actionBar)
            it.statusBarColor(R.color.bg_color_main)
            it.init()
        }
    }

    private fun requestNoticeUnreadCount() {
        viewModel.getNoticeUnreadCount()
    }

    /**
     * 跳转系统通知设置页
     */
    private fun openNotificationSetting() {
        try {
            // From API 26 on, the app's notification settings screen is opened directly, with the
            // package and uid added as extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.activity?.packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity?.applicationInfo?.uid)
                intent.putExtra("app_package", activity?.packageName)
                intent.putExtra("app_uid", activity?.applicationInfo?.uid)
                startActivity(intent)
            } else {
                // Below API 26, and whenever the intent fails, the general app-details settings
                // page opens instead.
                AppUtils.launchAppDetailsSettings()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.launchAppDetailsSettings()
        }

    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so coming back from system settings hides or shows the
        // banner to match the current notification permission.
        binding.layoutSystemNotificationSwitch.visibility = if (NotificationUtils.areNotificationsEnabled()) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        // The observer is unregistered before super.onDestroy so that member updates stop reaching
        // this fragment.
        TeamManager.observeMemberUpdate(memberUpdateObserver, false)
        super.onDestroy()
    }

}
