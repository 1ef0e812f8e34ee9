/*
 * Lists the kinds of request failure, each with a code and the message shown to the user. Codes
 * 403 to 502 match HTTP statuses, and the others lie between 1000 and 1006.
 */
package com.wellenia.mask.network

/**
 * 请求失败的类型, key 为错误码, value 为提示语
 */
enum class ERROR(val key: Int, val value: String) {
    AUTH_ERROR(403, "身份认证失效"),
    PATH_ERROR(404, "请求地址不存在"),
    SERVER_ERROR(500, "服务器错误"),
    BAD_GATEWAY(502, "服务器暂时不可用"),
    HTTP_ERROR(1003, "网络错误"),
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "解析错误"),
    NETWORD_ERROR(1002, "网络连接失败，请检查网络"),
    SSL_ERROR(1005, "证书出错"),
    TIMEOUT_ERROR(1006, "网络连接超时"),
}
