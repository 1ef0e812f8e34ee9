package com.wellenia.mask.bean.request

/**
 * FileName: LeaveKinGroupRequest
 * Found in: com.wellenia.mask.bean.request
 *
 */
data class LeaveKinGroupRequest(
    val roomId:String
)
