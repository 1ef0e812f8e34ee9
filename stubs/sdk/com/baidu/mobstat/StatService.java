// Stand-in for the Baidu mobile statistics SDK (not served by any registry): StatService records
// the calls the app makes (app key, channel, auto trace, start) and sends nothing.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StatService {
    private static String appKey;
    private static String channel;
    private static boolean autoTrace;
    private static final List<String> events = new ArrayList<>();

    public static void init(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        events.add("init");
    }

    public static void autoTrace(Context context) {
        autoTrace = true;
        events.add("autoTrace");
    }

    public static void start(Context context) {
        events.add("start");
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static boolean isAutoTrace() {
        return autoTrace;
    }

    /** The calls made so far, in order ("init", "autoTrace", "start"). */
    public static List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
