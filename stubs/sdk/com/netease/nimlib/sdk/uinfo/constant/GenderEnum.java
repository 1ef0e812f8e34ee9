// Stand-in for the NetEase IM SDK (not served by any registry): a profile's gender (values 0, 1, 2).
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    UNKNOWN, MALE, FEMALE;

    public static GenderEnum typeOfValue(int value) {
        return value == 1 ? MALE : value == 2 ? FEMALE : UNKNOWN;
    }
}
