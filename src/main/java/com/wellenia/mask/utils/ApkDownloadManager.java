/*
 * Downloads an APK from url on a new background thread and hands the file to AppUtils.installApp.
 * The file goes into the external cache directory, or the internal cache when that is unavailable.
 * onPrepare runs on the caller's thread before the thread starts, while onSuccess or onFailed are
 * posted to the main thread through handler. setListener returns this so that it can chain before
 * download.
 */
package com.wellenia.mask.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包到缓存目录, 完成后打开安装
 */
public class ApkDownloadManager {

    private final Context context;
    private final String url;
    private AndroidDownloadManagerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ApkDownloadManager(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public ApkDownloadManager setListener(AndroidDownloadManagerListener listener) {
        this.listener = listener;
        return this;
    }

    public void download() {
        if (listener != null) {
            listener.onPrepare();
        }
        new Thread(() -> {
            try {
                // The file name is the text after the last slash, so a url ending in
                // /pkg/app-2.apk names the file app-2.apk. An empty result falls back to app.apk.
                String name = url.substring(url.lastIndexOf('/') + 1);
                File file = new File(context.getExternalCacheDir() != null
                        ? context.getExternalCacheDir() : context.getCacheDir(), name.isEmpty() ? "app.apk" : name);
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Overwrites any existing file of that name. Both streams close before disconnect
                // runs, even when the copy throws.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    connection.disconnect();
                }
                // Posted only after the copy loop ends and the streams are closed, so the file is
                // complete when the listener and the installer see it.
                handler.post(() -> {
                    if (listener != null) {
                        listener.onSuccess(file.getAbsolutePath());
                    }
                    AppUtils.installApp(file);
                });
            } catch (Exception e) {
                // Any exception from name parsing, connecting or copying ends up here and is
                // delivered on the main thread.
                handler.post(() -> {
                    if (listener != null) {
                        listener.onFailed(e);
                    }
                });
            }
        }).start();
    }

    public interface AndroidDownloadManagerListener {
        void onPrepare();

        void onSuccess(String path);

        void onFailed(Throwable throwable);
    }
}
