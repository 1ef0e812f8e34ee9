package com.wellenia.mask.ui.setting.adapter

/**
 * The settings screen lists the same entries, in the same rows, as the warning dialog.
 */
typealias BlackHouseAdapter = com.wellenia.mask.ui.dialog.adapter.BlackHouseAdapter
