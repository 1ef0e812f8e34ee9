/*
 * Read-only result holding a plot id, a position and an integer isLike value.
 */
package com.wellenia.mask.bean

data class ContributePlotPraiseResultBean(val plotId: Long, val position: Int, val isLike: Int)
