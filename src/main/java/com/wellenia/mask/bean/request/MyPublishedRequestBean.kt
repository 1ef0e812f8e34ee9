package com.wellenia.mask.bean.request

/**
 * FileName: MyPublishedRequestBean
 * Found in: com.wellenia.mask.bean.request
 *
 */
data class MyPublishedRequestBean(
    val pageNum: Int,
    val pageSize: Int = 20,
    val order: Int = 1,
    val isMe: Int = 1
)
