/*
 * Holds one game entry's cover, name, enum key and play number, all stored as strings.
 */
package com.wellenia.mask.bean.response

data class GameBean(
    val cover: String,
    val mmGameEnum: String,
    val name: String,
    val playNum: String
)
