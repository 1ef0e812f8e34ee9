package com.wellenia.mask.bean.request

/**
 * FileName: KickKinGroupRequest
 * Found in: com.wellenia.mask.bean.request
 *
 */
data class KickKinGroupRequest(
    val roomId:String,
    val targetMemberId:String
)
