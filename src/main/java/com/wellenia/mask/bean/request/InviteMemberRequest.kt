package com.wellenia.mask.bean.request

/**
 * 邀请成员到群参数
 */
data class InviteMemberRequest(
    val plotId: Long,
    val targetMemberId: String
)
