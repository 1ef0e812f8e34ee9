/*
 * Extra ad data holding a platform name that defaults to "Android" when none is passed.
 */
package com.wellenia.mask.bean

data class ADExtraBean(
        val platform: String = "Android"
)
