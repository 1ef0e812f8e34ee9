package com.calrolix.library.utils

/**
 * 标记由 Fragment 的 arguments 填充的字段，键为 value，value 为空时用字段名
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Param(val value: String = "")
