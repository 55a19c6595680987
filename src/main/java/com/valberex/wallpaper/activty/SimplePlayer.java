/*
 * Plays one video whose path and title arrive through the extras set by playVideo. It uses a
 * NiceVideoPlayer with a TxVideoPlayerController and shows two banner ads through AdActivity's
 * showSecondPageAd_TwoBanner. The player manager releases the player when the screen is destroyed.
 * Back leaves full screen before it leaves the screen.
 */
package com.valberex.wallpaper.activty;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valberex.wallpaper.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends AdActivity {

  @BindView(com.valberex.wallpaper.R.id.video_player)
  NiceVideoPlayer videoPlayer;
  @BindView(wallpaper.odiqt.dynamic.R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.bannerView)
  ViewGroup bannerView;

  public static void playVideo(Context context, String title, String path) {
    Intent intent = new Intent(context, SimplePlayer.class);
    intent.putExtra("title", title);
    // The path is stored under the "rawId" key, and initVideoPlayer reads that same key back.
    intent.putExtra("rawId", path);
    context.startActivity(intent);
  }

  @Override
  protected int getContentViewId() {
    return com.valberex.wallpaper.R.layout.activity_simple_play;
  }

  @Override
  protected void init() {
    initVideoPlayer();
  }

  private void initVideoPlayer() {
    String title = getIntent().getStringExtra("title");
    String path = getIntent().getStringExtra("rawId");
    topBar.setTitle(title);
    topBar.addLeftImageButton(com.valberex.wallpaper.R.mipmap.back_white_icon, com.valberex.wallpaper.R.id.topbar_right_btn).setOnClickListener(v -> finish());
    // Selects the player type before setUp and start, which come after.
    videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE); // IjkPlayer or MediaPlayer
    videoPlayer.setUp(path, null);
    TxVideoPlayerController controller = new TxVideoPlayerController(this);
    controller.setTitle(title);
    videoPlayer.setController(controller);
    videoPlayer.start();

    // The second banner container is looked up here by id, since only the first is bound as a
    // field.
    showSecondPageAd_TwoBanner(bannerView, findViewById(wallpaper.odiqt.dynamic.R.id.bannerView2));
  }

  @Override
  protected void onDestroy() {
    // Releases the player held by the manager before the activity finishes tearing down.
    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    super.onDestroy();
  }

  @Override
  protected void doOnBackPressed() {
    // The first back press in full screen only leaves full screen. A later press takes the normal
    // back path.
    if (videoPlayer != null && videoPlayer.isFullScreen()) {
      videoPlayer.exitFullScreen();
      return;
    }
    super.doOnBackPressed();
  }
}
