/*
 * Binds Tab3Frament's views from the inflated layout when constructed and clears them in unbind;
 * it attaches no click handlers, so none need removing.
 */
package com.valberex.wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valberex.wallpaper.R;

/**
 * Binds Tab3Frament's four views. rv1 is looked up through wallpaper.odiqt.dynamic.R, not
 * com.valberex.wallpaper.R.
 */
public class Tab3Frament_ViewBinding implements Unbinder {
  private Tab3Frament target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field.
   */
  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, wallpaper.odiqt.dynamic.R.id.rv1, "field 'rv1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Tab3Frament target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv = null;
    target.rv = null;
    target.rv1 = null;
  }
}
