// Stand-in for the NetEase IM SDK (not served by any registry): how a friend request is handled.
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    DIRECT_ADD, VERIFY_REQUEST
}
