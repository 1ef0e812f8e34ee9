/*
 * Delivers fetched history messages as a list that may be null.
 */
package com.wellenia.mask.nim.callback

import com.netease.nimlib.sdk.msg.model.IMMessage

interface HistoryMessageCallback {
    fun onSuccess(result: List<IMMessage>?)
}
