// Stand-in for the NetEase IM SDK (not served by any registry): message kinds, each with the short label shown in
// place of its content (getSendMessageTip).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef(""),
    text(""),
    image("图片"),
    audio("语音"),
    video("视频"),
    location("位置"),
    file("文件"),
    notification("通知消息"),
    tip("提醒消息"),
    custom("自定义消息");

    private final String sendMessageTip;

    MsgTypeEnum(String sendMessageTip) {
        this.sendMessageTip = sendMessageTip;
    }

    public String getSendMessageTip() {
        return sendMessageTip;
    }
}
