/*
 * Looks up a user's profile from UserService, first through the synchronous getUserInfo and, when
 * that returns null, by fetching that single account asynchronously. The callback receives the
 * profile at once when the synchronous read finds it, or later from the fetch.
 */
package com.wellenia.mask.nim.manager

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.UserServiceObserve
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.wellenia.mask.nim.callback.UserInfoCallback

object UserInfoManager {

    private val userService = NIMClient.getService(UserService::class.java)

    private val userServiceObserve = NIMClient.getService(UserServiceObserve::class.java)

    fun getUserInfo(account: String): NimUserInfo? = userService.getUserInfo(account)

    fun fetchUserInfo(account: String, callback: UserInfoCallback) {
        val userInfo = getUserInfo(account)
        if (userInfo == null) {
            userService.fetchUserInfo(listOf(account))
                .setCallback(object : RequestCallback<List<NimUserInfo>> {
                    override fun onSuccess(param: List<NimUserInfo>) {
                        // The fetch asks for one account, so the first entry is the result; an
                        // empty list leaves the callback uncalled.
                        if (param.isNotEmpty()) {
                            callback.onSuccess(param[0])
                        }
                    }

                    override fun onFailed(code: Int) {

                    }

                    override fun onException(exception: Throwable?) {

                    }
                })
        } else {
            callback.onSuccess(userInfo)
        }
    }

}
