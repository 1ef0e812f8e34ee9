/*
 * Wraps the NIM message service for recent contacts, message history, the current chatting
 * account, unread counts and server history deletion. Most calls come in P2P and Team versions
 * that differ only in the SessionTypeEnum they pass. Both services are fetched once, when the
 * object is first accessed, so the NIM client must be ready before any method here is called.
 * Async queries are adapted to HistoryMessageCallback and RecentContactsCallback, which receive
 * only the result list and never the error code or throwable.
 */
package com.wellenia.mask.nim.manager

import com.blankj.utilcode.util.TimeUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.wellenia.mask.nim.callback.HistoryMessageCallback
import com.wellenia.mask.nim.callback.RecentContactsCallback

object ConversationManager {

    /**
     * Fetched once at object initialisation and shared by every query and change below.
     */
    private val msgService = NIMClient.getService(MsgService::class.java)

    /**
     * The observer service, used here only for the recent-contact subscription.
     */
    private val msgServiceObserve = NIMClient.getService(MsgServiceObserve::class.java)

    /**
     * 获取最近的聊天信息
     * @param contactId 群聊为Tid 私聊为账号
     * @param sessionType 会话类型 默认私聊
     */
    fun queryRecentContact(
        contactId: String,
        sessionType: SessionTypeEnum = SessionTypeEnum.P2P
    ): RecentContact? {
        return msgService.queryRecentContact(contactId, sessionType)
    }

    /**** 群聊最近会话 *****/

    // 查询群聊的最近会话
    private fun queryTeamRecentContact(tid: String): RecentContact? {
        return msgService.queryRecentContact(tid, SessionTypeEnum.Team)
    }

    // 通过tid查找群聊RecentContact，不存在则创建空的最近会话
    fun checkTeamRecentContact(contactId: String) {
        // A conversation is created only when the query returns null, so calling this again for an
        // existing team conversation leaves it untouched.
        queryTeamRecentContact(contactId) ?: createEmptyTeamRecentContact(contactId)
    }

    /**
     * Makes the same SDK call as createEmptyRecentContact, with the type fixed to Team and the
     * returned contact discarded.
     */
    private fun createEmptyTeamRecentContact(tid: String) {
        //群聊会话时：私聊账号为群ID
        msgService.createEmptyRecentContact(
            tid, SessionTypeEnum.Team, 0, TimeUtils.getNowMills(), true
        )
    }

    /***** 创建最近会话(群聊 私聊都适用) */

    // 这里的会话类型可能是群聊,可能是私聊,具体和 sessionType 的值有关
    fun createEmptyRecentContact(
        contactId: String,
        sessionType: SessionTypeEnum = SessionTypeEnum.P2P
    ): RecentContact {
        // The new conversation is stamped with the current time in milliseconds from TimeUtils.
        return msgService.createEmptyRecentContact(
            contactId, sessionType, 0, TimeUtils.getNowMills(),
            true
        )
    }

    /***** 查询消息 群聊 *****/

    // 根据tid,查询最近的一条群聊消息
    fun queryTeamLastMessage(contactId: String): IMMessage? {
        return msgService.queryLastMessage(contactId, SessionTypeEnum.Team)
    }

    /***** 查询消息 私聊 *****/

    // 查询单聊的最近一条对话消息
    fun queryP2PLastMessage(contactId: String): IMMessage? {
        return msgService.queryLastMessage(contactId, SessionTypeEnum.P2P)
    }


    /*** 获取历史消息 群聊 私聊 */

    fun queryP2PHistoryMessage(contactId: String, callback: HistoryMessageCallback) {
        queryHistoryMessage(contactId, SessionTypeEnum.P2P, callback)
    }

    fun queryTeamHistoryMessage(contactId: String, callback: HistoryMessageCallback) {
        queryHistoryMessage(contactId, SessionTypeEnum.Team, callback)
    }

