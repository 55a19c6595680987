/*
 * Covers the settings tab of MainActivity, namely feedback, the personalised-ads switch and the
 * agreement and policy links, plus PrivacyActivity's choice of page source. It also covers
 * AboutActivity, ArticleDetailActivity, Tab4Fragment and VedioAdapter, which are opened directly.
 * tip() reads the latest dialog's texts while it is showing and gives an empty list once it is
 * dismissed, which lets tests check both that a tip appears and that it goes away. page() opens
 * PrivacyActivity for one type, with or without a config server on the default port. It fires the
 * page-finished callback by hand and returns the screen title plus the loaded URL, so one string
 * pins both the title and the chosen source.
 */
package com.valberex.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sun.net.httpserver.HttpServer;
import com.valberex.wallpaper.activty.AboutActivity;
import com.valberex.wallpaper.activty.ArticleDetailActivity;
import com.valberex.wallpaper.activty.FeedbackActivity;
import com.valberex.wallpaper.activty.PrivacyActivity;
import com.valberex.wallpaper.adapter.VedioAdapter;
import com.valberex.wallpaper.entity.ArticleModel;
import com.valberex.wallpaper.entity.DmlsModel;
import com.valberex.wallpaper.fragment.SettingFragment;
import com.valberex.wallpaper.fragment.Tab4Fragment;
import com.valberex.wallpaper.util.RxHttpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import backend.ConfigServer;

