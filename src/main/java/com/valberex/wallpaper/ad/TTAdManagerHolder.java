/*
 * Wraps the ad SDK's one-time start-up and keeps the user's personalised-ads choice in the
 * "ADNotice" SharedPreferences, feeding it to the SDK as a JSON data string. init goes through
 * doInit, which starts the SDK on the first call only and afterwards just reports success to the
 * callback. buildConfig picks one of two builder setups from AdConfig.vacation and reads the
 * stored flag through getNoticeState, which defaults to true. updateNotice saves a new flag first,
 * then pushes a config carrying it.
 */
package com.valberex.wallpaper.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valberex.wallpaper.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTAdManagerHolder {

    /**
     * Set right after TTAdSdk.init is called, not when the SDK reports back, so a second init
     * arriving before the first finishes calls success at once.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        doInit(callback);
    } 

    private static void doInit(TTAdSdk.InitCallback callback) {
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            sInit = true;

        } else if (callback != null) {
            callback.success();
        }
    }

    private static TTAdConfig buildConfig(){
        // When vacation is 2 the builder omits directDownloadNetworkType; every other value gets
        // the same options plus that download setting.
        if (AdConfig.vacation == 2) {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .data(getData(getNoticeState()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true)
                    .supportMultiProcess(false)
                    .build();
        } else {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .directDownloadNetworkType()//直接在流量或者wifi状态下下载app，无弹窗二次确认
                    .data(getData(getNoticeState()))
                    .useTextureView(true)//textureview加速
                    .allowShowNotify(true)//是否允许sdk展示通知栏提示
                    .debug(false)//测试阶段开发打开日志，Logcat中过滤 TTAdManagerFactory，默认false
                    .supportMultiProcess(false)//是否支持多进程，true支持
                    .build();
        }
    }

    public static void updateNotice(boolean isOpen) {
        App.getContext().getSharedPreferences("ADNotice",Context.MODE_PRIVATE).edit().putBoolean("isOpen",isOpen).apply();
        // The pushed config holds only the data string, built from the new flag rather than
        // re-read from preferences.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(getData(isOpen))
                .build());
    }
    
    public static boolean getNoticeState (){
        return App.getContext().getSharedPreferences("ADNotice",Context.MODE_PRIVATE).getBoolean("isOpen",true);
    }
    
    /**
     * For true this yields [{"name":"personal_ads_type","value":"1"}], and "0" for false; if the
     * JSON calls throw, data keeps its initial value.
     */
    private static String getData(boolean isOpen){
        String data = "";
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name","personal_ads_type");
            object.put("value",isOpen?"1":"0");
            array.put(object);
            data = array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
