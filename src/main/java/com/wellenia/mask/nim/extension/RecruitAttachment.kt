/*
 * Recruitment attachment holding a recommended plot id and a tips text, serialized under keys of
 * the same names.
 */
package com.wellenia.mask.nim.extension

import com.alibaba.fastjson.JSONObject

class RecruitAttachment : CustomAttachment(
    CustomAttachmentType.GO_RECRUIT
) {
    var recommendPlotId: String = ""
    var tips: String = ""

    override fun parseData(data: JSONObject?) {
        // An absent key or null data leaves the text "null" here rather than an empty string.
        recommendPlotId = data?.getString("recommendPlotId").toString()
        tips = data?.getString("tips").toString()
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("recommendPlotId", recommendPlotId)
        data.put("tips", tips)
        return data
    }
}
