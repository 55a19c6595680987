package com.valberex.wallpaper.util;

import android.content.Context;

import com.hjq.permissions.XXPermissions;

public class MyPermissionsUtils {
    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * Calls havePermission() once every permission is held; otherwise the system is asked.
     */
    public static void requestPermissionsTurn(Context context, HavePermissionListener listener, String... permissions) {
        XXPermissions.with(context).permission(permissions).request((granted, all) -> {
            if (all) {
                listener.havePermission();
            }
        });
    }
}
