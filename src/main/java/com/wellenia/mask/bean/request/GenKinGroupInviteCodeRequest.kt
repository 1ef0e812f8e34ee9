/*
 * Carries only a required room id string; it has no defaults.
 */
package com.wellenia.mask.bean.request

data class GenKinGroupInviteCodeRequest(
    val roomId: String
)
