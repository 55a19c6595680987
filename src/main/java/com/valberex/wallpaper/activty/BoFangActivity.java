/*
 * Plays one MP3 from the app's assets, chosen by the "title1" intent extra (voice/<title1>.mp3),
 * shows the "img" extra as a cover through Glide, and lets the user pause, resume or copy the file
 * out. init must run playOrPause before the seek bar listener can fire, because every callback
 * reads the shared player field. While playing, a MyThread loop copies the player position into
 * the seek bar, and the seek bar listener turns that into elapsed and total time text. The flags
 * isPause, isThreadRun and isPrepared are shared by the click handler, the prepare callback,
 * onPause and the thread, and they decide when a polling thread is started or stopped.
 */
package com.valberex.wallpaper.activty;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valberex.wallpaper.App;
import com.valberex.wallpaper.ad.AdActivity;
import com.valberex.wallpaper.util.AssetsUtils;
import com.valberex.wallpaper.util.MyPermissionsUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.R;

public class BoFangActivity extends AdActivity {

    @BindView(wallpaper.odiqt.dynamic.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(com.valberex.wallpaper.R.id.img)
    ImageView imgSong;
    @BindView(com.valberex.wallpaper.R.id.seekbar)
    SeekBar seekBar;
    @BindView(com.valberex.wallpaper.R.id.playorpause)
    ImageButton playOrPause;
    @BindView(com.valberex.wallpaper.R.id.progress)
    TextView proTime;
    @BindView(com.valberex.wallpaper.R.id.total)
    TextView totalTime;
    @BindView(com.valberex.wallpaper.R.id.xiazai)
    TextView xiazai;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private MediaPlayer player;
    private int setPosition;
    private int downloadPosition;
    /**
     * Set only by the play/pause button; onPause leaves it unchanged, so after the activity comes
     * back the next tap goes through the resume branch, since isPlaying() is false.
     */
    private boolean isPause = false;//标志位表示是暂停状态还是播放状态
    /**
     * Written on the UI thread and read in MyThread's loop; volatile makes a false write visible
     * to that loop so it stops.
     */
    private volatile boolean isThreadRun = false;
    /**
     * Until this is true the player has no duration and the seek bar has no max, so the click
     * handler starts no polling thread before then.
     */
    private boolean isPrepared = false;

    @Override
    protected int getContentViewId() {
        return com.valberex.wallpaper.R.layout.bofang;
    }

    @Override
    protected void init() {
        topBar.setTitle("铃声");
        topBar.addLeftImageButton(com.valberex.wallpaper.R.mipmap.back_white_icon,
                com.valberex.wallpaper.R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                player.stop();
            }
        });
        setListener();
        playOrPause();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // getDuration and getCurrentPosition are in milliseconds and are divided to
                // seconds; for example 185000 ms becomes 185, shown as "03:05". The text comes
                // from the player, not from the bar's i argument, so it also follows the progress
                // that MyThread sets.
                int totalTimeLength = player.getDuration()/1000;
                int currentPosition = player.getCurrentPosition();
                proTime.setText(calculateTime(currentPosition/1000));
                totalTime.setText(calculateTime(totalTimeLength));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPermissionsUtils.requestPermissionsTurn(activity, new MyPermissionsUtils.HavePermissionListener() {

                    @Override
                    public void havePermission() {
                        // Uses the same "title1" key as playOrPause, so the copied asset is the
                        // track on screen.
                        Bundle bundle = getIntent().getExtras();
                        String title1 = bundle.getString("title1");
                        //assets 中的音频文件路径
                        String directory = "voice/"+title1+".mp3";
                        //到达的目的地
                        String path = App.getContext().getDownloadPath() + "/" + FileUtils.getRandomFileName() + ".mp3";
                        AssetsUtils.copyFile(mContext, directory, path);
                        // Posting through the view puts the tip on that view's UI message queue.
                        xiazai.post(() -> showSuccessTip(xiazai, "下载成功，保存路径：" + path));
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");

            }
        });


