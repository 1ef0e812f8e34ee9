// Stand-in for the NetEase IM SDK (not served by any registry): the in-memory IM service. It holds the
// accounts and their profiles, each account's messages per session (its own copy, as a client's local
// store would), recent contacts with unread counts, teams and members, friends, friend requests, black
// and mute lists. The SDK services (NIMClient.getService) read and write it for the logged-in account
// and the observers the app registered hear of changes on the main thread. The backend stand-in and the
// tests call the public methods below to act as the IM server and as other users.
package com.netease.nimlib.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.netease.nimlib.sdk.friend.model.AddFriendNotify
import com.netease.nimlib.sdk.impl.serviceFor
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.constant.SystemMessageType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import java.io.File
import java.util.UUID

object NimServer {

    /** A message older than this can no longer be revoked (code 508). */
    const val REVOKE_WINDOW_MS = 2 * 60 * 1000L

    private data class Key(val type: SessionTypeEnum, val id: String)

    private class Account(val account: String, var token: String, val info: NimUserInfo)

    /** One account's own store: what its client would hold. */
    private class Box {
        val messages = HashMap<Key, MutableList<IMMessage>>()
        val recents = LinkedHashMap<Key, RecentContact>()
        val unread = HashMap<Key, LinkedHashSet<String>>()
        val friends = LinkedHashSet<String>()
        val friendRequests = LinkedHashSet<String>()
        val black = LinkedHashSet<String>()
        val mute = LinkedHashSet<String>()
        val teamNotify = HashMap<String, TeamMessageNotifyTypeEnum>()
        val systemMessages = ArrayList<SystemMessage>()
    }

    private class MemberRec(val account: String, var type: TeamMemberType, var teamNick: String?, val joinTime: Long)

    private class TeamRec(val id: String, var name: String, val creator: String, var introduce: String?, var icon: String?,
                          val extServer: String?) {
        val members = LinkedHashMap<String, MemberRec>()
        /** Members who left or were kicked, still found by queryTeamMemberBlock. */
        val former = HashMap<String, MemberRec>()
        var valid = true
    }

    /** A custom attachment received while no parser was registered; parsed once one is. */
    private class RawAttachment(val json: String) : MsgAttachment {
        override fun toJson(send: Boolean) = json
    }

    // ---- server side
    private val accounts = LinkedHashMap<String, Account>()
    private val boxes = HashMap<String, Box>()
    private val teams = LinkedHashMap<String, TeamRec>()
    /** Uploaded attachment bytes by message uuid. */
    private val files = HashMap<String, ByteArray>()

    // ---- client (the app) side
    private var context: Context? = null
    private var options: SDKOptions? = null
    private var parser: MsgAttachmentParser? = null
    private var autoLogin: LoginInfo? = null
    private var me: String? = null
    private var status = StatusCode.UNLOGIN
    private var chatting: Key? = null
    private var chattingAll = false
    private val observers = HashMap<String, MutableList<Observer<*>>>()

    /** Kept as the app set them (NIMClient.toggleNotification, MixPushService). */
    @Volatile var notificationOn = false
    @Volatile internal var pushEnabled = true
    @Volatile internal var pushShowNoDetail = false

    // =====================================================================================
    // Public API for the backend stand-in and the tests
    // =====================================================================================

    /** Clears every account, message, team and observer and logs the client out (no auto-login either).
     *  What NIMClient.init and registerCustomAttachmentParser set (context, options, parser) is kept. */
    @Synchronized
    fun reset() {
        accounts.clear(); boxes.clear(); teams.clear(); files.clear(); observers.clear()
        me = null; autoLogin = null; status = StatusCode.UNLOGIN; chatting = null; chattingAll = false
        notificationOn = false; pushEnabled = true; pushShowNoDetail = false
    }

    /** Creates (or updates the token and profile of) an IM account. gender: 0 unknown, 1 male, 2 female;
     *  vipLevel goes to the profile's extensionMap["vipLevel"]. */
    @Synchronized
    fun registerAccount(account: String, token: String, name: String?, avatar: String? = null, gender: Int = 0,
                        vipLevel: Int? = null) {
        val acc = accounts.getOrPut(account) {
            Account(account, token, NimUserInfo().apply { this.account = account; extensionMap = HashMap() })
        }
        acc.token = token
        acc.info.name = name
        acc.info.avatar = avatar
        acc.info.genderEnum = GenderEnum.typeOfValue(gender)
        acc.info.extensionMap = HashMap<String, Any>().also { if (vipLevel != null) it["vipLevel"] = vipLevel }
        box(account)
        checkAutoLogin()
    }

    /** Changes the given parts of a profile (null leaves a part as it is). */
    @Synchronized
    fun setUserInfo(account: String, name: String? = null, avatar: String? = null, gender: Int? = null, vipLevel: Int? = null) {
        val info = accounts[account]?.info ?: return
        if (name != null) info.name = name
        if (avatar != null) info.avatar = avatar
        if (gender != null) info.genderEnum = GenderEnum.typeOfValue(gender)
        if (vipLevel != null) info.extensionMap = HashMap(info.extensionMap ?: emptyMap()).also { it["vipLevel"] = vipLevel }
    }

    @Synchronized
    fun isRegistered(account: String) = accounts.containsKey(account)

    @Synchronized
    fun userInfo(account: String): NimUserInfo? = accounts[account]?.info?.let { copyInfo(it) }

