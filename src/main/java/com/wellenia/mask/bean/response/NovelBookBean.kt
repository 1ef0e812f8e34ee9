package com.wellenia.mask.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 小说
 */
@Parcelize
data class NovelBookBean(
    val id: Long,
    val cover: String?,
    val title: String,
    val introduction: String,
    val createTimeStr: String,
    val source: String,
    val author: String,
    val totalPage: String
) : Parcelable
