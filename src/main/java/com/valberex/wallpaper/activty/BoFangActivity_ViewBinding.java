/*
 * Wires BoFangActivity's annotated view fields by hand. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root.
 * Utils.findRequiredViewAsType looks up each id and casts it, failing with the quoted field name
 * if the view is missing or of another type. unbind nulls every field and can run only once.
 */
package com.valberex.wallpaper.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wallpaper.odiqt.dynamic.R;

public class BoFangActivity_ViewBinding implements Unbinder {
  private BoFangActivity target;

  public BoFangActivity_ViewBinding(BoFangActivity target) {
    // Defaults to the whole window, so setContentView must already have run before this
    // constructor is used.
    this(target, target.getWindow().getDecorView());
  }

  public BoFangActivity_ViewBinding(BoFangActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.imgSong = Utils.findRequiredViewAsType(source, com.valberex.wallpaper.R.id.img, "field 'imgSong'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, com.valberex.wallpaper.R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.playOrPause = Utils.findRequiredViewAsType(source, com.valberex.wallpaper.R.id.playorpause, "field 'playOrPause'", ImageButton.class);
    target.proTime = Utils.findRequiredViewAsType(source, com.valberex.wallpaper.R.id.progress, "field 'proTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, com.valberex.wallpaper.R.id.total, "field 'totalTime'", TextView.class);
    target.xiazai = Utils.findRequiredViewAsType(source, com.valberex.wallpaper.R.id.xiazai, "field 'xiazai'", TextView.class);
    // This id comes from the library's R class, the same one used in the field's @BindView.
    target.bannerView = Utils.findRequiredViewAsType(source, com.quexin.pickmedialib.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BoFangActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imgSong = null;
    target.seekBar = null;
    target.playOrPause = null;
    target.proTime = null;
    target.totalTime = null;
    target.xiazai = null;
    target.bannerView = null;
  }
}
