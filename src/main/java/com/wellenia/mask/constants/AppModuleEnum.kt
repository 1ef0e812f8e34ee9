/*
 * Modules a chat can come from: value is sent to the server, message is the source hint shown.
 */
package com.wellenia.mask.constants

/**
 * 应用模块: value 传给服务器, message 为聊天来源提示
 */
enum class AppModuleEnum(val value: String, val message: String) {
    /**
     * value repeats each constant's name as a string.
     */
    ONLINE_MEMBER("ONLINE_MEMBER", "来自在线成员"),
    VISITOR("VISITOR", "来自访客"),
    NOVELTY_VIEWER("NOVELTY_VIEWER", "来自小说读者"),
    MASK_BOTTLE("MASK_BOTTLE", "来自面具漂流瓶"),
    SQUARE("SQUARE", "来自广场"),
    BUBBLE_GAME("BUBBLE_GAME", "来自泡泡游戏"),
    TOUCH_POINT_GAME("TOUCH_POINT_GAME", "来自接近10秒游戏"),
    CLICK_CLICK_GAME("CLICK_CLICK_GAME", "来自点点游戏"),
    PLOT("PLOT", "来自剧情"),
    INTERACT_MESSAGE("INTERACT_MESSAGE", "来自互动消息"),
    STORY("STORY", "来自故事"),
    STORY_CP_WALL("STORY_CP_WALL", "来自CP墙"),
}
