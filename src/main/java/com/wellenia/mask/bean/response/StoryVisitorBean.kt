/*
 * Links a member and its BaseMemberBean to a noveltyId; lastViewTimeStr is the only nullable
 * field.
 */
package com.wellenia.mask.bean.response

data class StoryVisitorBean(
        val id: Long,
        val noveltyId: Long,
        val lastViewTimeStr: String?,
        val memberId: String,
        val baseMmMemberInfoVO: BaseMemberBean
)
