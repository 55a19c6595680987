/*
 * onCreate stores this screen in activity and mContext, sets the layout and binds views, and only
 * then calls init(), so init() can use all of them. One loading dialog is kept at a time. Each tip
 * is a new dialog, dismissed 1500 ms later through the given view's message queue. Back presses go
 * through doOnBackPressed(), so a subclass can change them.
 */
package com.valberex.wallpaper.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen: sets the layout, binds its views with ButterKnife, then calls init().
 * Tips are QMUI tip dialogs; all but the loading one close by themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Milliseconds a tip stays up before its dismiss runs.
     */
    private static final int TIP_DURATION = 1500;
    protected Activity activity;
    protected Context mContext;
    private QMUITipDialog loading;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mContext = this;
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    protected void showLoading(String msg) {
        // Closes any earlier loading dialog, so a second showLoading() doesn't leave one open with
        // no reference to it.
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create();
        loading.show();
    }

    protected void hideLoading() {
        // Does nothing when no loading dialog is open, so hiding twice is harmless.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showNormalTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_NOTHING, msg);
    }

    protected void showSuccessTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg);
    }

    protected void showErrorTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    private void showTip(View view, int iconType, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create();
        tip.show();
        view.postDelayed(tip::dismiss, TIP_DURATION);
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
