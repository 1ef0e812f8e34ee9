// Stand-in for the NetEase IM SDK (not served by any registry): the push do-not-disturb period.
package com.netease.nimlib.sdk.settings.model;

import java.io.Serializable;

public class NoDisturbConfig implements Serializable {
    private final boolean open;
    private final String startTime;
    private final String endTime;

    public NoDisturbConfig(boolean open, String startTime, String endTime) {
        this.open = open;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean isOpen() {
        return open;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
