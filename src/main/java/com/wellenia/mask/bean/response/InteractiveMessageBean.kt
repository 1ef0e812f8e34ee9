/*
 * Immutable value holder for one message entry, with read state, parties and an embedded
 * BaseMemberBean.
 */
package com.wellenia.mask.bean.response

data class InteractiveMessageBean(
    val id: Long,
    val isRead: Int,
    val createTimeStr: String,
    val receiver: String,
    val sender: String,
    val remark: String,
    val targetId: Long,
    val baseMmMemberInfoVO: BaseMemberBean
)
