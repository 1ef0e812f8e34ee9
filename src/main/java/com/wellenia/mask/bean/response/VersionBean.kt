/*
 * Immutable data class bundling eight version fields, with no validation or logic of its own.
 */
package com.wellenia.mask.bean.response

data class VersionBean(
    val createTime: String,
    val desc: String,
    val downloadUrl: String,
    val id: Int,
    val platform: String,
    val productName: String,
    val state: Int,
    val version: String
)
