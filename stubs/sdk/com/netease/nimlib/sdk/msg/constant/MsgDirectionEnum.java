// Stand-in for the NetEase IM SDK (not served by any registry): sent (Out) or received (In), seen from the client.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
