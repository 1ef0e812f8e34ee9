package com.wellenia.mask.bean.response

/**
 * @Description:    cp墙实体
 */
data class CoupleWallBean(
    val id: Long,
    val receiver: String,
    val hotNum: Int,
    val receiverBaseMemberInfo: BaseMemberBean?,
    val sender: String,
    val senderBaseMemberInfo: BaseMemberBean?
)
