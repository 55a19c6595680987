/*
 * Shows the strings from Util.getlist() as text tabs, with one selected tab at pos. The selected
 * tab uses 16sp text, the tab1_types background and black text. The others use 14sp, tab1_typeu
 * and #545653.
 */
package com.valberex.wallpaper.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.valberex.wallpaper.R;
import com.valberex.wallpaper.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The first tab starts selected.
     */
    private int pos = 0;
    public TypeAdapter() {
        super(R.layout.item_type, Util.getlist());
    }

    public void setPos(int position){
        this.pos = position;
        // A full refresh is needed because both the old and the new tab change look.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv,item);
        TextView tv = helper.getView(R.id.tv);
        // Size, background and colour are all set in each branch, so recycled views are fully
        // reset.
        if (pos == helper.getAdapterPosition()){
            tv.setTextSize(16);
            helper.setBackgroundResource(R.id.tv,R.mipmap.tab1_types);
            helper.setTextColor(R.id.tv, Color.parseColor("#000000"));
        }else {
            tv.setTextSize(14);
            helper.setBackgroundResource(R.id.tv,R.mipmap.tab1_typeu);
            helper.setTextColor(R.id.tv, Color.parseColor("#545653"));
        }
    }
}
