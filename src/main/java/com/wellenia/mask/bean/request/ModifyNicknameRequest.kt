package com.wellenia.mask.bean.request

/**
 * FileName: ModifyNicknameRequest
 * Found in: com.wellenia.mask.bean.request
 *
 */
data class ModifyNicknameRequest(
    val nickname:String
)
