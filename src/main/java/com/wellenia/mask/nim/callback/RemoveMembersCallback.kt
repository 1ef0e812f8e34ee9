/*
 * Success-only signal for removing team members; it defines no error method.
 */
package com.wellenia.mask.nim.callback

interface RemoveMembersCallback {
    fun onSuccess()
}
