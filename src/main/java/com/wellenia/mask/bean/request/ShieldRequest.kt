/*
 * Pairs a target id with a module string that defaults to MASK_MEMBER.
 */
package com.wellenia.mask.bean.request

data class ShieldRequest(
        /**
         * 用户id
         */
        val targetId: String,

        val memberShieldModuleEnum: String = "MASK_MEMBER")
