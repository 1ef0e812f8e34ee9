/*
 * Delivers a non-null list of team members; it defines no error method.
 */
package com.wellenia.mask.nim.callback

import com.netease.nimlib.sdk.team.model.TeamMember

interface MemberListCallback {
    fun onSuccess(result: List<TeamMember>)
}
