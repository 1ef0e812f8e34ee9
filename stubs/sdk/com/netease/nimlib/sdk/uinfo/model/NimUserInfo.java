// Stand-in for the NetEase IM SDK (not served by any registry): an account's public profile.
package com.netease.nimlib.sdk.uinfo.model;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import java.util.Map;

/**
 * A class with setters here, where the SDK's NimUserInfo is an interface the app only reads.
 */
public class NimUserInfo implements java.io.Serializable {
    private String account;
    private String name;
    private String avatar;
    private GenderEnum genderEnum = GenderEnum.UNKNOWN;
    private Map<String, Object> extensionMap;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public GenderEnum getGenderEnum() {
        return genderEnum;
    }

    public void setGenderEnum(GenderEnum genderEnum) {
        this.genderEnum = genderEnum;
    }

    public Map<String, Object> getExtensionMap() {
        return extensionMap;
    }

    public void setExtensionMap(Map<String, Object> extensionMap) {
        this.extensionMap = extensionMap;
    }
}
