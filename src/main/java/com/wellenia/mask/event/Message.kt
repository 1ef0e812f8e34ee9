package com.wellenia.mask.event

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Event payload; [time] holds the time of day the message was created.
 */
data class Message(
        var code: Int = 0,
        var msg: String = "",
        var arg1: Int = 0,
        var arg2: Int = 0,
        var obj: Any? = null) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; copy stamps a fresh time.
     */
    var time: String = SimpleDateFormat.getTimeInstance().format(Date())
}
