/*
 * Binds SettingFragment's top bar and notice switch fields and routes taps on four views to its
 * viewClick, then undoes this in unbind. The constructor finds each view by id, keeps the
 * clickable ones in fields and gives each a debouncing listener. unbind nulls the fragment's
 * fields and removes those listeners.
 */
package com.valberex.wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wallpaper.odiqt.dynamic.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses null to detect a second call.
   */
  private SettingFragment target;

  private View qibUserNoticeClickView;

  private View feedbackClickView;

  private View policyClickView;

  private View layoutPrivacyClickView;

  /**
   * The unqualified R in this file is wallpaper.odiqt.dynamic.R, so ids from
   * com.valberex.wallpaper.R are written out in full. Every id must exist in fragment_setting_ui,
   * or findRequiredView throws.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // topbar is only a field and has no listener, so no click view is kept for it.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // qib_user_notice is both a field and a click source, so it is found once, cast, and stored in
    // two places.
    view = Utils.findRequiredView(source, com.valberex.wallpaper.R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(view, com.valberex.wallpaper.R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    qibUserNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // feedback, policy and layoutPrivacy only receive clicks, and the fragment holds no field for
    // them.
    view = Utils.findRequiredView(source, com.valberex.wallpaper.R.id.feedback, "method 'viewClick'");
    feedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.valberex.wallpaper.R.id.policy, "method 'viewClick'");
    policyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.valberex.wallpaper.R.id.layoutPrivacy, "method 'viewClick'");
    layoutPrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Throws IllegalStateException when called after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.qib_user_notice = null;

    // Removing each listener stops taps from reaching viewClick on a fragment whose view fields
    // are now null.
    qibUserNoticeClickView.setOnClickListener(null);
    qibUserNoticeClickView = null;
    feedbackClickView.setOnClickListener(null);
    feedbackClickView = null;
    policyClickView.setOnClickListener(null);
    policyClickView = null;
    layoutPrivacyClickView.setOnClickListener(null);
    layoutPrivacyClickView = null;
  }
}
