/*
 * Holds one friend's profile fields as an immutable value object.
 */
package com.wellenia.mask.bean.response

data class FriendBean(
    val gender: Int,
    val locationAuth: String,
    val memberId: String,
    val nickname: String,
    val photoHeadLink: String,
    val vipLevel: Int
)
