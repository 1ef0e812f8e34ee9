/*
 * Delivers a non-null team list on success, or a bare error.
 */
package com.wellenia.mask.nim.callback

import com.netease.nimlib.sdk.team.model.Team

interface TeamListCallback {
    fun onSuccess(result: List<Team>)
    fun onError()
}
