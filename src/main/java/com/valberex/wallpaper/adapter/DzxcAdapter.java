/*
 * Binds each DzxcModel row to four image views, loading image1 to image4 into iv1 to iv4 with
 * Glide. Any load that fails shows the ic_qs drawable instead.
 */
package com.valberex.wallpaper.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valberex.wallpaper.R;
import com.valberex.wallpaper.entity.DzxcModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DzxcAdapter extends BaseQuickAdapter<DzxcModel, BaseViewHolder> {
    public DzxcAdapter() {
        super(R.layout.item_dzxc);
    }

    @Override
    protected void convert(BaseViewHolder helper, DzxcModel item) {
        // The four loads run independently, so a failing URL puts the fallback only in its own
        // slot.
        Glide.with(getContext()).load(item.image1).error(R.mipmap.ic_qs).into((ImageView) helper.getView(R.id.iv1));
        Glide.with(getContext()).load(item.image2).error(R.mipmap.ic_qs).into((ImageView) helper.getView(R.id.iv2));
        Glide.with(getContext()).load(item.image3).error(R.mipmap.ic_qs).into((ImageView) helper.getView(R.id.iv3));
        Glide.with(getContext()).load(item.image4).error(R.mipmap.ic_qs).into((ImageView) helper.getView(R.id.iv4));
    }
}
