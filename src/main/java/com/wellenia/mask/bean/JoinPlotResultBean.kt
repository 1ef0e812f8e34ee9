/*
 * Carries a needImage flag and a message string as one immutable value.
 */
package com.wellenia.mask.bean

data class JoinPlotResultBean(val needImage: Boolean, val msg: String)
