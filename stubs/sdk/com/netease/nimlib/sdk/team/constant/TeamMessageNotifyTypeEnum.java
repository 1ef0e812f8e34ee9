// Stand-in for the NetEase IM SDK (not served by any registry): how a member is notified of a team's messages.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All, Manager, Mute
}