    /** The account the app's client is logged in with, or null. */
    @Synchronized
    fun loggedInAccount(): String? {
        checkAutoLogin()
        return me
    }

    /** A P2P text message from [from] to [to]; returns the sender's copy, or null when refused. */
    @Synchronized
    fun sendText(from: String, to: String, text: String, remoteExtension: Map<String, Any>? = null): IMMessage? =
        serverSend(from, textMessage(to, SessionTypeEnum.P2P, text, remoteExtension))

    /** A text message from [from] into team [tid]. */
    @Synchronized
    fun sendTeamText(from: String, tid: String, text: String, remoteExtension: Map<String, Any>? = null): IMMessage? =
        serverSend(from, textMessage(tid, SessionTypeEnum.Team, text, remoteExtension))

    /** A custom message whose attachment is [attachJson], parsed by the registered MsgAttachmentParser. */
    @Synchronized
    fun sendCustom(from: String, to: String, attachJson: String, pushContent: String? = null): IMMessage? =
        serverSend(from, customMessage(to, SessionTypeEnum.P2P, attachJson, pushContent))

    @Synchronized
    fun sendTeamCustom(from: String, tid: String, attachJson: String, pushContent: String? = null): IMMessage? =
        serverSend(from, customMessage(tid, SessionTypeEnum.Team, attachJson, pushContent))

    /** A file message with the given bytes; the app marks image files with remote extension messageType "1". */
    @Synchronized
    fun sendFile(from: String, to: String, bytes: ByteArray, name: String,
                 remoteExtension: Map<String, Any>? = mapOf("messageType" to "1")): IMMessage? =
        serverSend(from, fileMessage(to, SessionTypeEnum.P2P, bytes, name, remoteExtension), bytes)

    @Synchronized
    fun sendTeamFile(from: String, tid: String, bytes: ByteArray, name: String,
                     remoteExtension: Map<String, Any>? = mapOf("messageType" to "1")): IMMessage? =
        serverSend(from, fileMessage(tid, SessionTypeEnum.Team, bytes, name, remoteExtension), bytes)

    /** [by] revokes the message [uuid] (ignoring the time limit); false when there is no such message. */
    @Synchronized
    fun revokeMessage(uuid: String, by: String): Boolean = revoke(uuid, by)

    /** The messages [account] holds for a session, oldest first (sessionId: the other account or the tid). */
    @Synchronized
    fun messages(account: String, sessionType: SessionTypeEnum, sessionId: String): List<IMMessage> =
        boxes[account]?.messages?.get(Key(sessionType, sessionId))?.toList() ?: emptyList()

    /** [account]'s conversation list, newest first, with unread counts. */
    @Synchronized
    fun recentContacts(account: String): List<RecentContact> {
        val box = boxes[account] ?: return emptyList()
        return box.recents.values.map { snapshot(box, it) }.sortedByDescending { it.time }
    }

    @Synchronized
    fun unreadCount(account: String, sessionType: SessionTypeEnum, sessionId: String): Int =
        boxes[account]?.unread?.get(Key(sessionType, sessionId))?.size ?: 0

    // ---- friends, black and mute lists

    /** [from] asks [to] to be friends (an AddFriend system message reaches [to]). */
    @Synchronized
    fun requestFriend(from: String, to: String) {
        box(to).friendRequests.add(from)
        systemMessage(to, from, AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST)
    }

    /** [by] answers the friend request [requester] sent; false when there was none. */
    @Synchronized
    fun answerFriendRequest(by: String, requester: String, agree: Boolean): Boolean {
        if (!box(by).friendRequests.remove(requester)) return false
        if (agree) link(by, requester)
        systemMessage(requester, by,
            if (agree) AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND else AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND)
        return true
    }

    /** Makes [a] and [b] friends at once ([b] hears of it). */
    @Synchronized
    fun makeFriends(a: String, b: String) {
        link(a, b)
        systemMessage(b, a, AddFriendNotify.Event.RECV_ADD_FRIEND_DIRECT)
    }

    @Synchronized
    fun removeFriends(a: String, b: String) {
        box(a).friends.remove(b); box(b).friends.remove(a)
    }

    @Synchronized
    fun isFriend(a: String, b: String) = boxes[a]?.friends?.contains(b) == true

    @Synchronized
    fun friendsOf(account: String): List<String> = boxes[account]?.friends?.toList() ?: emptyList()

    /** Pending friend requests sent to [account]. */
    @Synchronized
    fun friendRequestsTo(account: String): List<String> = boxes[account]?.friendRequests?.toList() ?: emptyList()

    /** [owner] refuses messages from [target] (they fail with 7101). */
    @Synchronized
    fun addToBlackList(owner: String, target: String) {
        box(owner).black.add(target)
    }

    @Synchronized
    fun removeFromBlackList(owner: String, target: String) {
        box(owner).black.remove(target)
    }

    @Synchronized
    fun blackListOf(account: String): List<String> = boxes[account]?.black?.toList() ?: emptyList()

    /** Contacts [account] turned message notification off for. */
    @Synchronized
    fun muteListOf(account: String): List<String> = boxes[account]?.mute?.toList() ?: emptyList()

    @Synchronized
    fun systemMessagesOf(account: String): List<SystemMessage> = boxes[account]?.systemMessages?.toList() ?: emptyList()

    // ---- teams

