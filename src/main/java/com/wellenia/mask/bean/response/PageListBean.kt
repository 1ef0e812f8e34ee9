package com.wellenia.mask.bean.response

/**
 * 分页数据: current 为当前页, pages 为总页数
 */
data class PageListBean<T>(
    val current: Int,
    val pages: Int,
    val records: MutableList<T>
)
