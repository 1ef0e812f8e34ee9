/*
 * Carries a target member id and a room id, both required and non-null.
 */
package com.wellenia.mask.bean.request

data class BlackRequest(
        val targetMemberId: String,
        val roomId: String
)