    /** Creates team [tid] owned by [owner]; extServer becomes {"group_type":"<groupType>"}. */
    @Synchronized
    fun createTeam(tid: String, name: String, owner: String, groupType: String?, introduce: String? = null,
                   icon: String? = null, ownerNick: String? = null) {
        val ext = if (groupType == null) null else "{\"group_type\":\"$groupType\"}"
        val team = TeamRec(tid, name, owner, introduce, icon, ext)
        team.members[owner] = MemberRec(owner, TeamMemberType.Owner, ownerNick, System.currentTimeMillis())
        teams[tid] = team
        teamChanged(team, listOf(owner))
    }

    /** [account] joins team [tid] (an InviteMember notification from [inviter], default the owner). */
    @Synchronized
    fun addTeamMember(tid: String, account: String, inviter: String? = null, teamNick: String? = null): Boolean {
        val team = teams[tid]?.takeIf { it.valid } ?: return false
        if (team.members.containsKey(account)) return false
        team.former.remove(account)
        team.members[account] = MemberRec(account, TeamMemberType.Normal, teamNick, System.currentTimeMillis())
        notify(team, inviter ?: team.creator, MemberChangeAttachment(NotificationType.InviteMember, listOf(account)),
            team.members.keys.toList())
        teamChanged(team, team.members.keys.toList())
        membersChanged(team, listOf(account))
        return true
    }

    /** [operator] kicks [account] out of team [tid]. */
    @Synchronized
    fun kickTeamMember(tid: String, operator: String, account: String): Boolean = kick(tid, operator, listOf(account)) == 200

    /** [account] leaves team [tid]. */
    @Synchronized
    fun leaveTeam(tid: String, account: String): Boolean {
        val team = teams[tid]?.takeIf { it.valid } ?: return false
        if (!team.members.containsKey(account)) return false
        notify(team, account, NotificationAttachment(NotificationType.LeaveTeam), team.members.keys.toList())
        team.members.remove(account)?.let { team.former[account] = it }
        // The leaver and the others hear of this only as a team update, with no member event; the
        // NIM SDK reports it through TeamServiceObserver.observeTeamRemove and
        // observeMemberRemove.
        teamChanged(team, team.members.keys + account)
        return true
    }

    /** [operator] dismisses team [tid]; every member gets a DismissTeam notification. */
    @Synchronized
    fun dismissTeam(tid: String, operator: String): Boolean {
        val team = teams[tid]?.takeIf { it.valid } ?: return false
        val all = team.members.keys.toList()
        notify(team, operator, NotificationAttachment(NotificationType.DismissTeam), all)
        team.valid = false
        // The client learns of a dismissal only as a team update with memberCount 0 and isMyTeam
        // false; the NIM SDK reports it through TeamServiceObserver.observeTeamRemove.
        teamChanged(team, all)
        return true
    }

    /** [operator] changes a team field (Name, Introduce, ICON); the members get an UpdateTeam notification. */
    @Synchronized
    fun updateTeam(tid: String, operator: String, field: TeamFieldEnum, value: String?): Boolean {
        val team = teams[tid]?.takeIf { it.valid } ?: return false
        applyTeamField(team, operator, field, value)
        return true
    }

    /** Sets [account]'s nick in team [tid]. */
    @Synchronized
    fun setTeamNick(tid: String, account: String, nick: String?): Boolean {
        val member = teams[tid]?.members?.get(account) ?: return false
        member.teamNick = nick
        membersChanged(teams[tid]!!, listOf(account))
        return true
    }

    /** Current members of team [tid] (empty once dismissed). */
    @Synchronized
    fun teamMembers(tid: String): List<String> = teams[tid]?.takeIf { it.valid }?.members?.keys?.toList() ?: emptyList()

    /** The team as [viewer] sees it (null when there is no such team). */
    @Synchronized
    fun team(tid: String, viewer: String? = null): Team? = teams[tid]?.let { teamFor(it, viewer) }

    /** Valid teams [account] is a member of. */
    @Synchronized
    fun teamsOf(account: String): List<String> =
        teams.values.filter { it.valid && it.members.containsKey(account) }.map { it.id }

    @Synchronized
    fun teamMember(tid: String, account: String): TeamMember? {
        val team = teams[tid] ?: return null
        return (team.members[account] ?: team.former[account])?.let { memberFor(team, it) }
    }

    // =====================================================================================
    // Client side: NIMClient and the services (impl/Services.kt)
    // =====================================================================================

    @Synchronized
    fun init(context: Context, info: LoginInfo?, options: SDKOptions?) {
        this.context = context.applicationContext ?: context
        this.options = options
        autoLogin = info
        checkAutoLogin()
    }

    fun <T> service(clazz: Class<T>): T = serviceFor(clazz)

    @Synchronized
    fun getStatus(): StatusCode {
        checkAutoLogin()
        return status
    }

    /** Auto-login (NIMClient.init with a LoginInfo) goes through as soon as that account is registered. */
    private fun checkAutoLogin() {
        val info = autoLogin ?: return
        if (me == null && accounts[info.account]?.token == info.token) {
            me = info.account
            status = StatusCode.LOGINED
            fire(EV_ONLINE, StatusCode.LOGINED)
        }
    }

    private fun client(): String? {
        checkAutoLogin()
        return me
    }

    internal fun <T> observe(event: String, observer: Observer<T>?, register: Boolean) = synchronized(this) {
        if (observer == null) return@synchronized
        val list = observers.getOrPut(event) { ArrayList() }
        if (register) {
            if (!list.contains(observer)) list.add(observer)
        } else {
            list.remove(observer)
        }
    }

