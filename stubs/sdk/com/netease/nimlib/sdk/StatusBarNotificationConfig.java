// Stand-in for the NetEase IM SDK (not served by any registry): status bar notification settings, plain fields kept
// as given (the stand-in posts no notifications).
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public int notificationColor;
    public String notificationSound;
    public NotificationFoldStyle notificationFoldStyle = NotificationFoldStyle.ALL;
    public boolean notificationFolded = true;
    public boolean vibrate = true;
    public boolean downTimeEnableNotification = true;
    public boolean hideContent;
    public boolean titleOnlyShowAppName;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public boolean showBadge = true;
}
