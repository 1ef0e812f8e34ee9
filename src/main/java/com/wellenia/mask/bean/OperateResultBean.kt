/*
 * Immutable pairing of a position with a message string, compared by both.
 */
package com.wellenia.mask.bean

data class OperateResultBean(val position: Int, val message: String)
