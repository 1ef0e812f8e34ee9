/*
 * Gives implementers a string lookup over their argument bundle that never returns null.
 */
package com.calrolix.library.action

import android.os.Bundle

/**
 * 参数意图
 */
interface BundleAction {

    fun getBundle(): Bundle?

    /**
     * A missing key or bundle gives "".
     */
    fun getString(name: String): String = getBundle()?.getString(name) ?: ""
}