    internal fun <T> done(code: Int, value: T? = null): InvocationFuture<T> = Done(code, value)

    private class Done<T>(private val code: Int, private val value: T?) : InvocationFuture<T> {
        override fun setCallback(callback: RequestCallback<T>?) {
            if (callback == null) return
            post {
                // Only onSuccess or onFailed is ever called here; RequestCallback in the NIM SDK
                // also has onException, which no request here reaches.
                @Suppress("UNCHECKED_CAST")
                if (code == ResponseCode.RES_SUCCESS) callback.onSuccess(value as T) else callback.onFailed(code)
            }
        }
    }

    @Synchronized
    internal fun login(info: LoginInfo?): InvocationFuture<LoginInfo> {
        val acc = info?.account?.let { accounts[it] }
        if (acc == null || acc.token != info.token) return done(ResponseCode.RES_EUIDPASS)
        me = acc.account
        autoLogin = info
        status = StatusCode.LOGINED
        chatting = null; chattingAll = false
        // Online-status observers hear only LOGINED here, and checkAutoLogin fires it the same
        // way; in the NIM SDK they first see states such as CONNECTING and LOGINING.
        fire(EV_ONLINE, StatusCode.LOGINED)
        fire(EV_SYNC, LoginSyncStatus.BEGIN_SYNC)
        fire(EV_SYNC, LoginSyncStatus.SYNC_COMPLETED)
        return done(ResponseCode.RES_SUCCESS, info)
    }

    @Synchronized
    internal fun logout() {
        me = null; autoLogin = null; status = StatusCode.UNLOGIN
        chatting = null; chattingAll = false
    }

    @Synchronized
    internal fun registerParser(parser: MsgAttachmentParser?) {
        this.parser = parser
    }

    // ---- messages

    @Synchronized
    internal fun clientSend(msg: IMMessage): InvocationFuture<Void> {
        val from = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        val bytes = (msg.attachment as? FileAttachment)?.path?.let { File(it) }?.takeIf { it.isFile }?.readBytes()
        if (msg.attachment is FileAttachment && bytes == null) return done(ResponseCode.RES_EUNKNOWN)
        // A refused or failed send leaves no copy in the sender's store here; the NIM SDK saves an
        // outgoing message locally before sending and keeps it in the history with status fail.
        return done(send(from, msg, bytes))
    }

    @Synchronized
    internal fun updateMessage(msg: IMMessage) {
        val box = client()?.let { boxes[it] } ?: return
        val stored = box.messages[key(msg)]?.firstOrNull { it.uuid == msg.uuid } ?: return
        if (stored !== msg) {
            stored.localExtension = msg.localExtension
            stored.status = msg.status
            stored.attachStatus = msg.attachStatus
        }
    }

    /** Copies the uploaded file into the app's storage dir and points the attachment's path at it. */
    @Synchronized
    internal fun download(msg: IMMessage): InvocationFuture<Void> {
        val attachment = msg.attachment as? FileAttachment ?: return done(ResponseCode.RES_EUNKNOWN)
        val bytes = files[msg.uuid] ?: return done(ResponseCode.RES_EUNKNOWN)
        val root = options?.sdkStorageRootPath ?: context?.cacheDir?.path?.let { "$it/nim" }
            ?: return done(ResponseCode.RES_EXCEPTION)
        val file = File(root, "file/${msg.uuid}")
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        attachment.path = file.path
        msg.attachStatus = AttachStatusEnum.transferred
        updateMessage(msg)
        (boxes[me]?.messages?.get(key(msg))?.firstOrNull { it.uuid == msg.uuid }?.attachment as? FileAttachment)?.path = file.path
        return done(ResponseCode.RES_SUCCESS)
    }

    @Synchronized
    internal fun clientRevoke(msg: IMMessage): InvocationFuture<Void> {
        val account = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        val stored = boxes[account]?.messages?.get(key(msg))?.firstOrNull { it.uuid == msg.uuid }
            ?: return done(ResponseCode.RES_EUNKNOWN)
        if (stored.fromAccount != account) return done(ResponseCode.RES_ETEAM_ENACCESS)
        if (System.currentTimeMillis() - stored.time > REVOKE_WINDOW_MS) return done(ResponseCode.RES_OVERDUE)
        revoke(stored.uuid, account)
        return done(ResponseCode.RES_SUCCESS)
    }

    @Synchronized
    internal fun queryRecent(contactId: String?, type: SessionTypeEnum?): RecentContact? {
        val box = client()?.let { boxes[it] } ?: return null
        return box.recents[Key(type ?: SessionTypeEnum.P2P, contactId ?: return null)]?.let { snapshot(box, it) }
    }

    @Synchronized
    internal fun createEmptyRecent(contactId: String, type: SessionTypeEnum, time: Long): RecentContact? {
        val box = client()?.let { boxes[it] } ?: return null
        val recent = box.recents.getOrPut(Key(type, contactId)) {
            RecentContact().apply {
                this.contactId = contactId; sessionType = type; this.time = time
                msgType = MsgTypeEnum.undef; content = ""
            }
        }
        return snapshot(box, recent)
    }

    @Synchronized
    internal fun queryRecents(): InvocationFuture<List<RecentContact>> {
        val account = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        return done(ResponseCode.RES_SUCCESS, ArrayList(recentContacts(account)))
    }

    @Synchronized
    internal fun deleteRecent(recent: RecentContact?) {
        val box = client()?.let { boxes[it] } ?: return
        val key = Key(recent?.sessionType ?: return, recent.contactId ?: return)
        box.recents.remove(key)
        box.unread.remove(key)
    }

