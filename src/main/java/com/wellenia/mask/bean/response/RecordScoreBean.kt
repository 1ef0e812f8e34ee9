/*
 * Holds a rank name, a message and a mutable score defaulting to zero.
 */
package com.wellenia.mask.bean.response

data class RecordScoreBean(
    val mmGameMemberRankEnum : String,
    val msg : String,
    var score : Double =0.0
)
