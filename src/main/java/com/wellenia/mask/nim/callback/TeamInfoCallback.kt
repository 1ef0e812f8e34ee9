/*
 * Delivers a single non-null team on success; it defines no error method.
 */
package com.wellenia.mask.nim.callback

import com.netease.nimlib.sdk.team.model.Team

interface TeamInfoCallback {
    fun onSuccess(result: Team)
}
