/*
 * Immutable group record: currentNum and maxNum carry occupancy, and roomId and password travel
 * with it.
 */
package com.wellenia.mask.bean.response

data class KinGroupBean(
    val id: Long,
    val createTimeStr: String,
    val headLink: String,
    val title: String,
    val introduction: String,
    val currentNum: Int,
    val maxNum: Int,
    val memberId: String,
    val password: String,
    val roomId: String
)
