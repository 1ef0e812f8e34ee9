/*
 * Common view of a server reply: code, message, payload, success flag.
 */
package com.wellenia.mask.network

interface IBaseResponse<T> {
    fun code(): Int

    fun msg(): String

    fun data(): T

    fun isSuccess(): Boolean
}
