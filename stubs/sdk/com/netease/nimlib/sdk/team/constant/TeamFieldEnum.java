// Stand-in for the NetEase IM SDK (not served by any registry): team fields that can be updated.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    /**
     * Holds only four of the SDK's many updatable fields.
     */
    Name, Introduce, ICON, Announcement
}
