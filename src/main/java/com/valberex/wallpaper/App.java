/*
 * Sets up app-wide libraries once at process start and offers helpers that build storage directory
 * paths. onCreate stores the instance in a static field, and getContext and getAlbumDir read that
 * field, so both need onCreate to have run first. Four helpers join a public external directory
 * with the app_name string, create the folder through FileUtils.createFolder and return the path
 * with no trailing slash. getAlbumDir and getAudioPath1 point into app-specific storage instead
 * and end with a slash.
 */
package com.valberex.wallpaper;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.valberex.wallpaper.ad.AdConfig;
import com.valberex.wallpaper.util.RxHttpManager;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Null until onCreate assigns it, so static callers must run after the application has been
     * created.
     */
    private static App context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load by the time the library
        // setup in onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library setup so that getContext and getAlbumDir work from here on.
        context = this;
        XXPermissions.setScopedStorage(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));
    }

    public static App getContext() {
        return context;
    }

    public static String getAlbumDir() {
        // Example: if getFilesDir() is <files>, the result is <files>/album/. mkdirs also creates
        // missing parents, and the path is returned whether or not creation succeeds.
        String imgPath = context.getFilesDir() + "/album/";
        File dir = new File(imgPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return imgPath;
    }

    public String getImgPath() {
        String imgPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        // The createFolder result is only printed, and the path is returned either way.
        System.out.println(FileUtils.createFolder(imgPath));
        return imgPath;
    }

    public String getVideoPath() {
        String videoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(videoPath));
        return videoPath;
    }

    public String getDownloadPath() {
        String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(downloadPath));
        return downloadPath;
    }

    public String getSystemScreenshotPath(int mediaType) {
        // mediaType 1 uses the DCIM directory, anything else the Pictures directory
        String directory;
        if (1 == mediaType) {
            directory = Environment.DIRECTORY_DCIM;
        } else {
            directory = Environment.DIRECTORY_PICTURES;
        }
        // Unlike the other public paths, this one does not append app_name. It always ends in
        // /Screenshots.
        String imgPath = Environment.getExternalStoragePublicDirectory(directory).getAbsolutePath() + "/Screenshots";
        System.out.println("getSystemScreenshotPath: " + imgPath);
        FileUtils.createFolder(imgPath);
        return imgPath;
    }

    public String getAudioPath1() {
        // Uses the app-specific external "ringtones" directory and adds a trailing slash, unlike
        // getAudioPath.
        return getExternalFilesDir("ringtones").getPath() + "/";
    }

    public String getAudioPath() {
        String audioPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createFolder(audioPath);
        return audioPath;
    }
}
