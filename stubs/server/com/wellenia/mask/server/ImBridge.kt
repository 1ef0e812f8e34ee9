// Stand-in for the app's backend server: the calls it makes on the IM server (NetEase IM), made on
// the in-memory IM service of the IM SDK stand-in (com.netease.nimlib.sdk.NimServer). Every call the
// backend makes on the IM side goes through this one object.
package com.wellenia.mask.server

import com.netease.nimlib.sdk.NimServer

/** The system account whose P2P messages the app shows as system notices. */
const val SYSTEM_ACCOUNT = "8888888888"

internal object ImBridge {

    /** register: the IM account (accid = memberId, token = imToken) with its user info. */
    fun registerAccount(s: ServerState, m: Member) {
        NimServer.registerAccount(m.id, m.imToken, m.nickname, s.abs(m.photoHeadLink), m.gender, s.vipLevel(m))
    }

    /** Nickname, avatar, gender or VIP level changed. */
    fun updateUser(s: ServerState, m: Member) {
        if (!NimServer.isRegistered(m.id)) registerAccount(s, m)
        else NimServer.setUserInfo(m.id, m.nickname, s.abs(m.photoHeadLink), m.gender, s.vipLevel(m))
    }

    fun isFriend(a: String, b: String): Boolean = NimServer.isFriend(a, b)

    fun friendsOf(account: String): List<String> = NimServer.friendsOf(account)

    /** The IM server refuses [target]'s messages to [owner] while blacklisted. */
    fun setBlack(owner: String, target: String, black: Boolean) =
        if (black) NimServer.addToBlackList(owner, target) else NimServer.removeFromBlackList(owner, target)

    /** Team created by the backend; [groupType] goes to extServer as {"group_type": ...}. */
    fun createTeam(tid: String, name: String, owner: String, groupType: String, introduce: String, icon: String?,
                   ownerNick: String? = null) {
        NimServer.createTeam(tid, name, owner, groupType, introduce, icon, ownerNick)
    }

    /** [teamNick]: the member's name in the team (a troupe member's role). */
    fun addTeamMember(tid: String, account: String, inviter: String?, teamNick: String? = null) {
        NimServer.addTeamMember(tid, account, inviter, teamNick)
    }

    fun kickTeamMember(tid: String, operator: String, account: String) {
        NimServer.kickTeamMember(tid, operator, account)
    }

    fun leaveTeam(tid: String, account: String) {
        NimServer.leaveTeam(tid, account)
    }

    fun dismissTeam(tid: String, operator: String) {
        NimServer.dismissTeam(tid, operator)
    }

    /** A P2P text message from [from] to [to] (another user's or the system account's). */
    fun sendText(from: String, to: String, text: String) {
        if (from == SYSTEM_ACCOUNT) ensureSystemAccount()
        NimServer.sendText(from, to, text)
    }

    /**
     * A custom message (the app's CustomAttachParser format {"type":N,"data":{...}}) from [from] to [to];
     * the system account sends invites (type 2) and recruit suggestions (type 4) this way.
     */
    fun sendCustom(from: String, to: String, attachJson: String, pushContent: String) {
        if (from == SYSTEM_ACCOUNT) ensureSystemAccount()
        NimServer.sendCustom(from, to, attachJson, pushContent)
    }

    /** A custom message from [from] into team [tid] (the @-member shake, type 3). */
    fun sendTeamCustom(from: String, tid: String, attachJson: String, pushContent: String) {
        NimServer.sendTeamCustom(from, tid, attachJson, pushContent)
    }

    private fun ensureSystemAccount() {
        if (!NimServer.isRegistered(SYSTEM_ACCOUNT)) {
            NimServer.registerAccount(SYSTEM_ACCOUNT, java.util.UUID.randomUUID().toString(), "系统通知")
        }
    }
}