/** The settings tab and the screens it opens, and the public parts that nothing starts. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static List<String> tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? TestSupport.texts(dialog.getWindow().getDecorView()) : List.of();
    }

    @Test
    public void feedbackNeedsTextThenSucceedsAndCloses() {
        MainActivity main = TestSupport.open(MainActivity.class, null).get();
        // Tab index 3 is the settings tab.
        TestSupport.clickTab(main.findViewById(R.id.tabs), 3);
        TestSupport.click(TestSupport.fragment(main, SettingFragment.class).getView().findViewById(R.id.feedback));
        // Robolectric records a started activity but does not launch it, so the recorded intent is
        // used to build the feedback screen.
        FeedbackActivity feedback = TestSupport.open(FeedbackActivity.class, TestSupport.nextStarted(main)).get();
        View submit = TestSupport.viewWithText(feedback.getWindow().getDecorView(), "提交");
        submit.performClick();
        // An empty submission shows the error tip and keeps the screen open.
        assertEquals(List.of("建议反馈不能为空"), tip());
        assertFalse(feedback.isFinishing());
        // Two seconds of looper time are enough for the tip to dismiss itself, as the empty list
        // after it shows.
        shadowOf(feedback.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(), tip());

        ((EditText) feedback.findViewById(R.id.etContent)).setText("壁纸很好看");
        submit.performClick();
        // With text entered, the submission shows the success tip and closes the screen.
        assertEquals(List.of("提交成功"), tip());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void personalisedAdsToggleFlipsIconStoredStateAndTellsTheAdSdk() {
        MainActivity main = TestSupport.open(MainActivity.class, null).get();
        TestSupport.clickTab(main.findViewById(R.id.tabs), 3);
        ImageView notice = TestSupport.fragment(main, SettingFragment.class).getView().findViewById(R.id.qib_user_notice);
        // The icon is GONE yet performClick still reaches its listener, and it starts in the open
        // state.
        assertEquals(View.GONE, notice.getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        TestSupport.click(notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        // Switching off stores isOpen false under ADNotice and passes a value of "0" in the SDK's
        // config data; switching back passes "1".
        assertFalse(main.getSharedPreferences("ADNotice", 0).getBoolean("isOpen", true));
        assertTrue(TTAdSdk.getAdConfig().getData().contains("\"value\":\"0\""));
        TestSupport.click(notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertTrue(TTAdSdk.getAdConfig().getData().contains("\"value\":\"1\""));
    }

    private static String page(int type, String data, boolean serverUp) throws Exception {
        // With serverUp false nothing listens on the port, so the config request fails and the
        // page falls back to the bundled file.
        ConfigServer server = serverUp ? TestSupport.server(data) : null;
        try {
            PrivacyActivity screen = TestSupport.open(PrivacyActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type)).get();
            WebView web = screen.findViewById(R.id.webView);
            // Waits until a URL has been loaded and the latest dialog is no longer showing.
            TestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null && !ShadowDialog.getLatestDialog().isShowing());
            // The shadow WebView never calls its client, so onPageFinished is called by hand, and
            // it must inject textModify with the app name.
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            assertEquals("textModify('动漫壁纸')", shadowOf(web).getLastEvaluatedJavascript());
            String url = shadowOf(web).getLastLoadedUrl();
            // For a server URL, the page is also fetched to check that it is UTF-8 HTML that
            // defines both functions the app calls.
            if (url.startsWith("http")) {
                URLConnection served = new URL(url).openConnection();
                String html = new String(served.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                assertEquals("text/html; charset=utf-8", served.getContentType());
                assertTrue(html.contains("function setCompany(") && html.contains("function textModify("));
            }
            // The first visible text on the screen is its title.
            return TestSupport.texts(screen.getWindow().getDecorView()).get(0) + " " + shadowOf(web).getLastLoadedUrl();
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    @Test
    public void agreementAndPolicyPagesComeFromTheServerOrTheBundledPage() throws Exception {
        MainActivity main = TestSupport.open(MainActivity.class, null).get();
        TestSupport.clickTab(main.findViewById(R.id.tabs), 3);
        View settings = TestSupport.fragment(main, SettingFragment.class).getView();
        TestSupport.click(settings.findViewById(R.id.policy));
        // The policy row opens type 1 and layoutPrivacy opens type 0; in page() type 1 gives the
        // agreement and type 0 the privacy policy.
        assertEquals(1, TestSupport.nextStarted(main).getIntExtra("type", -1));
        TestSupport.click(settings.findViewById(R.id.layoutPrivacy));
        assertEquals(0, TestSupport.nextStarted(main).getIntExtra("type", -1));

        // The stub config serves both pages under policy/ on the base URL, while an empty policies
        // list or no server falls back to the bundled asset of the same type.
        assertEquals("用户协议 " + RxHttpManager.getBaseUrl() + "policy/agreement.html", page(1, null, true));
        assertEquals("隐私政策 " + RxHttpManager.getBaseUrl() + "policy/privacy.html", page(0, null, true));
        assertEquals("隐私政策 file:///android_asset/privacy_policy.html", page(0, "{\"configs\":{},\"policies\":[]}", true));
        assertEquals("用户协议 file:///android_asset/user_agreement.html", page(1, null, false));
        assertEquals("隐私政策 file:///android_asset/privacy_policy.html", page(0, null, false));
    }

    @Test
    public void aboutArticleQuotesAndVedioAdapterOpenWithTheirResources() throws Exception {
        AboutActivity about = TestSupport.open(AboutActivity.class, null).get();
        assertEquals(List.of("关于我们", "V1.4"), TestSupport.texts(about.findViewById(android.R.id.content)));
        // The right-hand top bar button closes the about screen.
        TestSupport.click(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());

        // Port 0 takes any free port, which is read back from getAddress to build the article URL.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            // Only the single-content div should be shown: its text kept, the link's href removed,
            // the image set to width 100% and its inline 9px style and the footer dropped, as the
            // asserts below check.
            byte[] html = ("<html><body><div class=\"single-content\"><p>正文</p><a href=\"http://example.invalid/\">链接</a>"
                    + "<img style=\"width:9px\" src=\"a.png\"></div><div>页脚</div></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, html.length);
            exchange.getResponseBody().write(html);
            exchange.close();
        });
        site.start();
        String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/article";
        try {
            ArticleDetailActivity.showDetail(about, new ArticleModel("标题", "", url));
            ArticleDetailActivity article = TestSupport.open(ArticleDetailActivity.class, TestSupport.nextStarted(about)).get();
            WebView web = article.findViewById(R.id.webView);
            TestSupport.waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            String shown = shadowOf(web).getLastLoadDataWithBaseURL().data;
            assertTrue(shown.contains("正文") && shown.contains("链接") && shown.contains("width=\"100%\""));
            assertFalse(shown.contains("href") || shown.contains("页脚") || shown.contains("9px"));
        } finally {
            site.stop(0);
        }
        // The site is stopped by now, so the same URL fails and the screen must show the retry
        // tip.
        ArticleDetailActivity.showDetail(about, new ArticleModel("标题", "", url));
        TestSupport.open(ArticleDetailActivity.class, TestSupport.nextStarted(about));
        TestSupport.waitUntil(() -> tip().contains("加载失败，请重试！"));

        MainActivity host = TestSupport.open(MainActivity.class, null).get();
        Tab4Fragment quotes = new Tab4Fragment();
        // commitNow attaches the fragment at once, so its view exists for the text check.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quotes).commitNow();
        assertTrue(TestSupport.texts(quotes.getView()).contains("语录"));

        DmlsModel row = new DmlsModel();
        row.title = "动漫铃声09";
        VedioAdapter adapter = new VedioAdapter();
        adapter.setNewInstance(new java.util.ArrayList<>(List.of(row)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Tapping the only row leaves the list showing just that row's title.
        TestSupport.clickItem(list, 0);
        assertEquals(List.of("动漫铃声09"), TestSupport.texts(list));
    }
}
