/*
 * Carries only a required password string, which cannot be null here.
 */
package com.wellenia.mask.bean.request

data class JoinKinGroupByInviteCodeRequest(
    val password: String
)
