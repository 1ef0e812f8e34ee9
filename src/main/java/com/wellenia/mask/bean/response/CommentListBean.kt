/*
 * One page of comment records plus current, pages, size and total counters.
 */
package com.wellenia.mask.bean.response

data class CommentListBean (

    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val records: List<CommentBean>
)
