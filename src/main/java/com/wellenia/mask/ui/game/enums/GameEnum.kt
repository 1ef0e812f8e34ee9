/*
 * Game types, each carrying its name as a string value.
 */
package com.wellenia.mask.ui.game.enums

enum class GameEnum(val value: String) {
    BUBBLE("BUBBLE"),           //泡泡
    TOUCH_POINT("TOUCH_POINT"), //触点
    CLICK_CLICK("CLICK_CLICK")  //点击游戏
}
