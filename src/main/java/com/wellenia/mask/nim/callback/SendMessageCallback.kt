/*
 * Reports a sent message's outcome through separate success and failure methods.
 */
package com.wellenia.mask.nim.callback

interface SendMessageCallback {
    fun onSuccess()
    fun onFailed()
}
