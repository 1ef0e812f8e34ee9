/*
 * Maps any Throwable from a network call to a ResponseThrowable with a code and message. HTTP
 * failures are first matched by status code against ERROR entries. Other statuses try to read the
 * error body as a ResultBean and fall back to HTTP_ERROR. Parse, connection, SSL and timeout
 * exceptions get fixed ERROR entries, and everything else becomes UNKNOWN.
 */
package com.wellenia.mask.network

import android.net.ParseException
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {

    fun handleException(e: Throwable): ResponseThrowable {
        // Stack traces are printed only in debug builds.
        AppUtils.isAppDebug().takeIf { it }?.also { e.printStackTrace() }
        return if (e is HttpException) { //HTTP错误
            when (e.code()) {
                ERROR.AUTH_ERROR.key -> ResponseThrowable(ERROR.AUTH_ERROR, e)
                ERROR.PATH_ERROR.key -> ResponseThrowable(ERROR.PATH_ERROR, e)
                ERROR.SERVER_ERROR.key -> ResponseThrowable(ERROR.SERVER_ERROR, e)
                ERROR.BAD_GATEWAY.key -> ResponseThrowable(ERROR.BAD_GATEWAY, e)
                else -> {
                    // Reading the body can throw, so any failure gives null and leads to
                    // HTTP_ERROR.
                    val ret = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
                    if (TextUtils.isEmpty(ret)) {
                        ResponseThrowable(ERROR.HTTP_ERROR, e)
                    } else {
                        runCatching { GsonUtils.fromJson(ret, ResultBean::class.java) }.getOrNull()?.let { rs ->
                            val code = rs.code ?: rs.status
                            val message = rs.message ?: rs.error
                            ResponseThrowable(
                                code ?: ERROR.UNKNOWN.key,
                                message ?: ERROR.UNKNOWN.value
                            )
                        } ?: ResponseThrowable(ERROR.HTTP_ERROR, e)
                    }
                }
            }
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is MalformedJsonException
        ) {
            ResponseThrowable(ERROR.PARSE_ERROR, e)
        } else if (e is ConnectException) {
            ResponseThrowable(ERROR.NETWORD_ERROR, e)
        } else if (e is SSLException) {
            ResponseThrowable(ERROR.SSL_ERROR, e)
        } else if (e is SocketTimeoutException) {
            ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
        } else if (e is ResponseThrowable) {
            // Already-converted errors pass through unchanged, so handling one twice keeps its
            // code.
            e
        } else {
            // A non-empty message replaces the default UNKNOWN text, but the UNKNOWN code stays.
            e.message.takeUnless { it.isNullOrEmpty() }?.let {
                ResponseThrowable(ERROR.UNKNOWN.key, it, e)
            } ?: ResponseThrowable(ERROR.UNKNOWN, e)
        }
    }
}
