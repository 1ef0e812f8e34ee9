/*
 * Immutable holder of one visitor record, nesting a BaseMemberBean.
 */
package com.wellenia.mask.bean.response

data class VisitorBean(
    val id: Long,
    val isRead: Int,
    val visitTimeStr: String,
    val receiver: String,
    val sender: String,
    val baseMmMemberInfoVO: BaseMemberBean
)
