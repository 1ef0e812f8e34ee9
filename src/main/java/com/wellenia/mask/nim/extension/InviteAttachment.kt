/*
 * Invite attachment carrying an avatar link, a nickname, a plot id and a token. They are packed
 * into JSON and read back under keys of the same names.
 */
package com.wellenia.mask.nim.extension

import com.alibaba.fastjson.JSONObject

class InviteAttachment : CustomAttachment(
    CustomAttachmentType.INVITE
) {
    var headLink: String? = null
    var nickname: String = ""
    var plotId: String = ""
    var token: String = ""

    override fun parseData(data: JSONObject?) {
        // headLink stays null when its key is absent, while the other three fields get the text
        // "null" through toString.
        headLink = data?.getString("headLink")
        nickname = data?.getString("nickname").toString()
        plotId = data?.getString("plotId").toString()
        token = data?.getString("token").toString()
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("headLink", headLink)
        data.put("nickname", nickname)
        data.put("plotId", plotId)
        data.put("token", token)
        return data
    }
}
