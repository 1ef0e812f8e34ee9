/*
 * Listener for a download's success or failure, with no payload.
 */
package com.wellenia.mask.nim.callback

interface DownloadCallback {
    fun onSuccess()
    fun onError()
}
