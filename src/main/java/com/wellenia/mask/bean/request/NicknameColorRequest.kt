package com.wellenia.mask.bean.request

/**
 * FileName: NicknameColorRequest
 * Found in: com.wellenia.mask.bean.request
 *
 */
data class NicknameColorRequest(
    val colorCode:String
)
