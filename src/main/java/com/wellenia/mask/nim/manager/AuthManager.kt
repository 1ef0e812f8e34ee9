/*
 * Wraps the NIM SDK authentication services in a singleton. login passes an account and token to
 * the SDK and reports the result through a LoginCallback, showing a toast on failure codes. The
 * observe methods hand listeners straight to the SDK observer service; they register by default
 * and unregister when register is false.
 */
package com.wellenia.mask.nim.manager

import com.calrolix.library.common.toast
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus
import com.wellenia.mask.nim.callback.LoginCallback

object AuthManager {
    /**
     * Both services are looked up once, when the object is first accessed, and every call reuses
     * them.
     */
    private val authService = NIMClient.getService(AuthService::class.java)
    private val authServiceObserver = NIMClient.getService(AuthServiceObserver::class.java)

    fun login(account: String, token: String, callback: LoginCallback) {
        val info = LoginInfo(account, token)
        authService.login(info)
                .setCallback(object : RequestCallback<LoginInfo> {
                    override fun onSuccess(loginInfo: LoginInfo?) {
                        callback.onSuccess(loginInfo)
                    }

                    // The caller's onError runs before the toast is picked. Codes 302, 408 and 415
                    // each get their own message, and 408 and 415 include the code. Any other code
                    // falls back to a generic message that carries the code.
                    override fun onFailed(code: Int) {
                        callback.onError()
                        when (code) {
                            302 -> "密码错误".toast()
                            408 -> "连接超时:$code，请重试".toast()
                            415 -> "连接失败:$code，请重试".toast()
                            else -> "登录失败:${code}".toast()
                        }
                    }

                    override fun onException(exception: Throwable?) {
                        callback.onError()
                    }
                })
    }

    fun logout() {
        authService.logout()
    }

    fun observeOnlineStatus(observer: Observer<StatusCode>, register: Boolean = true) {
        authServiceObserver.observeOnlineStatus(observer, register)
    }

    fun observeLoginSyncDataStatus(observer: Observer<LoginSyncStatus>, register: Boolean = true) {
        authServiceObserver.observeLoginSyncDataStatus(observer, register)
    }
}
