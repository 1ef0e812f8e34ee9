/*
 * Shows a toast through ToastUtils from text, a string resource or a receiver CharSequence.
 */
package com.calrolix.library.common

import androidx.annotation.StringRes
import com.hjq.toast.ToastUtils

//吐司
fun toast(text: CharSequence?) {
    ToastUtils.show(text)
}

//吐司
fun toast(@StringRes id: Int) {
    ToastUtils.show(id)
}

//吐司
@JvmName("toastSelf")
fun CharSequence?.toast() {
    ToastUtils.show(this)
}
