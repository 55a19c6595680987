/*
 * Runs the full-screen launch screen. It resets the ad counters in AdActivity and fetches ad
 * settings from the server into the static fields of AdConfig. It then either opens MainActivity
 * at once or starts analytics and the ad SDK and shows a splash ad first. Control runs init, then
 * queryAdMethod or initAdConfig, then showMain, then loadSplashAd, then goToMainActivity. Every
 * failure branch ends in goToMainActivity. Both fetch methods share the loadCount retry counter
 * and write static state that other screens read later.
 */
package com.valberex.wallpaper.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valberex.wallpaper.MainActivity;
import com.valberex.wallpaper.R;
import com.valberex.wallpaper.ad.AdActivity;
import com.valberex.wallpaper.ad.AdConfig;
import com.valberex.wallpaper.ad.TTAdManagerHolder;
import com.valberex.wallpaper.ad.UIUtils;
import com.valberex.wallpaper.base.BaseActivity;
import com.valberex.wallpaper.entity.AdConfigModel;
import com.valberex.wallpaper.entity.ApiConfig;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Timeout in milliseconds passed with the splash ad request, so a slow ad load ends through
     * onSplashLoadFail instead of holding the screen.
     */
    private static final int AD_TIME_OUT = 3500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so the title and
        // fullscreen setup come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
         WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        //校验闪屏页不是重新启动的activity
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // These static AdActivity fields are shared across screens, so they are reset here so that
        // ad pacing starts fresh on each cold launch.
        AdActivity.lastWatchVideo = 0;
        AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = true;
        // When the stored app id is "1" or there is no splash slot id, the fixed-key query runs,
        // because it also fills in the slot ids. Otherwise the stored app id is the query key and
        // only the on/off switches are refreshed. For example, an empty splash slot id always
        // leads to queryAdMethod.
        if("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdMethod();
        } else {
            initAdConfig();
        }
    }

    /**
     * Starts Umeng analytics with this build's channel string and automatic page collection. It is
     * called only from showMain, when ads are not disabled.
     */
    private void initUmeng(){
        //mode,context,appkey,渠道,推送key
        //初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口
        UMConfigure.init(this, AdConfig.UmengId,
                getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE,
                "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
    @Override
    public void finish() {
        super.finish();
        // Passing 0,0 removes the exit animation, so the move to MainActivity, which goes through
        // this override, has no visible transition.
        overridePendingTransition(0,0);
    }

    /**
     * The shared end point of both config fetches, reached on success or after retries run out. A
     * missing splash slot id forces adDisable. The 500 ms delayed task then either goes to
     * MainActivity or starts the ad SDK, reusing it if it is already initialized, and loads the
     * splash ad.
     */
    private void showMain(){
        if(TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        new Handler().postDelayed(() -> {
            if(AdConfig.adDisable){
                goToMainActivity();
            } else {
                //第一步：初始化sdk
                initUmeng();
                //第二步：初始化穿山甲sdk
                Log.i("广告TAG","开始初始化");
                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG","初始化成功1");
                    loadSplashAd();
                } else {
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG","初始化成功");
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i("广告TAG","初始化失败");
                            // On SDK init failure, adDisable is set for the rest of the process
                            // before leaving, so later screens also skip ads.
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * Retry counter shared by both fetch methods. It starts at 1, and each error while it is 1 or
     * 2 increments it and retries. The third error sees 3 > 2 and falls through to showMain, so at
     * most three requests are made per launch.
     */
    private int loadCount = 1;

    /**
     * Queries the config with a fixed key. On code 200 with a map, it copies each ad slot id from
     * a fixed map key into AdConfig, then derives adDisable, vacation and AdDelay.
     */
    private void queryAdMethod() {
        //查询广告地址
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", "wallpaper.odiqt.dynamic")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(@NonNull AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if(obj != null) {
                                AdConfig.setAdAppId(obj.get("appName"));
                                AdConfig.setSplashCodeId(obj.get("huawei"));
                                AdConfig.setVideoCodeId(obj.get("vivo"));
                                AdConfig.setDialogCodeId(obj.get("xiaomi"));
                                AdConfig.setBannerCodeId(obj.get("oppo"));
                                AdConfig.setFeedCodeId(obj.get("three"));
                                // Here closeAd can only turn adDisable on, never off. vacation
                                // takes the server value, then 0 if status is "0", and then adMode
                                // "1" or "2" overrides both. For example, vacation 2 with status
                                // "0" gives 0, and adding adMode "1" gives 1.
                                if(adConfigModel.getCloseAd() == 1) AdConfig.adDisable = true;
                                AdConfig.vacation = adConfigModel.getVacation();
                                if("0".equals(obj.get("status"))){
                                    AdConfig.vacation = 0;
                                }
                                String adMode = obj.get("adMode");
                                if("1".equals(adMode)) AdConfig.vacation = 1;
                                else if("2".equals(adMode)) AdConfig.vacation = 2;
                                String adDelay = obj.get("adDelay");
                                if(!TextUtils.isEmpty(adDelay)){
                                    try {
                                        // adDelay is read as minutes: "5" gives 5 × 60 × 1000 =
                                        // 300000 ms. A value that is not numeric leaves AdDelay
                                        // unchanged. Values above 35791 exceed the int range in
                                        // this multiplication.
                                        AdActivity.AdDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Without a map, or on a code other than 200, closeAd alone sets
                                // adDisable, and it may set it back to false.
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        // showMain runs whichever branch decided the config, so the launch always
                        // moves on after a response.
                        showMain();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                       // After an error, the same method is called again with no delay until
                       // loadCount passes 2.
                       if(loadCount > 2){
                           showMain();
                       } else {
                           loadCount ++;
                           queryAdMethod();
                       }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as queryAdMethod, but the request key is the stored app id and the slot ids are
     * left as they are. It also has one extra rule that can disable ads.
     */
    private void initAdConfig() {
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(@NonNull AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if(obj != null) {
                                String status = obj.get("status");
                                // Ads are disabled when status is "0" and the map value under this
                                // build's channel string equals "1.4", ignoring case.
                                if("0".equals(status) && "1.4".equalsIgnoreCase(obj.get(getString(R.string.channel))))  AdConfig.adDisable = true;
                                if(adConfigModel.getCloseAd() == 1) AdConfig.adDisable = true;
                                AdConfig.vacation = adConfigModel.getVacation();
                                if("0".equals(status)){
                                    AdConfig.vacation = 0;
                                }
                                String adMode = obj.get("adMode");
                                if("1".equals(adMode)) AdConfig.vacation = 1;
                                else if("2".equals(adMode)) AdConfig.vacation = 2;
                                String adDelay = obj.get("adDelay");
                                if(!TextUtils.isEmpty(adDelay)){
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if(loadCount > 2){
                            showMain();
                        } else {
                            loadCount ++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载开屏广告
     */
    final void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // The express size is given in dp (screen width in dp, and the height converted from px).
        // The image size is given in raw pixels.
        int widthPixels = UIUtils.getScreenWidthInPx(this);
        int heightPixels = UIUtils.getScreenHeight(this);
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        float expressViewHeight = UIUtils.px2dip(this, heightPixels);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(widthPixels, heightPixels)
                .build();
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(this);
        // Load failure, render failure and ad close each lead to goToMainActivity.
        // onSplashLoadSuccess does nothing because the ad is shown only after it renders.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad == null) {
                    return;
                }
                // The container is made visible only once a rendered ad is ready to be placed in
                // it.
                mSplashContainer.setVisibility(View.VISIBLE);
                ad.showSplashView(mSplashContainer);
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        goToMainActivity();
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                goToMainActivity();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                goToMainActivity();
            }
        }, AD_TIME_OUT);
    }

    /**
     * Opens MainActivity, clears any ad views from the splash container and closes this screen
     * with no animation through the overridden finish.
     */
    final void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // The container field is null if view binding has not run or has been cleared.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }
}
