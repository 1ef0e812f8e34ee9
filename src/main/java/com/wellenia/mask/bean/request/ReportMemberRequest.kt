/*
 * Data class whose imageList defaults to null and memberReportCateEnum to "COMMON".
 */
package com.wellenia.mask.bean.request

data class ReportMemberRequest(
        val receiver: String,
        val detailReason: String,
        val imageList: List<String>? = null,
		val memberReportCateEnum:String = "COMMON"
)
