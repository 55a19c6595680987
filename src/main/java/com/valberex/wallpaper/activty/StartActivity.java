/*
 * Entry screen that asks PrivacyDialog to show the privacy prompt. If showPrivacy returns false,
 * it opens LauncherActivity at once. Otherwise accepting opens LauncherActivity and declining only
 * closes this screen, and in every case this activity finishes.
 */
package com.valberex.wallpaper.activty;

import android.content.Intent;

import com.valberex.wallpaper.R;
import com.valberex.wallpaper.base.BaseActivity;
import com.valberex.wallpaper.view.PrivacyDialog;

public class StartActivity  extends BaseActivity {
    @Override
    protected void init() {
        if(!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onNegtiveClick() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }
}
