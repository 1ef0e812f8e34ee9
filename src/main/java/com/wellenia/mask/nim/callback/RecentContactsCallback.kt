/*
 * Delivers the recent contact list, possibly null; it defines no error method.
 */
package com.wellenia.mask.nim.callback

import com.netease.nimlib.sdk.msg.model.RecentContact

interface RecentContactsCallback {
    fun onSuccess(result: List<RecentContact>?)
}
