/*
 * Holds one ranking row with its member info; ranking, isLike and likeNum are var, so they can
 * change in place.
 */
package com.wellenia.mask.bean.response

data class GameRankingBean(
    val id: Long,
    val memberId: String,
    val score: String,
    val game: String,
    val baseMmMemberInfoVO: BaseMemberBean,
    var ranking: Int? = 0,
    var isLike: Int,
    var likeNum: Int
)
