/*
 * Base for custom message attachments. Subclasses read their fields in parseData and write them in
 * packData. toJson wraps packData's result together with the type number through
 * CustomAttachParser.
 */
package com.wellenia.mask.nim.extension

import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * 自定义消息附件: {"type": type, "data": packData()}
 */
abstract class CustomAttachment(val type: Int) : MsgAttachment {

    fun fromJson(data: JSONObject?) {
        parseData(data)
    }

    /**
     * The send flag is not used, so the same JSON is produced whether the message is being sent or
     * stored.
     */
    override fun toJson(send: Boolean): String? = CustomAttachParser().packData(type, packData())

    protected abstract fun parseData(data: JSONObject?)

    protected abstract fun packData(): JSONObject?
}

/**
 * 无法识别的自定义消息
 */
class DefaultCustomAttachment : CustomAttachment(0) {

    override fun parseData(data: JSONObject?) {}

    /**
     * No body, so only type 0 is packed.
     */
    override fun packData(): JSONObject? = null
}
