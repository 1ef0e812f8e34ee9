/*
 * Holds a position and an integer isLike value, both read-only.
 */
package com.wellenia.mask.bean

data class PraiseResultBean(val position: Int, val isLike: Int)
