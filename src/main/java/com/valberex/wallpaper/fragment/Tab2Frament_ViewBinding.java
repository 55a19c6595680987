/*
 * Connects Tab2Frament's fields to views in the inflated layout and routes clicks on qib1 to its
 * onClick; unbind undoes all of it. Every lookup is a required one, so a missing id fails when
 * binding runs rather than leaving a null field to fail later.
 */
package com.valberex.wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberex.wallpaper.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  /**
   * The view is kept here so unbind can remove its listener after target.qib1 has been nulled.
   */
  private View qib1View;

  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    View view;
    // The description names both the field and the method, so an error for a missing view covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
    target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
    qib1View = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick burst calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv = null;
    target.tv = null;
    target.qib1 = null;
    target.rv = null;

    // Uses the stored qib1View, since target.qib1 was set to null just above.
    qib1View.setOnClickListener(null);
    qib1View = null;
  }
}
