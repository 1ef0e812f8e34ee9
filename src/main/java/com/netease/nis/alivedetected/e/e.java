/*
 * Turns native crash stack traces into the same report string format that the Java handler in c
 * builds, on top of a base NDK handler. interceptHandleException filters on the trace text.
 * buildCrashInfo puts fixed ndk crash labels and the raw trace into a URL-encoded JSON value. The
 * context and bid fields on the shared instance must be set before it runs.
 */
package com.netease.nis.alivedetected.e;

import android.content.Context;
import android.os.Build;

import com.netease.nis.basesdk.Logger;
import com.netease.nis.crashreport.BaseNdkHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: native crash处理
 */
public class e extends BaseNdkHandler {
    public static boolean enabled;

    public static class Holder {

        /**
         * Created lazily the first time Holder is touched.
         */
        public static final e INSTANCE = new e();

    }

    public Context context;
    public String bid;

    @Override
    public boolean interceptHandleException(String stackTrace) {
        // True only when the trace contains neither the package name nor either of the two native
        // library names.
        return !stackTrace.contains("com.netease.nis.alivedetected.") && !stackTrace.contains("libnenn.so") && !stackTrace.contains("libalive_detected.so");
    }

    @Override
    public String buildCrashInfo(String stackTrace) {
        StringBuilder sb = new StringBuilder();
        sb.append("pid=").append("liveperson_crash");
        sb.append("&version=").append("3.0.9");
        // A null bid is appended as the text null.
        sb.append("&bid=").append(bid);
        sb.append("&nts=").append(System.currentTimeMillis());
        sb.append("&tt=1");
        // Without a context the ip and dns keys are omitted.
        if(context != null) {
            sb.append("&ip=").append(com.netease.nis.alivedetected.e.a.b(context));
            sb.append("&dns=").append(com.netease.nis.alivedetected.e.a.a(this.context));
        }
        sb.append("&type=").append(5);
        sb.append("&name=").append("crash");
        sb.append("&value=");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cn", "ndk crash");
            jsonObject.put("cr", "ndk crash");
            // The whole trace is stored unchanged and is only encoded together with the rest of
            // the JSON.
            jsonObject.put("ck", stackTrace);
            jsonObject.put("ct", System.currentTimeMillis());
            jsonObject.put("m", Build.MODEL);
            jsonObject.put("os", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            sb.append(URLEncoder.encode(jsonObject.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException err) {
            Logger.e("CrashHandler", "encode 失败");
        }
        return sb.toString();
    }

}
