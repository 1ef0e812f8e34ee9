/*
 * Wraps the group-management server calls (create, leave, kick, look up, invite code, join by
 * code, dismiss, blacklist) for the UI. Each public method starts a coroutine with the inherited
 * launch, sends one request through api and checks isSuccess. On success it posts to its own
 * LiveData and, for some calls, also posts a Message on the shared defUI.msgEvent channel. On
 * failure every method posts to the one shared errorResponse stream, so an observer there cannot
 * tell which call failed except from the code and message. The class enforces no order between
 * calls.
 */
package com.wellenia.mask.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.request.BlackRequest
import com.wellenia.mask.bean.request.CreateKinGroupRequest
import com.wellenia.mask.bean.request.GenKinGroupInviteCodeRequest
import com.wellenia.mask.bean.request.JoinKinGroupByInviteCodeRequest
import com.wellenia.mask.bean.request.KickKinGroupRequest
import com.wellenia.mask.bean.request.LeaveKinGroupRequest
import com.wellenia.mask.bean.request.QueryKinGroupRequest
import com.wellenia.mask.bean.request.RemoveGroupRequest
import com.wellenia.mask.bean.response.KinGroupBean
import com.wellenia.mask.event.Message
import com.wellenia.mask.network.BaseViewModel
import com.wellenia.mask.network.ErrorBean
import com.wellenia.mask.network.HttpResult
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.repository.GlobalRepository

/**
 * api is kept as a public property, while repo is only handed to BaseViewModel, which supplies
 * launch, defUI and errorResponse.
 */
class KinGroupViewModel(val api: Api, repo: GlobalRepository) : BaseViewModel(repo) {

    /**
     * 创建群组
     */
    private val _createKinGroupResponse = MutableLiveData<String>()
    /**
     * Only this read-only view is exposed. The String it carries is the server's message text, not
     * an identifier of the new group.
     */
    val createKinGroupResponse: LiveData<String> = _createKinGroupResponse
    fun createKinGroup(title: String, introduction: String) {
        launch {
            val result = api.createKinGroup(CreateKinGroupRequest(title, introduction))
            if (result.isSuccess()) {
                // Message code 0 with a text tag broadcasts the change on the shared event
                // channel, so screens that do not observe this LiveData can still react.
                defUI.msgEvent.postValue(Message(0, "createKinGroup"))
                _createKinGroupResponse.postValue(result.message)
            } else {
                // Failures keep all three fields of the HttpResult: code, message and result, so
                // the error observer receives the raw payload unchanged.
                errorResponse.postValue(
                    ErrorBean(
                        result.code,
                        result.message,
                        result.result
                    )
                )
            }
        }
    }

