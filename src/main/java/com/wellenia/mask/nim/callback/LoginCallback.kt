/*
 * Reports a login outcome: success with optional login info, or error.
 */
package com.wellenia.mask.nim.callback

import com.netease.nimlib.sdk.auth.LoginInfo

interface LoginCallback {
    fun onSuccess(result: LoginInfo?)
    fun onError()
}
