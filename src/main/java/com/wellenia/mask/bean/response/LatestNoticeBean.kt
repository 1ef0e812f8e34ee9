/*
 * Notice record in which every field is nullable, so any may be absent.
 */
package com.wellenia.mask.bean.response

data class LatestNoticeBean(
    val content: String?,
    val id: Long?,
    val needShow: Int?,
    val title: String?
)
