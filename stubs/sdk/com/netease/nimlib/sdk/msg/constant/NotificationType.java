// Stand-in for the NetEase IM SDK (not served by any registry): kinds of team notification messages.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    undefined, InviteMember, KickMember, LeaveTeam, UpdateTeam, DismissTeam
}
