// Stand-in for the NetEase IM SDK (not served by any registry): the services NIMClient.getService hands
// out. They hold no state: each call goes to the in-memory IM service, NimServer, for the logged-in account.
package com.netease.nimlib.sdk.impl

import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.constant.VerifyType
import com.netease.nimlib.sdk.friend.model.AddFriendData
import com.netease.nimlib.sdk.friend.model.Friend
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.SystemMessageObserver
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.netease.nimlib.sdk.settings.model.NoDisturbConfig
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.TeamServiceObserver
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.UserServiceObserve
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import java.io.Serializable

private val S = NimServer

private object Auth : AuthService {
    override fun login(info: LoginInfo?): InvocationFuture<LoginInfo> = S.login(info)
    override fun logout() = S.logout()
}

private object AuthObserver : AuthServiceObserver {
    override fun observeOnlineStatus(observer: Observer<StatusCode>?, register: Boolean) =
        S.observe(NimServer.EV_ONLINE, observer, register)

    override fun observeLoginSyncDataStatus(observer: Observer<LoginSyncStatus>?, register: Boolean) =
        S.observe(NimServer.EV_SYNC, observer, register)
}

private object Msg : MsgService {
    /**
     * resend is ignored, so a resend takes the same path as a first send; in the real SDK, resend
     * = true sends again a message that failed before.
     */
    override fun sendMessage(msg: IMMessage, resend: Boolean): InvocationFuture<Void> = S.clientSend(msg)
    override fun updateIMMessage(msg: IMMessage) = S.updateMessage(msg)
    /**
     * thumb is ignored and only the message goes on, while the real SDK fetches just the thumbnail
     * when thumb is true.
     */
    override fun downloadAttachment(msg: IMMessage, thumb: Boolean): InvocationFuture<Void> = S.download(msg)
    /**
     * Only the message reaches NimServer; the push text, push payload and unread-count flag are
     * dropped, whereas the real SDK applies them to the revoke.
     */
    override fun revokeMessage(msg: IMMessage, customApnsText: String?, pushPayload: MutableMap<String, Any>?,
                               shouldUpdateUnreadCount: Boolean): InvocationFuture<Void> = S.clientRevoke(msg)

    override fun registerCustomAttachmentParser(parser: MsgAttachmentParser?) = S.registerParser(parser)
    override fun queryRecentContact(contactId: String?, sessionType: SessionTypeEnum?): RecentContact? =
        S.queryRecent(contactId, sessionType)

    /**
     * tag and saveToDB are dropped, while the real SDK keeps the tag on the contact and stores the
     * contact only when saveToDB is true.
     */
    override fun createEmptyRecentContact(contactId: String, sessionType: SessionTypeEnum, tag: Long, time: Long,
                                          saveToDB: Boolean): RecentContact? = S.createEmptyRecent(contactId, sessionType, time)

    override fun queryRecentContacts(): InvocationFuture<List<RecentContact>> = S.queryRecents()
    override fun deleteRecentContact(recent: RecentContact?) = S.deleteRecent(recent)
    override fun queryLastMessage(account: String?, sessionType: SessionTypeEnum?): IMMessage? =
        S.lastMessage(account, sessionType)

    override fun queryMessageListEx(anchor: IMMessage, direction: QueryDirectionEnum?, limit: Int, asc: Boolean):
            InvocationFuture<List<IMMessage>> = S.history(anchor, direction, limit, asc)

    override fun setChattingAccount(account: String?, sessionType: SessionTypeEnum?) = S.setChatting(account, sessionType)
    override fun clearAllUnreadCount() = S.clearAllUnread()
    override fun clearUnreadCount(account: String?, sessionType: SessionTypeEnum?) = S.clearUnread(account, sessionType)
    override fun clearServerHistory(sessionId: String?, sessionType: SessionTypeEnum?) = S.clearHistory(sessionId, sessionType)
}

private object MsgObserve : MsgServiceObserve {
    override fun observeReceiveMessage(observer: Observer<List<IMMessage>>?, register: Boolean) =
        S.observe(NimServer.EV_RECEIVE, observer, register)

    override fun observeRevokeMessage(observer: Observer<RevokeMsgNotification>?, register: Boolean) =
        S.observe(NimServer.EV_REVOKE, observer, register)

    override fun observeRecentContact(observer: Observer<List<RecentContact>>?, register: Boolean) =
        S.observe(NimServer.EV_RECENT, observer, register)
}

private object SystemObserver : SystemMessageObserver {
    override fun observeReceiveSystemMsg(observer: Observer<SystemMessage>?, register: Boolean) =
        S.observe(NimServer.EV_SYSTEM, observer, register)
}

