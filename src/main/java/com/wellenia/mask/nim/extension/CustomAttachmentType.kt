/*
 * Integer type codes for custom attachments. The parser maps each code to its class, and any other
 * code gets a default attachment.
 */
package com.wellenia.mask.nim.extension

class CustomAttachmentType {
    companion object {
        /**
         * 摇骰子
         */
        const val DICE = 1

        /**
         * 邀请
         */
        const val INVITE = 2

        /**
         * at某人
         */
        const val AT_MEMBER = 3

        /**
         * 成员招募答疑
         */
        const val GO_RECRUIT = 4
    }
}
