/*
 * Home screen fragment that shows a grid of category tabs above a two-column image grid, fed from
 * one of two bundled JSON lists. A flag picks the list: getdata parses it and keeps each non-empty
 * URL in listdata, then setdata slices a range by the selected tab and hands it to the image
 * adapter, which opens a full-screen preview on tap. Four other buttons record a choice and show a
 * video ad. When the ad closes, the recorded choice opens BzActivity with a title, the flag and a
 * slice index.
 */
package com.valberex.wallpaper.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.valberex.wallpaper.R;
import com.valberex.wallpaper.activty.BzActivity;
import com.valberex.wallpaper.ad.AdFragment;
import com.valberex.wallpaper.adapter.ImageAdapter;
import com.valberex.wallpaper.adapter.TypeAdapter;
import com.valberex.wallpaper.entity.DtModel;
import com.valberex.wallpaper.entity.Jtmodel;
import com.valberex.wallpaper.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HomeFrament extends AdFragment {
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(wallpaper.odiqt.dynamic.R.id.rv1)
    RecyclerView rv1;
    /**
     * True selects the dongman.json list of small image URLs; false selects the other list, which
     * holds GIF URLs.
     */
    boolean isjtbz =true;
    /**
     * typepos is the selected tab, 0 to 3, read by setdata; type is the button waiting on an ad,
     * or -1 when none is waiting.
     */
    int typepos=0,type=-1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }
    /**
     * listdata holds every URL parsed from the current file, and listdata1 is the slice currently
     * on screen.
     */
    List<String> listdata =new ArrayList<>(),listdata1 =new ArrayList<>();
    ImageAdapter madapter1 = new ImageAdapter();
    @Override
    protected void init() {
        // Four-column grid of tabs; tapping a tab stores its position, reslices the images and
        // marks that tab selected.
        rv.setLayoutManager(new GridLayoutManager(mActivity,4));
        TypeAdapter madapter = new TypeAdapter();
        rv.setAdapter(madapter);
        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                typepos=pos;
                setdata();
                madapter.setPos(pos);
            }
        });

        rv1.setLayoutManager(new GridLayoutManager(mActivity,2));
        rv1.setAdapter(madapter1);
        madapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the whole on-screen slice together with the tapped index, so the preview
                // can page through that slice.
                ImagePreview.getInstance()
                        .setContext(mActivity)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        .setImageList(listdata1)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        // 开启预览
                        .start();
            }
        });
        // The load runs at the end of init, after both adapters and their listeners are in place,
        // because setdata feeds madapter1.
        getdata();
    }

    private void getdata() {
        // The loading indicator is hidden in setdata, which both loaders reach at their end.
        showLoading("加载中");
        if (isjtbz){
            getjtdata();
        }else {
            getdtdata();
        }
    }

    private void getjtdata() {
        // Cleared first so that switching files replaces the URLs instead of appending to them.
        listdata.clear();
        String jsdata = Util.getJson("dongman.json");
        List<Jtmodel> list  = new Gson().fromJson(jsdata,new TypeToken<Collection<Jtmodel>>(){}.getType());
        for (Jtmodel model:list) {
            // Entries with an empty URL are skipped, so listdata indices need not match positions
            // in the JSON.
            if (!model.getSmallUrl().isEmpty()){
                listdata.add(model.getSmallUrl());
            }
        }
        setdata();
    }

    private void getdtdata() {
        listdata.clear();
        String jsdata = Util.getJson("二次元.json");
        List<DtModel> list  = new Gson().fromJson(jsdata,new TypeToken<Collection<DtModel>>(){}.getType());
        for (DtModel model:list) {
            if (!model.getGifUrl().isEmpty()){
                listdata.add(model.getGifUrl());
            }
        }
        setdata();
    }

    private void setdata() {
        // Each tab maps to a fixed range: 0 shows the first 90 URLs, and 1 to 3 show 30 each, so
        // tab 2 shows indices 30 to 59. listdata must hold at least 90 URLs or subList throws, and
        // any other typepos keeps the previous slice.
        switch (typepos){
            case 0:
                // subList returns a view backed by listdata, not a copy, so changes to listdata
                // show through it.
                listdata1 = listdata.subList(0,90);
                break;
            case 1:
                listdata1 = listdata.subList(0,30);
                break;
            case 2:
                listdata1 = listdata.subList(30,60);
                break;
            case 3:
                listdata1 = listdata.subList(60,90);
                break;
        }
        madapter1.setNewInstance(listdata1);
        hideLoading();
    }
    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib1:
                // Tapping the already active tab returns at once, so no reload happens.
                if (isjtbz)return;
                    isjtbz=true;
                iv.setImageResource(R.mipmap.tab1_jthead);
                qib1.setImageResource(R.mipmap.tab1_jts);
                qib2.setImageResource(R.mipmap.tab1dtu);
                getdata();
                break;
            case R.id.qib2:
                if (!isjtbz)return;
                    isjtbz=false;
                iv.setImageResource(R.mipmap.tab1_dthead);
                qib1.setImageResource(R.mipmap.tab1_jtu);
                qib2.setImageResource(R.mipmap.tab1_dts);
                getdata();
                break;
            case R.id.qib3:
                // The chosen button is only remembered here; navigation waits for fragmentAdClose.
                type =0;
                showVideoAd();
                break;
            case R.id.qib4:
                type =1;
                showVideoAd();
                break;
            case R.id.qib5:
                type =2;
                showVideoAd();
                break;
            case R.id.qib6:
                type =3;
                showVideoAd();
                break;
        }
    }
    @Override
    protected void fragmentAdClose() {
        // Posted to the view's message queue, so the activity is started later on the UI thread
        // rather than inside the ad callback.
        qib1.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(mActivity, BzActivity.class);
                // type doubles as the typepos extra, so buttons qib3 to qib6 open slices 0 to 3,
                // and type -1 matches no case and starts nothing.
                switch (type) {
                    case 0:
                        intent.putExtra("title", "热门排行");
                        intent.putExtra("isjtbz",isjtbz);
                        intent.putExtra("typepos",0);
                        startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("title", "火热热门");
                        intent.putExtra("isjtbz",isjtbz);
                        intent.putExtra("typepos",1);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("title", "最近火爆");
                        intent.putExtra("isjtbz",isjtbz);
                        intent.putExtra("typepos",2);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.putExtra("title", "新品选择");
                        intent.putExtra("isjtbz",isjtbz);
                        intent.putExtra("typepos",3);
                        startActivity(intent);
                        break;
                }
                // Reset so that a later ad close with no button pending opens nothing.
                type = -1;
            }
        });
    }
}
