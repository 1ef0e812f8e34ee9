// Stand-in for the NetEase IM SDK (not served by any registry): per-message options; enableUnreadCount = false keeps
// the message out of the receivers' unread counts.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    public boolean enableUnreadCount = true;
    public boolean enablePushNick = true;
    public boolean enablePush = true;
}
