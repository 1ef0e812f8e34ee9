/*
 * Immutable value pairing an integer type with a name, compared by both fields.
 */
package com.wellenia.mask.bean

data class ConditionBean(val type: Int, val name: String)
