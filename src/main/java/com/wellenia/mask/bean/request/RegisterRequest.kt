/*
 * Immutable data class with an integer gender and mobile, password and checkCode strings.
 */
package com.wellenia.mask.bean.request

data class RegisterRequest(
		val gender: Int,
		val mobile: String,
		val password: String,
		val checkCode: String
)
