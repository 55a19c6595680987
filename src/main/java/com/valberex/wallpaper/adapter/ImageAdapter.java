/*
 * Shows the strings from Util.getlist() as images, loading each with Glide. Rows whose load fails
 * get the ic_qs drawable.
 */
package com.valberex.wallpaper.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valberex.wallpaper.R;
import com.valberex.wallpaper.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter() {
        // The data list comes from Util.getlist() once, when the adapter is built.
        super(R.layout.item_img, Util.getlist());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).error(R.mipmap.ic_qs).into((ImageView) helper.getView(R.id.iv));
    }
}