    /**
     * The anchor is a fresh empty message stamped now, so QUERY_OLD returns up to 500 messages
     * older than the present moment. Only this one page is fetched, and anything beyond 500
     * messages is never reached by this method.
     */
    private fun queryHistoryMessage(
        account: String,
        sessionType: SessionTypeEnum,
        callback: HistoryMessageCallback
    ) {
        MessageBuilder.createEmptyMessage(account, sessionType, TimeUtils.getNowMills()).run {
            //取历史消息时，以此消息为基准点进行查询（不包含此条消息）
            //direction == QueryDirectionEnum.QUERY_OLD时，查询该时间戳之前的消息
            //direction == QueryDirectionEnum.QUERY_NEW时，查询该时间戳之后的消息
            msgService.queryMessageListEx(this, QueryDirectionEnum.QUERY_OLD, 500, true)
        }.setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {

            // Both code and e are ignored. On failure result is null, so callback.onSuccess
            // receives null. Example: 500 messages that include 3 failed sends give a list of 497.
            override fun onResult(code: Int, result: List<IMMessage>?, e: Throwable?) {
                callback.onSuccess(result?.filter {
                    // 只保留发送成功的消息 其他的（发送失败的、被对方拒收的）就不显示了
                    it.status == MsgStatusEnum.success
                })
            }
        })
    }

    /******设置当前聊天账号(私聊/群聊)*****/

    fun setNoneP2PChattingAccount(contactId: String?) {
        // The body is the same as setP2PChattingAccount. Whatever contactId the caller passes,
        // null included, goes straight to the SDK.
        msgService.setChattingAccount(contactId, SessionTypeEnum.P2P)
    }

    fun setNoneTeamChattingAccount(contactId: String?) {
        msgService.setChattingAccount(contactId, SessionTypeEnum.Team)
    }

    /******正在和某人聊天中，就算有消息也不会通知刷新未读，这个要记得清空*****/

    fun setTeamChattingAccount(contactId: String?) {
        msgService.setChattingAccount(contactId, SessionTypeEnum.Team)
    }

    fun setP2PChattingAccount(contactId: String?) {
        msgService.setChattingAccount(contactId, SessionTypeEnum.P2P)
    }

    /*********************** 会话列表的响应 *************************/

    fun observeRecentContact(observer: Observer<List<RecentContact>>, register: Boolean = true) {
        // Passing register=false unsubscribes, and it must be given the same observer instance
        // that was registered, so callers need to keep that reference.
        msgServiceObserve.observeRecentContact(observer, register)
    }

    /**
     * The raw overload, where the caller sees the code and the throwable as well as the list.
     */
    fun queryRecentContacts(callback: RequestCallbackWrapper<List<RecentContact>>) {
        msgService.queryRecentContacts().setCallback(callback)
    }

    fun queryRecentContacts(callback: RecentContactsCallback) {
        msgService.queryRecentContacts().setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {

            // The adapter drops code and e, so a failure shows up only as a null result.
            override fun onResult(code: Int, result: List<RecentContact>?, e: Throwable?) {
                callback.onSuccess(result)
            }
        })
    }

    /********************** 消息记录******************************/

    // 消息模块->会话列表->清空未读消息数量
    fun clearAllUnreadCount() {
        msgService.clearAllUnreadCount()
    }

    // 分为群聊和私聊,已读群聊的消息
    fun clearTeamUnreadCount(contactId: String) {
        msgService.clearUnreadCount(contactId, SessionTypeEnum.Team)
    }

    fun clearP2PUnreadCount(contactId: String) {
        msgService.clearUnreadCount(contactId, SessionTypeEnum.P2P)
    }

    // 清空群聊的聊天记录
    fun clearTeamChatMessage(contactId: String) {
        msgService.clearServerHistory(contactId, SessionTypeEnum.Team)
    }

    // 清空私聊的聊天记录
    fun clearP2PChatMessage(contactId: String?) {
        msgService.clearServerHistory(contactId, SessionTypeEnum.P2P)
    }

    // 删除某一条最近会话，并清空该会话的服务端聊天记录
    fun deleteRecentContact(recent: RecentContact) {
        // Only P2P and Team sessions have their server history cleared. Any other session type
        // falls through to the else branch and only has its recent contact deleted.
        when (recent.sessionType) {
            SessionTypeEnum.P2P -> clearP2PChatMessage(recent.contactId)
            SessionTypeEnum.Team -> clearTeamChatMessage(recent.contactId)
            else -> {
            }
        }
        // This runs for every session type, after the server clear has been requested.
        msgService.deleteRecentContact(recent)
    }
}
