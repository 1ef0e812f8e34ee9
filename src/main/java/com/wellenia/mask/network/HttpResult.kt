package com.wellenia.mask.network

/**
 * 与服务器返回的状态
 */
 data class HttpResult<T>(
     val code: Int,
    val message: String,
    val result: T,
    val success: Boolean
) : IBaseResponse<T> {
    override fun code() = code

    override fun msg() = message
    override fun data()= result


    /**
     * Success comes from the server's own flag, not from the code.
     */
    override fun isSuccess() = success

    /** Most view models read it as a property. */
    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = success
}
