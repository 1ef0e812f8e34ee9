/*
 * Stores and reads typed values in the default MMKV instance, which is fetched anew on every
 * access.
 */
package com.calrolix.library.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * 基于 MMKV 的键值存储；读不到的键得到 ""、false、0 或 0L
 */
object SPUtils {

    /**
     * Throws NullPointerException if defaultMMKV() returns null.
     */
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()!!

    fun put(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun put(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun put(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun put(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun put(key: String, value: Parcelable?) {
        mmkv.encode(key, value)
    }

    /**
     * decodeString gives "" for a missing key, and the elvis operator also turns a null result
     * into "".
     */
    fun getString(key: String): String = mmkv.decodeString(key, "") ?: ""

    fun getBoolean(key: String): Boolean? = mmkv.decodeBool(key)

    fun getInt(key: String): Int? = mmkv.decodeInt(key)

    fun getLong(key: String): Long? = mmkv.decodeLong(key)
}