    @Synchronized
    internal fun lastMessage(sessionId: String?, type: SessionTypeEnum?): IMMessage? {
        val box = client()?.let { boxes[it] } ?: return null
        return box.messages[Key(type ?: return null, sessionId ?: return null)]?.lastOrNull()?.let { resolve(it) }
    }

    @Synchronized
    internal fun history(anchor: IMMessage, direction: QueryDirectionEnum?, limit: Int, asc: Boolean):
            InvocationFuture<List<IMMessage>> {
        val box = client()?.let { boxes[it] } ?: return done(ResponseCode.RES_EUNKNOWN)
        val all = box.messages[key(anchor)] ?: emptyList<IMMessage>()
        val picked = if (direction == QueryDirectionEnum.QUERY_NEW) {
            all.filter { it.time >= anchor.time && it.uuid != anchor.uuid }.take(limit)
        } else {
            all.filter { it.time <= anchor.time && it.uuid != anchor.uuid }.takeLast(limit)
        }
        val list = ArrayList(picked.map { resolve(it) })
        if (!asc) list.reverse()
        return done(ResponseCode.RES_SUCCESS, list)
    }

    @Synchronized
    internal fun setChatting(account: String?, type: SessionTypeEnum?) {
        chattingAll = account == MsgService.MSG_CHATTING_ACCOUNT_ALL
        chatting = if (account.isNullOrEmpty() || chattingAll || type == null) null else Key(type, account)
        chatting?.let { clearUnread(it) }
    }

    @Synchronized
    internal fun clearAllUnread() {
        val box = client()?.let { boxes[it] } ?: return
        box.unread.keys.toList().forEach { clearUnread(it) }
    }

    @Synchronized
    internal fun clearUnread(sessionId: String?, type: SessionTypeEnum?) {
        clearUnread(Key(type ?: return, sessionId ?: return))
    }

    /** Removes the session's messages from the client's account (the conversation row stays). */
    @Synchronized
    internal fun clearHistory(sessionId: String?, type: SessionTypeEnum?) {
        val box = client()?.let { boxes[it] } ?: return
        val key = Key(type ?: return, sessionId ?: return)
        box.messages.remove(key)
        box.unread.remove(key)
    }

    // ---- users and friends (client)

    @Synchronized
    internal fun fetchUsers(list: List<String>?): InvocationFuture<List<NimUserInfo>> =
        done(ResponseCode.RES_SUCCESS, ArrayList((list ?: emptyList()).mapNotNull { userInfo(it) }))

    private fun clientBox(): Box? = client()?.let { box(it) }

    @Synchronized
    internal fun setNotify(account: String, notify: Boolean): InvocationFuture<Void> {
        val box = clientBox() ?: return done(ResponseCode.RES_EUNKNOWN)
        if (notify) box.mute.remove(account) else box.mute.add(account)
        return done(ResponseCode.RES_SUCCESS)
    }

    @Synchronized
    internal fun isNeedNotify(account: String?) = clientBox()?.mute?.contains(account) != true

    @Synchronized
    internal fun muteList(): List<String> = clientBox()?.mute?.toList() ?: emptyList()

    @Synchronized
    internal fun blackList(): List<String> = clientBox()?.black?.toList() ?: emptyList()

    @Synchronized
    internal fun friends(): List<String> = clientBox()?.friends?.toList() ?: emptyList()

    @Synchronized
    internal fun addBlack(account: String): InvocationFuture<Void> {
        val box = clientBox() ?: return done(ResponseCode.RES_EUNKNOWN)
        box.black.add(account)
        return done(ResponseCode.RES_SUCCESS)
    }

    @Synchronized
    internal fun addFriend(account: String, direct: Boolean): InvocationFuture<Void> {
        val mine = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        if (!accounts.containsKey(account)) return done(ResponseCode.RES_EUNKNOWN)
        if (direct) makeFriends(mine, account) else requestFriend(mine, account)
        return done(ResponseCode.RES_SUCCESS)
    }

    @Synchronized
    internal fun deleteFriend(account: String): InvocationFuture<Void> {
        val mine = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        removeFriends(mine, account)
        return done(ResponseCode.RES_SUCCESS)
    }

    @Synchronized
    internal fun ackFriend(account: String, agree: Boolean): InvocationFuture<Void> {
        val mine = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        return done(if (answerFriendRequest(mine, account, agree)) ResponseCode.RES_SUCCESS else ResponseCode.RES_EUNKNOWN)
    }

    // ---- teams (client)

    @Synchronized
    internal fun myTeams(): InvocationFuture<List<Team>> {
        val mine = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        return done(ResponseCode.RES_SUCCESS,
            ArrayList(teams.values.filter { it.valid && it.members.containsKey(mine) }.map { teamFor(it, mine) }))
    }

    @Synchronized
    internal fun teamBlock(tid: String?): Team? = teams[tid]?.let { teamFor(it, client()) }

    @Synchronized
    internal fun queryTeam(tid: String?): InvocationFuture<Team> =
        teamBlock(tid)?.let { done(ResponseCode.RES_SUCCESS, it) } ?: done(ResponseCode.RES_ETEAM_NOT_EXIST)

    @Synchronized
    internal fun memberList(tid: String?): InvocationFuture<List<TeamMember>> {
        val team = teams[tid]?.takeIf { it.valid } ?: return done(ResponseCode.RES_ETEAM_NOT_EXIST)
        return done(ResponseCode.RES_SUCCESS, ArrayList(team.members.values.map { memberFor(team, it) }))
    }

