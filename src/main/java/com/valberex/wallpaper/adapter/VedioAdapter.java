/*
 * Lists DmlsModel entries in the item_home layout, setting each title and loading img with Glide.
 * The launcher icon is the placeholder while an image loads.
 */
package com.valberex.wallpaper.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valberex.wallpaper.R;
import com.valberex.wallpaper.entity.DmlsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VedioAdapter extends BaseQuickAdapter<DmlsModel, BaseViewHolder> {
    public VedioAdapter() {
        super(R.layout.item_home);
    }


    @Override
    protected void convert(BaseViewHolder helper, DmlsModel item) {
        helper.setText(R.id.title,item.title);
        // Only a placeholder is given here, with no error drawable, so nothing is kept per row
        // beyond the bound item.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.iv));
    }
}
