/*
 * Read-only pair of an id string and a message, compared by both fields.
 */
package com.wellenia.mask.bean

data class CreateRecruitResultBean(val id: String, val msg: String)
