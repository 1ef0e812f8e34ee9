/*
 * Build channels, each with its lowercase string value.
 */
package com.wellenia.mask.constants

/**
 * 渠道
 */
enum class BuildConfigEnum(val value: String) {
    YIBAN("yiban"),
    CHAT("chat"),
    DEV("dev"),
}
