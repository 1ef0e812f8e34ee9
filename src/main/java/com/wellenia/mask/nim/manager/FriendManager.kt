/*
 * Wraps the NIM friend service for message-notify muting, the blacklist, the friend list and
 * friend requests. Some methods report back through callbacks, while others only show a toast or
 * write a log. deleteFriend and the two request acknowledgements attach no callback at all, so
 * their outcome is not observed here.
 */
package com.wellenia.mask.nim.manager

import com.blankj.utilcode.util.LogUtils
import com.calrolix.library.common.toast
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.friend.constant.VerifyType
import com.netease.nimlib.sdk.friend.model.AddFriendData
import com.netease.nimlib.sdk.friend.model.Friend
import com.wellenia.mask.nim.callback.NotifyCallback

object FriendManager {
    /**
     * Fetched when the object is first accessed.
     */
    private var friendService = NIMClient.getService(FriendService::class.java)

    /**
     * 查询是否需要进行消息通知
     */
    fun isNeedMessageNotify(account: String) = friendService.isNeedMessageNotify(account)


    /**
     * 设置是否对该好友进行消息通知
     */
    fun setMessageNotify(
        account: String,
        notify: Boolean,
        callback: NotifyCallback
    ) {
        // The caller's callback fires only on success. A failure shows a toast and an exception is
        // swallowed, so in both of those cases the caller is never told.
        friendService.setMessageNotify(account, notify).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                callback.onSuccess()
            }

            override fun onFailed(code: Int) {
                toast("设置失败，请重试")
            }

            override fun onException(exception: Throwable?) {}
        })
    }


    /**
     * 获取免打扰列表 本地获取
     */
    fun getMuteList(): List<String>? {
        return friendService.muteList
    }

    /**
     * 添加到黑名单
     */
    fun addToBlackList(account: String, callback: RequestCallback<Void>) {
        friendService.addToBlackList(account).setCallback(callback)
    }

    /**
     * 得到已设置黑名单的用户账号列表
     */
    fun getBlackList(): List<String?>? {
        return friendService.blackList
    }

    /**
     * 获取我的好友
     */
    fun getFriends(): List<Friend>? {
        return friendService.friends
    }

    /**
     * 是否是我的好友
     */
    fun isMyFriend(account: String): Boolean {
        return friendService.isMyFriend(account)
    }


    //发送好友申请
    fun addFriend(account: String) {
        // 好友验证方式，需对方同意
        val data = AddFriendData(account, VerifyType.VERIFY_REQUEST)
        // Success logs and shows a "request sent" toast. Failure only logs the code and exceptions
        // are ignored, so the user sees nothing when the request fails.
        friendService.addFriend(data).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                LogUtils.d("addFriend onSuccess")
                toast("申请已发送")
            }

            override fun onFailed(code: Int) {
                LogUtils.d("addFriend onFailed:$code")
            }

            override fun onException(exception: Throwable?) {}
        })
    }

    //删除好友
    fun deleteFriend(account: String) {
        // No callback is attached, so neither success nor failure reaches the caller.
        friendService.deleteFriend(account)
    }

    //同意好友申请
    fun agreeFriendRequest(account: String) {
        // true accepts the pending request from account, while rejectFriendRequest passes false
        // for the same call.
        friendService.ackAddFriendRequest(account, true)
    }

    //拒绝好友申请
    fun rejectFriendRequest(account: String) {
        friendService.ackAddFriendRequest(account, false)
    }
}
