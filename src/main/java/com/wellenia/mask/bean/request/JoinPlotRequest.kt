package com.wellenia.mask.bean.request

/**
 * FileName: JoinPlotRequest
 * Found in: com.wellenia.mask.bean.request
 *
 */
data class JoinPlotRequest(
    val plotId: Long,
    val token: String,
    val password: String? = null
)
