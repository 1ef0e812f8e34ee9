/*
 * Wraps the team service and team observer from NIMClient in one singleton and turns the SDK's
 * request callbacks into the app's own callback interfaces. Lookups try the synchronous read first
 * and fall back to the asynchronous query only when it returns null. Either way the caller gets a
 * single onSuccess, which may run on the calling thread. Observer registration passes straight
 * through, with a flag to register or unregister. Quitting a team also clears that team's unread
 * count through ConversationManager before the caller is told.
 */
package com.wellenia.mask.nim.manager

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.TeamServiceObserver
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.wellenia.mask.nim.callback.MemberListCallback
import com.wellenia.mask.nim.callback.QuitTeamCallback
import com.wellenia.mask.nim.callback.RemoveMembersCallback
import com.wellenia.mask.nim.callback.TeamInfoCallback
import com.wellenia.mask.nim.callback.TeamListCallback
import com.wellenia.mask.nim.callback.UpdateTeamCallback

object TeamManager {

    /**
     * Both services are requested once, when TeamManager is first accessed, and are then shared by
     * every method.
     */
    private val teamService = NIMClient.getService(TeamService::class.java)
    private val teamServiceObserver = NIMClient.getService(TeamServiceObserver::class.java)

    /**
     * 查询群列表
     */
    fun queryTeamList(callback: TeamListCallback) {
        // The failed and exception paths both end in a plain onError, so the SDK's code and
        // throwable are not passed on to the caller.
        teamService
            .queryTeamList()
            .setCallback(object : RequestCallback<List<Team>> {
                override fun onSuccess(result: List<Team>) {
                    callback.onSuccess(result)
                }

                override fun onFailed(code: Int) {
                    callback.onError()
                }

                override fun onException(exception: Throwable?) {
                    callback.onError()
                }
            })
    }

    /**
     * 同步读取群信息
     */
    fun queryTeamBlock(teamId: String): Team? {
        return teamService.queryTeamBlock(teamId)
    }

    /**
     * 查询群信息,同步读取不到时再异步查询
     */
    fun queryTeam(teamId: String, callback: TeamInfoCallback) {
        // When the synchronous read finds the team, the callback runs at once on the caller's
        // thread; otherwise it runs later from the SDK callback.
        val team = queryTeamBlock(teamId)
        if (team == null) {
            teamService.queryTeam(teamId).setCallback(object : RequestCallbackWrapper<Team>() {
                override fun onResult(code: Int, result: Team?, exception: Throwable?) {
                    // Only code 200 reaches the caller; for any other code the callback is never
                    // invoked.
                    if (code == 200) {
                        callback.onSuccess(result!!)
                    }
                }
            })
        } else {
            callback.onSuccess(team)
        }
    }

    /**
     * 查询群成员列表
     */
    fun queryMemberList(teamId: String, callback: MemberListCallback) {
        teamService
            .queryMemberList(teamId)
            .setCallback(object : RequestCallbackWrapper<List<TeamMember>>() {
                override fun onResult(
                    code: Int,
                    result: List<TeamMember>?,
                    exception: Throwable?
                ) {
                    // As in queryTeam, the member list is delivered only when the code is 200.
                    if (code == 200) {
                        callback.onSuccess(result!!)
                    }
                }
            })
    }

    /**
     * 移除群成员
     */
    fun removeMembers(
        teamId: String,
        members: List<String>,
        callback: RemoveMembersCallback
    ) {
        // The caller's callback is invoked only from onSuccess.
        teamService
            .removeMembers(teamId, members)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                    callback.onSuccess()
                }

                override fun onFailed(code: Int) {

                }

                override fun onException(exception: Throwable?) {

                }
            })
    }

    /**
     * 更新群消息提醒
     */
    fun muteTeam(teamId: String, notifyType: TeamMessageNotifyTypeEnum) {
        // notifyType is forwarded as given, and no result is reported back to the caller.
        teamService.muteTeam(teamId, notifyType)
    }

    /**
     * 群信息监听
     */
    fun observeTeamUpdate(observer: Observer<List<Team>>, register: Boolean = true) {
        // register is forwarded unchanged, so calling again with the same observer and false
        // undoes an earlier registration.
        teamServiceObserver.observeTeamUpdate(observer, register)
    }

    /**
     * 群成员监听
     */
    fun observeMemberUpdate(observer: Observer<List<TeamMember>>, register: Boolean = true) {
        teamServiceObserver.observeMemberUpdate(observer, register)
    }

    /**
     * 退群
     */
    fun quitTeam(teamId: String, callback: QuitTeamCallback) {
        teamService.quitTeam(teamId).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                // The clear is requested before callback.onSuccess, so it has already been issued
                // by the time the caller reacts to the quit.
                ConversationManager.clearTeamUnreadCount(teamId)
                callback.onSuccess()
            }

            override fun onFailed(code: Int) {

            }

            override fun onException(exception: Throwable?) {

            }
        })
    }

    /**
     * 修改群组名称
     */
    fun updateTeamName(teamId: String, value: String, callback: UpdateTeamCallback) {
        // Only the Name field is changed, and value is sent as the new name.
        teamService.updateTeam(
            teamId,
            TeamFieldEnum.Name,
            value
        ).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                callback.onSuccess()
            }

            override fun onFailed(code: Int) {

            }

            override fun onException(exception: Throwable?) {

            }
        })
    }

    /**
     * 更新我在群组中的群昵称
     */
    fun updateMyTeamNick(teamId: String, nick: String) {
        // No callback is attached, so the caller cannot tell when the nickname change finishes or
        // whether it failed.
        teamService.updateMyTeamNick(teamId, nick)
    }

    /**
     * 同步读取群成员信息
     */
    fun queryTeamMemberBlock(teamId: String, account: String): TeamMember? {
        // The result is nullable, so callers must handle null; queryTeamMember is the asynchronous
        // alternative.
        return teamService.queryTeamMemberBlock(teamId, account)
    }

    /**
     * 异步查询群成员信息
     */
    fun queryTeamMember(
        teamId: String,
        account: String,
        callback: RequestCallbackWrapper<TeamMember>
    ) {
        // Unlike the other methods, the caller's own SDK callback is attached directly, so it
        // receives the raw code, result and exception.
        teamService.queryTeamMember(teamId, account).setCallback(callback)
    }

}
