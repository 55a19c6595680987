package com.valberex.wallpaper.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.valberex.wallpaper.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wallpaper.odiqt.dynamic.R;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * topBar uses the R class of the app package and version uses com.valberex.wallpaper.R, and
     * both ids must exist in about_ui.
     */
    @BindView(com.valberex.wallpaper.R.id.version)
    TextView version;

    @Override
    protected int getContentViewId() {
        return com.valberex.wallpaper.R.layout.about_ui;
    }

    @Override
    protected void init() {
        this.topBar.setTitle("关于我们");
        this.topBar.addLeftImageButton(com.valberex.wallpaper.R.mipmap.back_white_icon, com.valberex.wallpaper.R.id.topbar_right_btn).setOnClickListener(view -> {
            finish();
        });
        // Hard-coded text that must be changed together with VERSION_NAME.
        this.version.setText("V1.4");
    }
}
