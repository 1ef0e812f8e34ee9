/*
 * Immutable value holder for one story's text, source, creation time string and view count.
 */
package com.wellenia.mask.bean.response

data class StoryBean(
        val id: Long,
        val title: String,
        val content: String,
        val createTimeStr: String,
        val introduction: String,
        val source: String,
        val viewNum: Int
)
