/*
 * Agreement is kept as the boolean agreed in the private privacy preferences. Only the positive
 * button writes it, so after a refusal the dialog shows again on the next call.
 */
package com.valberex.wallpaper.view;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.valberex.wallpaper.R;

/**
 * The consent dialog of the first start.
 */
public class PrivacyDialog {
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * False when the user agreed before; otherwise shows the dialog and returns true.
     */
    public static boolean showPrivacy(Context context, OnClickBottomListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (prefs.getBoolean("agreed", false)) {
            return false;
        }
        // Not cancelable, so it closes only through one of the two buttons.
        new AlertDialog.Builder(context)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用" + context.getString(R.string.app_name)
                        + "！请您仔细阅读《用户协议》和《隐私政策》，同意后即可开始使用我们的服务。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // Stored before the listener runs, so any code the listener starts already
                    // sees agreed as true.
                    prefs.edit().putBoolean("agreed", true).apply();
                    listener.onPositiveClick();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onNegtiveClick())
                .show();
        return true;
    }
}
