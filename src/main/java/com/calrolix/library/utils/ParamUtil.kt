/*
 * Copies values from a fragment's arguments Bundle into its annotated fields by reflection.
 */
package com.calrolix.library.utils

import androidx.fragment.app.Fragment

object ParamUtil {

    /**
     * 用 arguments 里的值填充 fragment 中带 @Param 的字段；arguments 里没有的键不改动字段
     */
    @Suppress("DEPRECATION")
    fun initParam(fragment: Fragment) {
        val bundle = fragment.arguments ?: return
        // declaredFields covers only the fragment's own class, not fields inherited from
        // superclasses.
        for (field in fragment.javaClass.declaredFields) {
            val param = field.getAnnotation(Param::class.java) ?: continue
            val key = if (param.value.isEmpty()) field.name else param.value
            if (bundle.containsKey(key)) {
                field.isAccessible = true
                // The value's type must fit the field, or set throws IllegalArgumentException.
                field.set(fragment, bundle.get(key))
            }
        }
    }
}
