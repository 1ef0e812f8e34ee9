/*
 * Delivers a non-null user info object; it defines no error method.
 */
package com.wellenia.mask.nim.callback

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

interface UserInfoCallback {
    fun onSuccess(userInfo: NimUserInfo)
}
