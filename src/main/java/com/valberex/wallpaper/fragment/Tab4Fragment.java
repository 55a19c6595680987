/*
 * Sets the top bar title in init and does nothing when an ad closes; the list view is bound but
 * not filled here.
 */
package com.valberex.wallpaper.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valberex.wallpaper.R;
import com.valberex.wallpaper.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(wallpaper.odiqt.dynamic.R.id.topbar)
    QMUITopBarLayout topbar;
    @Override
    protected void init() {
        topbar.setTitle("语录");
    }

    @Override
    protected void fragmentAdClose() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }
}
