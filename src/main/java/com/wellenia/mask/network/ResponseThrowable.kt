/*
 * Exception with a numeric code, message and string data, built from an ERROR entry, an explicit
 * pair or a response.
 */
package com.wellenia.mask.network

/**
 * 服务器返回的错误
 */
class ResponseThrowable : Exception {

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        this.code = error.key
        this.errMsg = error.value
        this.data = error.value
    }

    constructor(code: Int, msg: String, e: Throwable? = null) : super(e) {
        this.code = code
        this.errMsg = msg
        this.data = msg
    }

    constructor(base: IBaseResponse<*>, e: Throwable? = null) : super(e) {
        this.code = base.code()
        this.errMsg = base.msg()
        // The payload must be a String or null, or this cast throws.
        this.data = base.data() as String?
    }

    var code = 0
    var errMsg = ""
    var data: String? = ""
}
