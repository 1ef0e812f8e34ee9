/*
 * Read-only pair of an integer id and a name, compared by both fields.
 */
package com.wellenia.mask.bean

data class GenderBean(val id: Int, val name: String)
