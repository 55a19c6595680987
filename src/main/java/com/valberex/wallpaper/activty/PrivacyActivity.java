/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that showRule sets. init sets up the WebView and the top bar, then a fetch method asks the
 * server for a page path. The page is loaded relative to RxHttpManager's base URL, or from a
 * bundled HTML asset when the fetch fails. After each page finishes loading, two JavaScript
 * functions in the page receive the company and app names.
 */
package com.valberex.wallpaper.activty;

import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.valberex.wallpaper.base.BaseActivity;
import com.valberex.wallpaper.entity.ApiConfig;
import com.valberex.wallpaper.entity.ChannelIdConfig;
import com.valberex.wallpaper.entity.PolicyInfoModel;
import com.valberex.wallpaper.util.RxHttpManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

import wallpaper.odiqt.dynamic.R;

public class PrivacyActivity extends BaseActivity {
  public static final int ShowPolicy = 0;
  public static final int ShowUserAgreement = 1;

  /**
   * Any type other than ShowPolicy opens the user agreement.
   */
  public static void showRule(Context context,int type) {
    Intent intent = new Intent(context, PrivacyActivity.class);
    intent.putExtra("type",type);
    context.startActivity(intent);
  }

  @BindView(com.valberex.wallpaper.R.id.webView)
  WebView webView;
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  @Override
  protected int getContentViewId() {
    return com.valberex.wallpaper.R.layout.privacy_ui;
  }

  @Override
  protected void init() {
    // A missing extra defaults to ShowPolicy.
    int type = getIntent().getIntExtra("type", ShowPolicy);
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);// 设置是否允许执行JS脚本
    webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
    // After every page load, calls the page's setCompany and textModify functions with string
    // resources and ignores their results. Pages without these functions just do nothing.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript("setCompany('" + getString(com.valberex.wallpaper.R.string.companyname) + "')", new ValueCallback<String>(){

          @Override
          public void onReceiveValue(String value) {
          }
        });
        webView.evaluateJavascript("textModify('"+getString(com.valberex.wallpaper.R.string.app_name)+"')",new ValueCallback<String>(){
          @Override
          public void onReceiveValue(String value) {
          }
        });
      }
    });
    // The type picks both the title and which fetch runs. A value of 1, or any value other than 0,
    // takes the agreement branch.
    if (type == ShowPolicy) {
      topBar.setTitle("隐私政策");
      getPolicyInfo();
    } else {
      topBar.setTitle("用户协议");
      getUserRule();
    }
    topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
  }

  /**
   * A non-200 code or a network error falls back to the bundled agreement asset; hideLoading runs
   * in onComplete or onError.
   */
  private void getUserRule() {
    showLoading("加载中...");
    RxHttp.postForm(ApiConfig.getPolicyInfo)
            .add("umengid", "wallpaper.odiqt.dynamic.UserRule")
            .add("channelId", ChannelIdConfig.getValue())
            .asClass(PolicyInfoModel.class)
            .to(RxLife.toMain(this))
            .subscribe(new ResourceObserver<PolicyInfoModel>() {
              @Override
              public void onNext(@NonNull PolicyInfoModel policyInfo) {
                System.out.println("onNext: " + policyInfo);
                if (policyInfo.getCode() == 200) {
                  // The path returned by the server is appended to the base URL, not used as a
                  // full address.
                  webView.loadUrl(RxHttpManager.getBaseUrl() + policyInfo.getObj().getPageUrl());
                } else {
                  webView.loadUrl("file:///android_asset/user_agreement.html");
                }
              }

              @Override
              public void onError(@NonNull Throwable e) {
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
                hideLoading();
              }

              @Override
              public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
              }
            });
  }

  /**
   * Same flow as getUserRule, with a different umengid and the privacy policy asset as the
   * fallback. hideLoading runs in onComplete or onError.
   */
  private void getPolicyInfo() {
    showLoading("加载中...");
    RxHttp.postForm(ApiConfig.getPolicyInfo)
            .add("umengid", "wallpaper.odiqt.dynamic")
            .add("channelId", ChannelIdConfig.getValue())
            .asClass(PolicyInfoModel.class)
            .to(RxLife.toMain(this))
            .subscribe(new ResourceObserver<PolicyInfoModel>() {
              @Override
              public void onNext(@NonNull PolicyInfoModel policyInfo) {
                System.out.println("onNext: " + policyInfo);
                if (policyInfo.getCode() == 200) {
                  webView.loadUrl(RxHttpManager.getBaseUrl() + policyInfo.getObj().getPageUrl());
                } else {
                  webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
              }

              @Override
              public void onError(@NonNull Throwable e) {
                System.out.println("onError: " + e.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
                hideLoading();
              }

              @Override
              public void onComplete() {
                System.out.println("onComplete");
                hideLoading();
              }
            });
  }
}
