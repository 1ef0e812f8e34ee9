/*
 * Holds feedback text with optional images and contact, and a type that defaults to "FEEDBACK".
 */
package com.wellenia.mask.bean.request

data class FeedbackRequest(
    val content: String,                        // 内容
    val imageList: List<String>? = null,              // 图片数组
    val contact: String? = null,                      // 联系方式，非必传
    val feedbackEnum: String = "FEEDBACK"       // 反馈的类型(feedbackEnum:不能为空)
)
