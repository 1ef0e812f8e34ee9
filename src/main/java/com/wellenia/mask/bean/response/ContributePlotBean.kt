/*
 * Holds one contributed plot with its author; isLike and likeNum are mutable so like state can
 * change in place.
 */
package com.wellenia.mask.bean.response

data class ContributePlotBean(
        val id: Long,
        val title: String?,
        val content: String,
        val createTimeStr: String,
        val memberId: String,
        var isLike: Int,
        var likeNum: Int,
        val state: Int,
        val remark : String,
        val baseMmMemberInfoVO: BaseMemberBean
) {

    //最终显示给客户的计数字符串
    val likeNumString: String get() {
        // Above 999 shows "999+", and zero or below shows nothing.
        if (likeNum>999){
            return "999+"
        }
        return if (likeNum<=0) "" else likeNum.toString()
    }
}
