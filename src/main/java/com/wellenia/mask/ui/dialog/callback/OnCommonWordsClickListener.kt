/*
 * Callbacks for sending a chosen words entry as a string and for requesting a refresh.
 */
package com.wellenia.mask.ui.dialog.callback

interface OnCommonWordsClickListener {
    fun onSendWords(words: String) //发送词条
    fun onRefresh()
}