    /**
     * 离开群组
     */
    private val _leaveKinGroupResponse = MutableLiveData<String>()
    val leaveKinGroupResponse: LiveData<String> = _leaveKinGroupResponse
    fun leaveKinGroup(roomId: String) {
        launch {
            val result = api.leaveKinGroup(LeaveKinGroupRequest(roomId))
            if (result.isSuccess()) {
                // obj carries the roomId so listeners know which group was left. The kick event
                // below attaches no room.
                defUI.msgEvent.postValue(Message(0, "exitGroup", obj = roomId))
                _leaveKinGroupResponse.postValue(result.message)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code,
                        result.message,
                        result.result
                    )
                )
            }
        }
    }

    /**
     * 移出群组
     */
    private val _kickKinGroupResponse = MutableLiveData<String>()
    val kickKinGroupResponse: LiveData<String> = _kickKinGroupResponse
    fun kickKinGroup(roomId: String, targetMemberId: String) {
        launch {
            val result = api.kickKinGroup(KickKinGroupRequest(roomId, targetMemberId))
            if (result.isSuccess()) {
                // This tag is posted without the roomId or targetMemberId, so receivers learn only
                // that some kick succeeded.
                defUI.msgEvent.postValue(Message(0, "kickFromKinGroup"))
                _kickKinGroupResponse.postValue(result.message)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code,
                        result.message,
                        result.result
                    )
                )
            }
        }
    }

    /**
     * 查询群信息
     */
    private val _queryKinGroupResponse = MutableLiveData<KinGroupBean>()
    /**
     * Unlike the String responses, this holds the parsed group from result.result rather than the
     * message text.
     */
    val queryKinGroupResponse: LiveData<KinGroupBean> = _queryKinGroupResponse
    /**
     * The lookup key is the invite password, not a roomId, so it can preview a group before
     * joinByInviteCode is called with the same value.
     */
    fun queryKinGroup(password: String) {
        launch {
            val result = api.queryKinGroup(QueryKinGroupRequest(password))
            if (result.isSuccess()) {
                _queryKinGroupResponse.postValue(result.result)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code,
                        result.message,
                        result.result
                    )
                )
            }
        }
    }

    /**
     * 生成邀请密码
     */
    private val _genInviteCodeResponse = MutableLiveData<String>()
    val genInviteCodeResponse: LiveData<String> = _genInviteCodeResponse
    fun genInviteCode(roomId: String) {
        launch {
            val result = api.genKinGroupInviteCode(GenKinGroupInviteCodeRequest(roomId))
            if (result.isSuccess()) {
                // The generated code is read from result.result, whereas most other String
                // responses here publish result.message.
                _genInviteCodeResponse.postValue(result.result)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code,
                        result.message,
                        result.result
                    )
                )
            }
        }
    }

    /**
     * 通过密码加入群聊
     */
    private val _joinByInviteCodeResponse = MutableLiveData<String>()
    val joinByInviteCodeResponse: LiveData<String> = _joinByInviteCodeResponse
    fun joinByInviteCode(password: String) {
        launch {
            // No roomId is sent; the server resolves the group from the password alone.
            val result = api.joinKinGroupByInviteCode(JoinKinGroupByInviteCodeRequest(password))
            if (result.isSuccess()) {
                defUI.msgEvent.postValue(Message(0, "joinKinGroup"))
                _joinByInviteCodeResponse.postValue(result.message)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code,
                        result.message,
                        result.result
                    )
                )
            }
        }
    }

    /**
     * 解散群聊
     */
    private val _removeGroupResponse = MutableLiveData<String>()
    val removeGroupResponse: LiveData<String> = _removeGroupResponse
    fun removeGroup(roomId: String) {
        launch {
            val result = api.removeGroup(RemoveGroupRequest(roomId))
            if (result.isSuccess()) {
                // Success is published first; then the local unread count for this team is
                // cleared, and then dismissTeam is broadcast with the roomId. These local steps
                // run only after the server confirms, so a failed dismissal leaves the counts
                // untouched.
                _removeGroupResponse.postValue(result.message)
                ConversationManager.clearTeamUnreadCount(roomId)
                defUI.msgEvent.postValue(Message(0, "dismissTeam", obj = roomId))
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code,
                        result.message,
                        result.result
                    )
                )
            }
        }
    }

    /**
     * 拉入舰队黑名单
     */
    private val _addBlacklistResponse = MutableLiveData<String>()
    val addBlacklistResponse: LiveData<String> = _addBlacklistResponse
    fun addBlacklist(targetMemberId: String, roomId: String) {
        launch {
            // Arguments are passed to BlackRequest in the order targetMemberId, then roomId, which
            // is the same order as this method's parameters. On success no msgEvent is sent, so
            // only observers of addBlacklistResponse learn of it.
            val result = api.addBlacklist(BlackRequest(targetMemberId, roomId))
            if (result.isSuccess()) {
                _addBlacklistResponse.postValue(result.message)
            } else {
                errorResponse.postValue(
                    ErrorBean(
                        result.code,
                        result.message,
                        result.result
                    )
                )
            }
        }
    }
}
