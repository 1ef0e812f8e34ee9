/*
 * Turns Java throwables into crash report strings, on top of a base crash handler.
 * interceptHandleException filters on the stack trace text. buildCrashInfo builds an
 * ampersand-joined key=value string that ends in a URL-encoded JSON value. The context and bid
 * fields on the shared instance feed that string, so they must be set before a report is built.
 */
package com.netease.nis.alivedetected.e;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.netease.nis.basesdk.Logger;
import com.netease.nis.basesdk.crash.BaseJavaCrashHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 原生Java Crash处理
 */
public class c extends BaseJavaCrashHandler {
    public static boolean enabled;

    public static class Holder {

        /**
         * Created on first access to Holder, through the JVM's lazy class initialization, so every
         * caller gets this one instance.
         */
        public static final c INSTANCE = new c();

    }

    public Context context;
    public String bid;

    @Override
    public boolean interceptHandleException(Throwable tr) {
        String trace = Log.getStackTraceString(tr);
        // True only when the trace text names no com.netease.nis.alivedetected class; a null trace
        // gives false.
        return trace != null && (!trace.contains("com.netease.nis.alivedetected."));
    }


    @Override
    public String buildCrashInfo(Throwable tr) {
        StringBuilder sb = new StringBuilder();
        sb.append("pid=").append("liveperson_crash");
        sb.append("&version=").append("3.0.9");
        // Appended without encoding; a null bid appears as the text null.
        sb.append("&bid=").append(bid);
        sb.append("&nts=").append(System.currentTimeMillis());
        sb.append("&tt=1");
        // Without a context the ip and dns keys are left out entirely.
        if(context != null) {
            sb.append("&ip=").append(com.netease.nis.alivedetected.e.a.b(context));
            sb.append("&dns=").append(com.netease.nis.alivedetected.e.a.a(this.context));
        }
        sb.append("&type=").append(5);
        sb.append("&name=").append("crash");
        sb.append("&value=");
        JSONObject jsonObject = new JSONObject();
        try {
            if (tr.getMessage() != null) {
                // Strips the message out of toString: for an IllegalStateException with message
                // boom, java.lang.IllegalStateException: boom becomes
                // java.lang.IllegalStateException: followed by a space.
                jsonObject.put("cn", tr.toString().replace(tr.getMessage(), ""));
            }
            // With a null message, org.json removes the key, so the JSON has no cr entry.
            jsonObject.put("cr", tr.getMessage());
            jsonObject.put("ck", Log.getStackTraceString(tr));
            jsonObject.put("ct", System.currentTimeMillis());
            jsonObject.put("m", Build.MODEL);
            jsonObject.put("os", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            // Keys put before the failure stay in the object and are still encoded below.
            Logger.e("CrashHandler", e.getMessage());
        }
        try {
            // If encoding fails, the string still ends in value= with nothing after it.
            sb.append(URLEncoder.encode(jsonObject.toString(), "UTF-8"));
        } catch (UnsupportedEncodingException err) {
            Logger.e("CrashHandler", "encode失败");
        }
        return sb.toString();
    }
}
