/*
 * Groups a list of WhisperBean records with four integer counters; holds no logic.
 */
package com.wellenia.mask.bean.response

data class WhisperListBean(
    val current: Int,
    val pages: Int,
    val size: Int,
    val total: Int,
    val records: List<WhisperBean>
)