    @Synchronized
    internal fun memberBlock(tid: String?, account: String?): TeamMember? =
        if (tid == null || account == null) null else teamMember(tid, account)

    @Synchronized
    internal fun queryMember(tid: String?, account: String?): InvocationFuture<TeamMember> =
        memberBlock(tid, account)?.let { done(ResponseCode.RES_SUCCESS, it) } ?: done(ResponseCode.RES_EUNKNOWN)

    @Synchronized
    internal fun removeMembers(tid: String?, list: List<String>?): InvocationFuture<Void> {
        val mine = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        return done(kick(tid ?: "", mine, list ?: emptyList()))
    }

    @Synchronized
    internal fun muteTeam(tid: String?, type: TeamMessageNotifyTypeEnum?): InvocationFuture<Void> {
        val mine = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        val team = teams[tid] ?: return done(ResponseCode.RES_ETEAM_NOT_EXIST)
        box(mine).teamNotify[team.id] = type ?: TeamMessageNotifyTypeEnum.All
        teamChanged(team, listOf(mine))
        return done(ResponseCode.RES_SUCCESS)
    }

    @Synchronized
    internal fun clientUpdateTeam(tid: String?, field: TeamFieldEnum?, value: Any?): InvocationFuture<Void> {
        val mine = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        val team = teams[tid]?.takeIf { it.valid } ?: return done(ResponseCode.RES_ETEAM_NOT_EXIST)
        if (team.members[mine]?.type != TeamMemberType.Owner) return done(ResponseCode.RES_ETEAM_ENACCESS)
        applyTeamField(team, mine, field ?: return done(ResponseCode.RES_EUNKNOWN), value?.toString())
        return done(ResponseCode.RES_SUCCESS)
    }

    @Synchronized
    internal fun quitTeam(tid: String?): InvocationFuture<Void> {
        val mine = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        val team = teams[tid]?.takeIf { it.valid } ?: return done(ResponseCode.RES_ETEAM_NOT_EXIST)
        val member = team.members[mine] ?: return done(ResponseCode.RES_ETEAM_NOT_IN)
        if (member.type == TeamMemberType.Owner) return done(ResponseCode.RES_ETEAM_ENACCESS)
        leaveTeam(team.id, mine)
        return done(ResponseCode.RES_SUCCESS)
    }

    @Synchronized
    internal fun updateMyTeamNick(tid: String?, nick: String?): InvocationFuture<Void> {
        val mine = client() ?: return done(ResponseCode.RES_EUNKNOWN)
        if (teams[tid]?.valid != true) return done(ResponseCode.RES_ETEAM_NOT_EXIST)
        return done(if (setTeamNick(tid!!, mine, nick)) ResponseCode.RES_SUCCESS else ResponseCode.RES_ETEAM_NOT_IN)
    }

    // =====================================================================================
    // Inside
    // =====================================================================================

    internal const val EV_ONLINE = "onlineStatus"
    internal const val EV_SYNC = "loginSyncStatus"
    internal const val EV_RECEIVE = "receiveMessage"
    internal const val EV_REVOKE = "revokeMessage"
    internal const val EV_RECENT = "recentContact"
    internal const val EV_SYSTEM = "systemMessage"
    internal const val EV_TEAM = "teamUpdate"
    internal const val EV_MEMBER = "memberUpdate"

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /** Calls the observers registered for [event] now on the main thread (skipping any removed meanwhile). */
    private fun <T> fire(event: String, value: T) {
        val snapshot = observers[event]?.toList() ?: return
        if (snapshot.isEmpty()) return
        post {
            for (observer in snapshot) {
                val still = synchronized(this) { observers[event]?.contains(observer) == true }
                @Suppress("UNCHECKED_CAST")
                if (still) (observer as Observer<T>).onEvent(value)
            }
        }
    }

    private fun box(account: String) = boxes.getOrPut(account) { Box() }

    private fun key(msg: IMMessage) = Key(msg.sessionType ?: SessionTypeEnum.P2P, msg.sessionId ?: "")

    private fun copyInfo(info: NimUserInfo) = NimUserInfo().apply {
        account = info.account; name = info.name; avatar = info.avatar; genderEnum = info.genderEnum
        extensionMap = info.extensionMap?.let { HashMap(it) }
    }

    private fun textMessage(sessionId: String, type: SessionTypeEnum, text: String, ext: Map<String, Any>?) =
        newMessage(sessionId, type, MsgTypeEnum.text).apply {
            content = text
            remoteExtension = ext?.let { HashMap<String, Any>(it) }
        }

    private fun customMessage(sessionId: String, type: SessionTypeEnum, json: String, push: String?) =
        newMessage(sessionId, type, MsgTypeEnum.custom).apply {
            attachment = RawAttachment(json)
            pushContent = push
        }

    private fun fileMessage(sessionId: String, type: SessionTypeEnum, bytes: ByteArray, name: String, ext: Map<String, Any>?) =
        newMessage(sessionId, type, MsgTypeEnum.file).apply {
            attachment = FileAttachment().apply { displayName = name; size = bytes.size.toLong() }
            remoteExtension = ext?.let { HashMap<String, Any>(it) }
        }

