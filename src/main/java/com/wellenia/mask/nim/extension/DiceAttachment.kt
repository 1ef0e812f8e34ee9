/*
 * Dice-roll attachment that keeps its result as a string under a single JSON key.
 */
package com.wellenia.mask.nim.extension

import com.alibaba.fastjson.JSONObject
import kotlin.random.Random
import kotlin.random.nextInt

class DiceAttachment : CustomAttachment(
    CustomAttachmentType.DICE
) {
    private val KEY_VALUE = "value"
    /**
     * New instances start with a roll from 1 to 6 inclusive. Parsing replaces it, giving null when
     * the key is absent.
     */
    var value: String? = Random.nextInt(1..6).toString()

    override fun parseData(data: JSONObject?) {
        value = data?.getString(KEY_VALUE)
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put(KEY_VALUE, value)
        return data
    }
}
