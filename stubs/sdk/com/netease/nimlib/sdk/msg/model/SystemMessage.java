// Stand-in for the NetEase IM SDK (not served by any registry): a system message (for friend requests and answers the
// attachObject is an AddFriendNotify).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    private final SystemMessageType type;
    private final String fromAccount;
    private final String targetId;
    private final long time;
    private final Object attachObject;

    public SystemMessage(SystemMessageType type, String fromAccount, String targetId, long time, Object attachObject) {
        this.type = type;
        this.fromAccount = fromAccount;
        this.targetId = targetId;
        this.time = time;
        this.attachObject = attachObject;
    }

    public SystemMessageType getType() {
        return type;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getTime() {
        return time;
    }

    public Object getAttachObject() {
        return attachObject;
    }
}
