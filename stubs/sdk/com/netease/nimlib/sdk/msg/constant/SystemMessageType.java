// Stand-in for the NetEase IM SDK (not served by any registry): kinds of system messages.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    undefined, AddFriend
}
