/*
 * Holds one member's entry in a plot, tying member, plot and room together with a token.
 */
package com.wellenia.mask.bean.response

data class PlotMemberBean(
    val gender: Int,
    val id: Long,
    val isPublisher: Int,
    val isSuccess: Int,
    val memberId: String,
    val nickname: String,
    val plotId: Long,
    val roomId: String,
    val token: String
)
