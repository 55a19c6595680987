/*
 * Shows an article as trimmed HTML taken from a web page. showDetail puts an ArticleModel in the
 * intent under "model", and init reads it back and passes its url to getArticle. getArticle
 * downloads and edits the page with Jsoup on a background thread, then posts the result to the UI
 * thread through topBar. The loading indicator is shown before the thread starts and hidden on
 * both the success path and the IOException path.
 */
package com.valberex.wallpaper.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valberex.wallpaper.ad.AdActivity;
import com.valberex.wallpaper.entity.ArticleModel;
import com.valberex.wallpaper.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(wallpaper.odiqt.dynamic.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(com.valberex.wallpaper.R.id.webView)
    ProgressWebView webView;

    @Override
    protected int getContentViewId() {
        return com.valberex.wallpaper.R.layout.web_ui;
    }

    public static void showDetail(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // Stored as a Serializable extra; init reads it back with getSerializableExtra under the
        // same "model" key.
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        this.topBar.addLeftImageButton(com.valberex.wallpaper.R.mipmap.back_white_icon, com.valberex.wallpaper.R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        this.topBar.setTitle("详情");
        getArticle(model.url);
    }

    private void getArticle(final String url) {
        showLoading("加载中...");
        // Android forbids network calls on the main thread, so the fetch runs on a plain
        // background thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Blocks until the page is downloaded and parsed, and throws IOException if
                    // the request fails.
                    Document document = Jsoup.connect(url).get();
                    // Selected before the edits below. Jsoup Elements refer to nodes of the same
                    // document, so the later image, link and reply changes still appear in
                    // content.html().
                    Elements content = document.getElementsByClass("single-content");
                    Elements images = document.getElementsByTag("img");
                    // Covers every img in the whole document, not only the content. The inline
                    // style is dropped and width is set to 100%, so images scale to the WebView
                    // width.
                    for (int i = 0; i < images.size(); i++) {
                        Element element = images.get(i);
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = document.getElementsByTag("a");
                    // Removes href from every link, so the links in the shown article do not
                    // navigate.
                    for (int i = 0; i < links.size(); i++) {
                        links.get(i).removeAttr("href");
                    }
                    Elements replies = document.getElementsByClass("reply-read");
                    if (replies != null) {
                        // Detaches every element with class reply-read, including any inside the
                        // selected content.
                        replies.remove();
                    }
                    // Combined inner HTML of all elements with class single-content.
                    final String finalResult = content.html();
                    // View.post runs the Runnable on the main thread, where views may be touched.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative links and image paths in the HTML
                            // have no page address to resolve against.
                            webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    // On a failed download, the loading indicator is hidden and an error tip is
                    // shown anchored to topBar.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
