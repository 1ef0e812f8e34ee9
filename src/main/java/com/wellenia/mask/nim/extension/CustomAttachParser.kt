/*
 * Turns an attachment JSON string into a typed custom attachment, and builds such strings. The
 * type number picks the class, and the data object fills it.
 */
package com.wellenia.mask.nim.extension

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser

class CustomAttachParser : MsgAttachmentParser {
    private val KEY_TYPE = "type"
    private val KEY_DATA = "data"

    override fun parse(json: String?): MsgAttachment {
        var attachment: CustomAttachment? = null
        try {
            val `object` = JSON.parseObject(json)
            // Bad JSON or a missing type throws here. The catch then returns the default
            // attachment, because no class has been chosen yet.
            val type: Int = `object`.getInteger(KEY_TYPE)
            val data: JSONObject = `object`.getJSONObject(KEY_DATA)
            when (type) {
                CustomAttachmentType.DICE -> attachment = DiceAttachment()

                CustomAttachmentType.INVITE -> attachment = InviteAttachment()

                CustomAttachmentType.AT_MEMBER -> attachment = AtMemberAttachment()

                CustomAttachmentType.GO_RECRUIT -> attachment = RecruitAttachment()

                else -> attachment = DefaultCustomAttachment()
            }
            // If this call throws, the class already chosen is still returned, holding whatever it
            // had read.
            attachment.fromJson(data)
        } catch (e: Exception) {
        }
        return attachment ?: DefaultCustomAttachment()
    }

    fun packData(type: Int, data: JSONObject?): String? {
        val jsonObject = JSONObject()
        jsonObject.put(KEY_TYPE, type)
        if (data != null) {
            jsonObject.put(KEY_DATA, data)
        }
        // For example, type 1 with data {"value":"4"} gives an object holding type 1 and that
        // data. Null data leaves the data key out.
        return jsonObject.toJSONString()
    }

}
