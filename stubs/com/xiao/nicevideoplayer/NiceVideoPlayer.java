/*
 * Replacement for NiceVideoPlayer (not served): a view that plays its source with
 * android.media.MediaPlayer, shown in place or over the whole screen.
 */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;
    private String url;
    private MediaPlayer mediaPlayer;
    private boolean fullScreen;
    private ViewGroup inlineParent;
    private ViewGroup.LayoutParams inlineParams;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** android.media.MediaPlayer is the only player here, whichever type is asked for. */
    public void setPlayerType(int type) {
    }

    public void setUp(String url, Map<String, String> headers) {
        // The headers are ignored in this stub, while the library passes them to the player along
        // with the source.
        this.url = url;
    }

    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            // No surface is ever set on this MediaPlayer, so the picture is not drawn and only the
            // sound plays, unlike the library, which renders into a TextureView.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        inlineParent = (ViewGroup) getParent();
        inlineParams = getLayoutParams();
        inlineParent.removeView(this);
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        inlineParent.addView(this, inlineParams);
        fullScreen = false;
        return true;
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