private object Teams : TeamService {
    override fun queryTeamList(): InvocationFuture<List<Team>> = S.myTeams()
    override fun queryTeamBlock(teamId: String?): Team? = S.teamBlock(teamId)
    override fun queryTeam(teamId: String?): InvocationFuture<Team> = S.queryTeam(teamId)
    override fun queryMemberList(teamId: String?): InvocationFuture<List<TeamMember>> = S.memberList(teamId)
    override fun removeMembers(teamId: String?, members: List<String>?): InvocationFuture<Void> = S.removeMembers(teamId, members)
    override fun muteTeam(teamId: String?, notifyType: TeamMessageNotifyTypeEnum?): InvocationFuture<Void> =
        S.muteTeam(teamId, notifyType)

    override fun updateTeam(teamId: String?, field: TeamFieldEnum?, value: Serializable?): InvocationFuture<Void> =
        S.clientUpdateTeam(teamId, field, value)

    override fun quitTeam(teamId: String?): InvocationFuture<Void> = S.quitTeam(teamId)
    override fun updateMyTeamNick(teamId: String?, nick: String?): InvocationFuture<Void> = S.updateMyTeamNick(teamId, nick)
    override fun queryTeamMemberBlock(teamId: String?, account: String?): TeamMember? = S.memberBlock(teamId, account)
    override fun queryTeamMember(teamId: String?, account: String?): InvocationFuture<TeamMember> = S.queryMember(teamId, account)
}

private object TeamObserver : TeamServiceObserver {
    override fun observeTeamUpdate(observer: Observer<List<Team>>?, register: Boolean) =
        S.observe(NimServer.EV_TEAM, observer, register)

    override fun observeMemberUpdate(observer: Observer<List<TeamMember>>?, register: Boolean) =
        S.observe(NimServer.EV_MEMBER, observer, register)
}

private object Users : UserService {
    override fun getUserInfo(account: String?): NimUserInfo? = account?.let { S.userInfo(it) }
    override fun fetchUserInfo(accounts: List<String>?): InvocationFuture<List<NimUserInfo>> = S.fetchUsers(accounts)
}

private object UsersObserve : UserServiceObserve

private object Friends : FriendService {
    override fun isNeedMessageNotify(account: String?): Boolean = S.isNeedNotify(account)
    override fun setMessageNotify(account: String, notify: Boolean): InvocationFuture<Void> = S.setNotify(account, notify)
    override fun getMuteList(): List<String> = S.muteList()
    override fun addToBlackList(account: String): InvocationFuture<Void> = S.addBlack(account)
    override fun getBlackList(): List<String> = S.blackList()
    override fun getFriends(): List<Friend> = S.friends().map { Friend(it) }
    override fun isMyFriend(account: String?): Boolean = account != null && account in S.friends()
    override fun addFriend(data: AddFriendData): InvocationFuture<Void> =
        S.addFriend(data.account, data.verifyType == VerifyType.DIRECT_ADD)

    override fun deleteFriend(account: String): InvocationFuture<Void> = S.deleteFriend(account)
    override fun ackAddFriendRequest(account: String, agree: Boolean): InvocationFuture<Void> = S.ackFriend(account, agree)
}

private object MixPush : MixPushService {
    override fun enable(enable: Boolean): InvocationFuture<Void> {
        S.pushEnabled = enable
        return S.done(ResponseCode.RES_SUCCESS)
    }

    override fun isEnable(): Boolean = S.pushEnabled
    override fun setPushShowNoDetail(showNoDetail: Boolean): InvocationFuture<Void> {
        S.pushShowNoDetail = showNoDetail
        return S.done(ResponseCode.RES_SUCCESS)
    }

    /**
     * Fixed answers: nothing is stored, so the check is always false and the getter always gives a
     * disabled setting from 22:00 to 08:00, where the real SDK reports the setting that was saved.
     */
    override fun isPushNoDisturbConfigExist(): Boolean = false
    override fun getPushNoDisturbConfig(): NoDisturbConfig = NoDisturbConfig(false, "22:00", "08:00")
}

@Suppress("UNCHECKED_CAST")
internal fun <T> serviceFor(clazz: Class<T>): T = when (clazz) {
    AuthService::class.java -> Auth
    AuthServiceObserver::class.java -> AuthObserver
    MsgService::class.java -> Msg
    MsgServiceObserve::class.java -> MsgObserve
    SystemMessageObserver::class.java -> SystemObserver
    TeamService::class.java -> Teams
    TeamServiceObserver::class.java -> TeamObserver
    UserService::class.java -> Users
    UserServiceObserve::class.java -> UsersObserve
    FriendService::class.java -> Friends
    MixPushService::class.java -> MixPush
    else -> throw IllegalArgumentException("no such service: " + clazz.name)
} as T
