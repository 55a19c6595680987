/*
 * Single-choice list built from TurnModel.getTurnModel(), with an icon and title on each row. The
 * checked row is tinted #7333E3 and every other row white.
 */
package com.valberex.wallpaper.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.valberex.wallpaper.R;
import com.valberex.wallpaper.entity.TurnModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TurnAdapter extends BaseCheckPositionAdapter<TurnModel, BaseViewHolder> {

    public TurnAdapter() {
        super(R.layout.item_turn, TurnModel.getTurnModel());
        // The first entry starts checked.
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, TurnModel item) {
        ImageView iv = helper.getView(R.id.iv_item1);
        TextView tv = helper.getView(R.id.tv_item);
        iv.setImageResource(item.getIcon());
        tv.setText(item.getTitle());
        // Colour is set in both cases, so a recycled row does not keep the checked tint.
        int color = getItemPosition(item) == baseCheckPosition ? Color.parseColor("#7333E3") :Color.WHITE;
        iv.setColorFilter(color);
        tv.setTextColor(color);

    }
}
