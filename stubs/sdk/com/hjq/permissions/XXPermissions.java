// Stand-in for XXPermissions (com.hjq.permissions, not served by any registry). There is no system
// permission dialog here: request() answers at once from the Android permission state
// (ContextCompat.checkSelfPermission), so a Robolectric test grants a permission beforehand with
// ShadowApplication.grantPermissions. Granted ones go to onGranted (all = nothing denied), denied
// ones to onDenied with never = false (as after one refusal in the dialog).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (!permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public XXPermissions permission(List<String> names) {
        return permission(names.toArray(new String[0]));
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED) {
                granted.add(name);
            } else {
                denied.add(name);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        callback.onDenied(denied, false);
    }

    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's details page in the system settings, where the user grants by hand. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions passed in are ignored and the app's details page always opens;
        // XXPermissions instead picks a settings page suited to the permissions asked for.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }
}
