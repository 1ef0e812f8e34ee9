/*
 * Carries a name and an introduction, both non-null read-only strings.
 */
package com.wellenia.mask.bean.request

data class CreateGroupRequestBean(
        val name: String,
        val introduction: String
)