    private fun newMessage(sessionId: String, type: SessionTypeEnum, msgType: MsgTypeEnum) = IMMessage().apply {
        uuid = UUID.randomUUID().toString()
        this.sessionId = sessionId
        sessionType = type
        this.msgType = msgType
        time = System.currentTimeMillis()
    }

    private fun serverSend(from: String, msg: IMMessage, bytes: ByteArray? = null): IMMessage? {
        return if (send(from, msg, bytes) == ResponseCode.RES_SUCCESS) msg else null
    }

    /** Parses a custom attachment that arrived before the parser was registered. */
    private fun resolve(msg: IMMessage): IMMessage {
        val raw = msg.attachment as? RawAttachment ?: return msg
        parser?.parse(raw.json)?.let { msg.attachment = it }
        return msg
    }

    /** Sends [msg] as [from]: checks, stores the sender's copy and hands a copy to every receiver. */
    private fun send(from: String, msg: IMMessage, bytes: ByteArray?): Int {
        val type = msg.sessionType ?: SessionTypeEnum.P2P
        val receivers: List<String> = when (type) {
            SessionTypeEnum.Team -> {
                val team = teams[msg.sessionId]?.takeIf { it.valid } ?: return ResponseCode.RES_ETEAM_NOT_EXIST
                if (!team.members.containsKey(from)) return ResponseCode.RES_ETEAM_NOT_IN
                team.members.keys.filter { it != from }
            }
            else -> {
                val to = msg.sessionId ?: return ResponseCode.RES_EUNKNOWN
                if (boxes[to]?.black?.contains(from) == true) return ResponseCode.RES_IN_BLACK_LIST
                if (to == from) emptyList() else listOf(to)
            }
        }
        msg.fromAccount = from
        msg.fromNick = accounts[from]?.info?.name
        msg.direct = MsgDirectionEnum.Out
        // The message is final at once, with no sending state, no status event and no upload
        // progress; the NIM SDK reports these through MsgServiceObserve.observeMsgStatus and
        // observeAttachmentProgress.
        msg.status = MsgStatusEnum.success
        msg.time = System.currentTimeMillis()
        if (bytes != null) {
            files[msg.uuid] = bytes
            msg.attachStatus = AttachStatusEnum.transferred
        }
        if (msg.attachment is RawAttachment) resolve(msg)
        store(from, Key(type, msg.sessionId), msg, false)
        for (receiver in receivers) {
            val copy = copyFor(msg, if (type == SessionTypeEnum.Team) msg.sessionId else from)
            val unread = msg.config?.enableUnreadCount != false
            store(receiver, Key(type, copy.sessionId), copy, unread)
        }
        return ResponseCode.RES_SUCCESS
    }

    /** A receiver's copy of [msg] (direction In; files still to be downloaded). */
    private fun copyFor(msg: IMMessage, sessionId: String) = IMMessage().apply {
        uuid = msg.uuid
        this.sessionId = sessionId
        sessionType = msg.sessionType
        msgType = msg.msgType
        direct = MsgDirectionEnum.In
        status = MsgStatusEnum.success
        fromAccount = msg.fromAccount
        fromNick = msg.fromNick
        time = msg.time
        content = msg.content
        val att = msg.attachment
        attachment = if (att is FileAttachment) {
            (if (att is ImageAttachment) ImageAttachment() else FileAttachment()).apply {
                // The receiver's attachment carries only displayName and size; in the NIM SDK an
                // incoming file attachment also carries its download url and md5.
                displayName = att.displayName; size = att.size
            }
        } else {
            att
        }
        attachStatus = AttachStatusEnum.def
        remoteExtension = msg.remoteExtension?.let { HashMap(it) }
        config = msg.config
        pushContent = msg.pushContent
    }

    /** Puts [msg] into [account]'s store, updates its conversation row and tells the client. */
    private fun store(account: String, key: Key, msg: IMMessage, countUnread: Boolean) {
        val box = box(account)
        box.messages.getOrPut(key) { ArrayList() }.add(msg)
        val recent = box.recents.getOrPut(key) { RecentContact().apply { contactId = key.id; sessionType = key.type } }
        fillRecent(recent, msg)
        val isClient = account == me
        val open = isClient && (chattingAll || chatting == key)
        if (countUnread && msg.direct == MsgDirectionEnum.In && !open) {
            box.unread.getOrPut(key) { LinkedHashSet() }.add(msg.uuid)
        }
        if (isClient) {
            if (msg.direct == MsgDirectionEnum.In) fire(EV_RECEIVE, arrayListOf(msg))
            fire(EV_RECENT, arrayListOf(snapshot(box, recent)))
        }
    }

    private fun fillRecent(recent: RecentContact, msg: IMMessage?) {
        recent.recentMessageId = msg?.uuid
        recent.fromAccount = msg?.fromAccount
        if (msg != null) recent.time = msg.time
        recent.msgType = msg?.msgType ?: MsgTypeEnum.undef
        recent.msgStatus = msg?.status
        recent.attachment = msg?.attachment
        recent.content = msg?.content ?: ""
    }

    private fun snapshot(box: Box, recent: RecentContact) = RecentContact().apply {
        contactId = recent.contactId; sessionType = recent.sessionType; recentMessageId = recent.recentMessageId
        fromAccount = recent.fromAccount; time = recent.time; msgType = recent.msgType; msgStatus = recent.msgStatus
        attachment = (recent.attachment as? RawAttachment)?.let { raw -> parser?.parse(raw.json) } ?: recent.attachment
        content = recent.content
        unreadCount = box.unread[Key(recent.sessionType, recent.contactId)]?.size ?: 0
    }

