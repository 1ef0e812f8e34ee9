/*
 * At-member attachment that carries receiver and sender strings under JSON keys of the same names.
 */
package com.wellenia.mask.nim.extension

import com.alibaba.fastjson.JSONObject

class AtMemberAttachment : CustomAttachment(
    CustomAttachmentType.AT_MEMBER
) {
    var receiver: String = ""
    var sender: String = ""

    override fun parseData(data: JSONObject?) {
        // A missing key or null data gives the text "null", because toString on a null String?
        // returns that text.
        receiver = data?.getString("receiver").toString()
        sender = data?.getString("sender").toString()
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("receiver", receiver)
        data.put("sender", sender)
        return data
    }
}
