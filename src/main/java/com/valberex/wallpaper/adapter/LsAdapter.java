/*
 * Lists DmlsModel entries with their title and thumbnail. Exactly one row, the one at pos, gets
 * the tab3_tsop icon and every other row gets tab3_start. The ic_qs drawable serves as the
 * placeholder while a thumbnail loads.
 */
package com.valberex.wallpaper.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valberex.wallpaper.R;
import com.valberex.wallpaper.entity.DmlsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LsAdapter extends BaseQuickAdapter<DmlsModel, BaseViewHolder> {
    /**
     * -1 matches no row, since adapter positions start at 0, so initially every row shows
     * tab3_start.
     */
    private int pos = -1;
    public LsAdapter() {
        super(R.layout.item_home);
    }

    public void setPos(int position){
        this.pos = position;
        // Refreshing the whole list also resets the previously marked row.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DmlsModel item) {
        helper.setText(R.id.title,item.title);
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_qs).into((ImageView) helper.getView(R.id.iv));
        if (pos == helper.getAdapterPosition()){
            helper.setImageResource(R.id.ivstart,R.mipmap.tab3_tsop);
        }else {
            helper.setImageResource(R.id.ivstart,R.mipmap.tab3_start);
        }
    }
}
