/*
 * Connects HomeFrament's annotated fields and click handler to views in its inflated layout, and
 * later releases them. The constructor looks up each id in the source view, stores qib1, qib2, iv,
 * rv and rv1 on the fragment, and sends taps on all six buttons to target.onClick through
 * debouncing listeners. unbind reverses this, and the click views kept in fields let it detach
 * those listeners.
 */
package com.valberex.wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valberex.wallpaper.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class HomeFrament_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is also how unbind tells that it already ran.
   */
  private HomeFrament target;

  /**
   * Each ClickView field keeps its button so that unbind can remove that button's listener.
   */
  private View qib1ClickView;

  private View qib2ClickView;

  private View qib3ClickView;

  private View qib4ClickView;

  private View qib5ClickView;

  private View qib6ClickView;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and this message names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
    // The same view is both the qib1 field and a click source, so it is found once and then cast.
    target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
    qib1ClickView = view;
    // The debouncing listener ignores rapid repeat taps before calling doClick, which passes the
    // view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onClick'");
    target.qib2 = Utils.castView(view, R.id.qib2, "field 'qib2'", QMUIAlphaImageButton.class);
    qib2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // rv1's id comes from wallpaper.odiqt.dynamic.R, while the other ids come from
    // com.valberex.wallpaper.R. Both must resolve to views in the same layout.
    target.rv1 = Utils.findRequiredViewAsType(source, wallpaper.odiqt.dynamic.R.id.rv1, "field 'rv1'", RecyclerView.class);
    // qib3 to qib6 have no field on the fragment, so only their listeners are set.
    view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
    qib3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib4, "method 'onClick'");
    qib4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib5, "method 'onClick'");
    qib5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib6, "method 'onClick'");
    qib6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer points at the fragment.
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout's views.
    target.qib1 = null;
    target.qib2 = null;
    target.iv = null;
    target.rv = null;
    target.rv1 = null;

    // Each listener is removed before its field is dropped, so the views stop calling back into
    // the fragment.
    qib1ClickView.setOnClickListener(null);
    qib1ClickView = null;
    qib2ClickView.setOnClickListener(null);
    qib2ClickView = null;
    qib3ClickView.setOnClickListener(null);
    qib3ClickView = null;
    qib4ClickView.setOnClickListener(null);
    qib4ClickView = null;
    qib5ClickView.setOnClickListener(null);
    qib5ClickView = null;
    qib6ClickView.setOnClickListener(null);
    qib6ClickView = null;
  }
}
