package com.wellenia.mask.bean.request

/**
 * FileName: PageRequestBean
 * Found in: com.wellenia.mask.bean.request
 * Description: 通用分页请求参数
 *
 */
data class PageRequestBean(
    val pageNum: Int,
    val pageSize: Int = 20
)