        showSecondPageAd_TwoBanner(bannerView, findViewById(wallpaper.odiqt.dynamic.R.id.bannerView2));
    }


    private void setListener() {
        OnClickListener listener = new OnClickListener();
        playOrPause.setOnClickListener(listener);
    }



//加载并播放音频

    private void playOrPause() {
        String img = getIntent().getStringExtra("img");
        String title1 = getIntent().getStringExtra("title1");
        getIntent().getStringExtra("url");
        topBar.setTitle(title1);
        Glide.with(activity).load(img).into(imgSong);
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            player.reset();
            //assets 中的音频文件路径
            String directory = "voice/"+title1+".mp3";
            AssetFileDescriptor fileDescriptor = App.getContext().getAssets().openFd(directory);
            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            // Preparation runs asynchronously, and the loading view stays up until onPrepared. The
            // prepared listener is set after this call but before any callback can reach this
            // thread.
            player.prepareAsync();
            showLoading("");
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    hideLoading();
                    isPrepared = true;//准备完成的标志
                    player.start();
                    playOrPause.setImageResource(com.valberex.wallpaper.R.mipmap.zhanting);
                    int totalTimeLength = player.getDuration();

                    // The bar's max is in milliseconds, so MyThread can pass getCurrentPosition
                    // straight to setProgress.
                    seekBar.setMax(totalTimeLength);

                    // The flag is set before the thread starts, so the thread's first loop check
                    // passes.
                    isThreadRun = true;
                    MyThread thread = new MyThread();
                    thread.start();
                }
            });
            player.setLooping(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d("tag", "播放完毕");
                playOrPause.setImageResource(com.valberex.wallpaper.R.mipmap.bofang);
            }
        });
    }
    //播放进度计算

    public String calculateTime(int time) {
        // Turns whole seconds into "mm:ss" by padding each part below 10 with a zero: 7 gives
        // "00:07", 65 gives "01:05", 600 gives "10:00". Minutes are not capped, so 6000 gives
        // "100:00".
        if (time >= 60) {
            int minute = time / 60;
            int second = time % 60;
            if (minute >= 0 && minute < 10) {
                if (second >= 0 && second < 10) {
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                if (second >= 0 && second < 10) {
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else if (time < 60) {
            if (time >= 0 && time < 10) {
                return "00:0" + time;
            } else {
                return "00:" + time;
            }
        }
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG", "onPause: ");
        if (player != null) {
            playOrPause.setImageResource(com.valberex.wallpaper.R.mipmap.bofang);
            // Pausing here stops the sound while the activity is in the background. Clearing
            // isThreadRun below ends the polling loop.
            player.pause();//后台中音频的播放也得控制
        }
        isThreadRun = false;//标志位为false时停止子线程
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Frees the native player; the instance can't be used after this.
            player.release();
        }
    }

    private class OnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case com.valberex.wallpaper.R.id.playorpause://播放完毕之后会把图片置为原始状态，之后可以重头开始播放。
                    // When a track has finished, isPlaying() is false, so this falls to start(),
                    // which plays it again from the beginning.
                    if(player.isPlaying() && !isPause){
                        player.pause();
                        isPause = true;
                        isThreadRun = false;
                        playOrPause.setImageResource(com.valberex.wallpaper.R.mipmap.bofang);
                    }else{
                        player.start();
                        isPause = false;
                        // A new polling thread is started on each resume, because the earlier one
                        // exits once isThreadRun is cleared on pause.
                        if(isPrepared){
                            isThreadRun = true;
                            MyThread thread = new MyThread();
                            thread.start();

                        }
                        playOrPause.setImageResource(com.valberex.wallpaper.R.mipmap.zhanting);
                    }
                    break;
            }
        }
    }

    class MyThread extends Thread{
        @Override
        public void run() {
            super.run();
            // Runs without any delay between checks and ends when a pause clears the flag or the
            // progress reaches the duration. Each setProgress fires onProgressChanged, which
            // updates the time labels.
            while(isThreadRun && (seekBar.getProgress() < seekBar.getMax())){
                int currentPosition = player.getCurrentPosition();
                seekBar.setProgress(currentPosition);
            }
        }
    }
}
