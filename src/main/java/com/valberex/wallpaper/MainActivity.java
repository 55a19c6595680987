/*
 * Main screen that pairs a four-tab bar with a non-swipeable pager of four fragments and shows
 * ads. init opens the database, then builds the tabs, then the pages, then runs the ad step. The
 * tab order must match the page order, because setupWithViewPager links tab i to page i. When
 * AdConfig.adDisable is set, no ad code runs. Otherwise a full video ad loads only for one
 * AdConfig.vacation value, and two banners are placed.
 */
package com.valberex.wallpaper;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.valberex.wallpaper.ad.AdActivity;
import com.valberex.wallpaper.ad.AdConfig;
import com.valberex.wallpaper.ad.AdManager;
import com.valberex.wallpaper.base.BaseFragment;
import com.valberex.wallpaper.fragment.HomeFrament;
import com.valberex.wallpaper.fragment.SettingFragment;
import com.valberex.wallpaper.fragment.Tab2Frament;
import com.valberex.wallpaper.fragment.Tab3Frament;
import com.valberex.wallpaper.util.SQLdm;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {
    /**
     * This id comes from the library module's R class, not this app's, so activity_main must
     * contain it.
     */
    @BindView(com.quexin.pickmedialib.R.id.bannerView)
    FrameLayout bannerView;
    private Map<String, Boolean> dialogMap = new HashMap<>();

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Fade animations for the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The SQLdm instance is local and gets the application context, not this activity, and
        // nothing it returns is kept.
        SQLdm dm = new SQLdm();
        dm.openDatabase(App.getContext());
        initTabs();
        initPages();
        showDialogAd();
    }

    private void showDialogAd() {
        if (AdConfig.adDisable) {
            return;
        }
        // A full video ad loads only when vacation equals 2. The banners below are shown for any
        // vacation value.
        if (AdConfig.vacation == 2) {
            AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        }
        // The second banner container is found by id at runtime from the app-package R class
        // rather than bound, and it is passed together with bannerView.
        showSecondPageAd_TwoBanner(this.bannerView, findViewById(wallpaper.odiqt.dynamic.R.id.bannerView2));
    }

    private void initTabs() {
        QMUITabBuilder builder = this.tabSegment.tabBuilder();
        // The builder is reused for all four tabs, so the typeface, text size and icon settings
        // made here carry over to every tab. Each tab then sets only its own drawables and text.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f).setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13)).setDynamicChangeIconColor(false);
        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor)).setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel)).setText("首页").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor)).setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel)).setText("电子相册").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor)).setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel)).setText("动漫铃声").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        QMUITab tab4 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor)).setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel)).setText("个人中心").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(this);
        // Tabs are added in the same order as mPages: index 0 is the home page and index 3 is
        // settings.
        this.tabSegment.addTab(tab1);
        this.tabSegment.addTab(tab2);
        this.tabSegment.addTab(tab3);
        this.tabSegment.addTab(tab4);
        // Makes the segment render the tabs just added.
        this.tabSegment.notifyDataChanged();
    }

    /**
     * Filled once by initPages, and PageAdapter holds this same list.
     */
    private ArrayList<BaseFragment> mPages;

    private void initPages() {
        this.mPages = new ArrayList<>();
        this.mPages.add(new HomeFrament());
        this.mPages.add(new Tab2Frament());
        this.mPages.add(new Tab3Frament());
        this.mPages.add(new SettingFragment());
        this.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), this.mPages));
        // Swiping is off, so pages change only through the tab bar.
        this.viewPager.setSwipeable(false);
        // With false, the segment keeps the tabs built in initTabs instead of taking titles from
        // the adapter, which defines none.
        this.tabSegment.setupWithViewPager(this.viewPager, false);
    }

    /**
     * Serves the prebuilt fragments by position. getCount is the list size, so positions run from
     * 0 to 3.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance for a position every time; it never creates a new
            // one.
            return this.list.get(position);
        }

        @Override
        public int getCount() {
            return this.list.size();
        }
    }
}
