/*
 * Bundles a mobile number, password and code into one immutable request value.
 */
package com.wellenia.mask.bean.request

data class ResetPwdRequest(
        /**
         * 用户手机号
         */
        val mobile: String,

        /**
         * 用户密码
         * password
         */
        val password: String,

        val code: String
)
