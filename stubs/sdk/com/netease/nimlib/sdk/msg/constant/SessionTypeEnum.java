// Stand-in for the NetEase IM SDK (not served by any registry): session kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team, System
}
