// Stand-in for the NetEase IM SDK (not served by any registry): a team member's role.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal, Owner, Manager
}
