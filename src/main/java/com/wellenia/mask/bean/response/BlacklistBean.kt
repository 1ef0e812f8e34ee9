/*
 * Holds one record linking memberId to targetMemberId, with optional member info.
 */
package com.wellenia.mask.bean.response

data class BlacklistBean(
    val createTimeStr: String,
    val id: Long,
    val memberId: String,
    val targetMemberId: String,
    val commonBaseMemberInfoVO: BaseMemberBean?,
)