    private fun clearUnread(key: Key) {
        val account = client() ?: return
        val box = box(account)
        val set = box.unread.remove(key)
        val recent = box.recents[key]
        if (!set.isNullOrEmpty() && recent != null) fire(EV_RECENT, arrayListOf(snapshot(box, recent)))
    }

    /** Removes message [uuid] from every store; each receiver's client hears of it. */
    private fun revoke(uuid: String, by: String): Boolean {
        var found = false
        for ((account, box) in boxes) {
            for ((key, list) in box.messages) {
                val msg = list.firstOrNull { it.uuid == uuid } ?: continue
                found = true
                list.remove(msg)
                box.unread[key]?.remove(uuid)
                val recent = box.recents[key]
                if (recent != null && recent.recentMessageId == uuid) {
                    fillRecent(recent, list.lastOrNull())
                    if (list.isEmpty()) recent.time = msg.time
                }
                if (account == me) {
                    if (account != by) fire(EV_REVOKE, RevokeMsgNotification(msg, by))
                    recent?.let { fire(EV_RECENT, arrayListOf(snapshot(box, it))) }
                }
            }
        }
        files.remove(uuid)
        return found
    }

    private fun link(a: String, b: String) {
        box(a).friends.add(b); box(b).friends.add(a)
        box(a).friendRequests.remove(b); box(b).friendRequests.remove(a)
    }

    private fun systemMessage(to: String, from: String, event: AddFriendNotify.Event) {
        val message = SystemMessage(SystemMessageType.AddFriend, from, to, System.currentTimeMillis(), AddFriendNotify(from, event))
        box(to).systemMessages.add(message)
        if (to == me) fire(EV_SYSTEM, message)
    }

    private fun teamFor(team: TeamRec, viewer: String?) = Team().apply {
        id = team.id; name = team.name; creator = team.creator; introduce = team.introduce; icon = team.icon
        extServer = team.extServer
        memberCount = if (team.valid) team.members.size else 0
        isMyTeam = team.valid && viewer != null && team.members.containsKey(viewer)
        messageNotifyType = viewer?.let { boxes[it]?.teamNotify?.get(team.id) } ?: TeamMessageNotifyTypeEnum.All
    }

    private fun memberFor(team: TeamRec, member: MemberRec) = TeamMember().apply {
        tid = team.id; account = member.account; teamNick = member.teamNick; type = member.type
        joinTime = member.joinTime; isInTeam = team.valid && team.members.containsKey(member.account)
    }

    /** A team notification message from [operator] stored for each of [to]. */
    private fun notify(team: TeamRec, operator: String, attachment: NotificationAttachment, to: List<String>) {
        val msg = newMessage(team.id, SessionTypeEnum.Team, MsgTypeEnum.notification).apply {
            this.attachment = attachment
            fromAccount = operator
            fromNick = accounts[operator]?.info?.name
            status = MsgStatusEnum.success
        }
        for (account in to) {
            val copy = copyFor(msg, team.id).apply { if (account == operator) direct = MsgDirectionEnum.Out }
            // Team notifications never count as unread here, whatever
            // SDKOptions.teamNotificationMessageMarkUnread says; the NIM SDK counts them when that
            // option is true.
            store(account, Key(SessionTypeEnum.Team, team.id), copy, false)
        }
    }

    private fun teamChanged(team: TeamRec, concerned: Collection<String>) {
        val mine = me ?: return
        if (mine in concerned) fire(EV_TEAM, arrayListOf(teamFor(team, mine)))
    }

    private fun membersChanged(team: TeamRec, accounts: List<String>) {
        val mine = me ?: return
        if (!team.members.containsKey(mine)) return
        fire(EV_MEMBER, ArrayList(accounts.mapNotNull { team.members[it] }.map { memberFor(team, it) }))
    }

    private fun kick(tid: String, operator: String, targets: List<String>): Int {
        val team = teams[tid]?.takeIf { it.valid } ?: return ResponseCode.RES_ETEAM_NOT_EXIST
        if (team.members[operator]?.type != TeamMemberType.Owner) return ResponseCode.RES_ETEAM_ENACCESS
        val gone = targets.filter { it != operator && team.members.containsKey(it) }
        if (gone.isEmpty()) return ResponseCode.RES_ETEAM_NOT_IN
        val before = team.members.keys.toList()
        notify(team, operator, MemberChangeAttachment(NotificationType.KickMember, gone), before)
        gone.forEach { account -> team.members.remove(account)?.let { team.former[account] = it } }
        // As in leaveTeam, kicked members and the rest get only a team update and no
        // member-removal event, unlike observeMemberRemove in the NIM SDK.
        teamChanged(team, before)
        return ResponseCode.RES_SUCCESS
    }

    private fun applyTeamField(team: TeamRec, operator: String, field: TeamFieldEnum, value: String?) {
        when (field) {
            TeamFieldEnum.Name -> team.name = value ?: ""
            TeamFieldEnum.Introduce -> team.introduce = value
            TeamFieldEnum.ICON -> team.icon = value
            else -> {}
        }
        // A field other than Name, Introduce or ICON, such as Announcement, is not stored, yet the
        // members still get an UpdateTeam notification and the call reports success; the NIM
        // server applies such fields as well.
        notify(team, operator, UpdateTeamAttachment(mapOf(field to (value ?: ""))), team.members.keys.toList())
        teamChanged(team, team.members.keys)
    }
}
