/*
 * Single-choice filter list where each row shows its icon and title. The iv_item2 marker is
 * visible only on the row at baseCheckPosition.
 */
package com.valberex.wallpaper.adapter;

import com.valberex.wallpaper.R;
import com.valberex.wallpaper.entity.FilterModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {
    public FilterAdapter(List<FilterModel> list) {
        super(R.layout.item_filter, list);
        // The first filter starts checked.
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel item) {
        helper.setImageResource(R.id.iv_item1,item.getIcon());
        helper.setText(R.id.tv_item,item.getTitle());
        // getItemPosition finds the item's index in the data list, which is then compared with the
        // checked position.
        helper.setVisible(R.id.iv_item2,baseCheckPosition == getItemPosition(item));
    }

}
