/*
 * Holds one mutable status that starts at zero when built without arguments.
 */
package com.wellenia.mask.bean

data class GameBubbleBean(var status: Int = 0)
