/*
 * Shows category tabs in a four-column grid, with a list of DmlsModel rows from LitePal for the
 * selected tab below them. Tapping a tab reloads the list and marks that tab as selected; tapping
 * a row stores its position in type and shows a video ad. When the ad closes, fragmentAdClose
 * opens BoFangActivity with that row's title, path and image, then resets type to -1.
 */
package com.valberex.wallpaper.fragment;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valberex.wallpaper.R;
import com.valberex.wallpaper.activty.BoFangActivity;
import com.valberex.wallpaper.ad.AdFragment;
import com.valberex.wallpaper.adapter.LsAdapter;
import com.valberex.wallpaper.adapter.TypeAdapter;
import com.valberex.wallpaper.entity.DmlsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class Tab3Frament extends AdFragment {

    private int downloadPosition;
    @BindView(R.id.title)
    ImageView title;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(wallpaper.odiqt.dynamic.R.id.rv1)
    RecyclerView rv1;
    boolean isjtbz = true;
    int typepos = 0;
    List<DmlsModel> listdata = new ArrayList<>();
    LsAdapter madapter1 = new LsAdapter();
    private MediaPlayer mediaPlayer = null;
    /**
     * Adapter position of the tapped row whose playback waits for the ad to close; -1 when none is
     * pending.
     */
    private int type = -1;
    private int startpos = -1;

    @Override
    protected void init() {

        rv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        TypeAdapter madapter = new TypeAdapter();
        rv.setAdapter(madapter);
        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int p) {
                // The list is reloaded first, then setPos moves the tab highlight to p.
                typepos = p;
                getdata(p);
                madapter.setPos(p);
            }
        });
        rv1.setLayoutManager(new LinearLayoutManager(mActivity));
        rv1.setAdapter(madapter1);
        madapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the index is stored; fragmentAdClose reads the item back from madapter1, so
                // the list must not change between the tap and the ad closing.
                type = position;
                showVideoAd();
            }
        });
        // Fills the list from the first tab before any tab is tapped.
        getdata(0);

    }

    private void getdata(int position) {
        // Row windows by tab: 0 gives rows 0–9, 1 gives 10–29, 2 gives 30–49, 3 gives 50–69. Any
        // other position keeps the previous listdata.
        switch (position) {
            case 0:
                listdata = LitePal.limit(10).offset(0).find(DmlsModel.class);
                break;
            case 1:
                listdata = LitePal.limit(20).offset(10).find(DmlsModel.class);
                break;
            case 2:
                listdata = LitePal.limit(20).offset(30).find(DmlsModel.class);
                break;
            case 3:
                listdata = LitePal.limit(20).offset(50).find(DmlsModel.class);
                break;

        }
        // setNewInstance swaps the adapter's data for listdata in full rather than appending to
        // it.
        madapter1.setNewInstance(listdata);
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void fragmentAdClose() {
        title.post(new Runnable() {
            @Override
            public void run() {
                // type is -1 when no row tap led to this ad or when an earlier close already
                // handled it.
                if (type != -1) {
                    // All three extras come from the same row, at index type in madapter1.
                    Intent intent = new Intent(getContext(), BoFangActivity.class);
                    intent.putExtra("title1", madapter1.getItem(type).title);
                    intent.putExtra("url", madapter1.getItem(type).path);
                    intent.putExtra("img", madapter1.getItem(type).img);
                    startActivity(intent);
                }
                type = -1;
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }


}
