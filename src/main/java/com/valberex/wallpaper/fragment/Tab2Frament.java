/*
 * Shows saved DzxcModel albums from the local LitePal database in a two-column grid and puts a
 * video ad in front of both making and playing an album. A click on qib1 first gets a storage
 * permission, then sets type to 0 and shows the ad; tapping a grid item sets type to 1, keeps that
 * item in model and shows the ad. When the ad closes, fragmentAdClose reads type to launch the
 * image picker or play model.path, then resets type to -1. Picked images go to MakeAlbumActivity,
 * and the list reloads on every resume so new albums appear there.
 */
package com.valberex.wallpaper.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberex.wallpaper.R;
import com.valberex.wallpaper.activty.MakeAlbumActivity;
import com.valberex.wallpaper.activty.SimplePlayer;
import com.valberex.wallpaper.ad.AdFragment;
import com.valberex.wallpaper.adapter.DzxcAdapter;
import com.valberex.wallpaper.entity.DzxcModel;
import com.valberex.wallpaper.util.MyPermissionsUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResutl;

import java.util.List;

import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.title)
    ImageView title;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.rv)
    RecyclerView rv;
    private ActivityResultLauncher<PickerMediaParameter> pickerMeida;
    // Action to run once the ad closes: 0 picks images, 1 plays the selected album
    private int type = -1;
    DzxcAdapter madapter = new DzxcAdapter();
    DzxcModel model = null;

    @Override
    protected void init() {
        // The picker result is passed on to MakeAlbumActivity under the extra key "models".
        pickerMeida = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResutl>() {
            @Override
            public void onActivityResult(PickerMediaResutl result) {
                // A pick that reports isPicker() false, such as a cancelled one, opens nothing.
                if (result.isPicker()) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, MakeAlbumActivity.class);
                    intent.putExtra("models", result.getResultData());
                    startActivity(intent);
                }
            }
        });
        rv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rv.setAdapter(madapter);

        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped item is kept in a field because playback only happens later, in
                // fragmentAdClose.
                type = 1;
                model = madapter.getItem(position);
                showVideoAd();
            }
        });
        getdata();
        // The empty layout shows whenever the adapter holds no items, including when the database
        // has no DzxcModel rows.
        madapter.setEmptyView(R.layout.empty);
    }

    private void getdata() {
        List<DzxcModel> list = LitePal.findAll(DzxcModel.class);
        madapter.setNewInstance(list);
    }


    @Override
    protected void fragmentAdClose() {
        // Posting through tv runs the action from the view's UI-thread queue rather than directly
        // inside the ad-close callback.
        tv.post(new Runnable() {
            @Override
            public void run() {

                switch (type) {
                    case 0:
                        // The picker requires between 4 and 99 pictures, with request code 0.
                        pickerMeida.launch(new PickerMediaParameter().min(4).max(99).picture().requestCode(0));
                        break;
                    case 1:
                        SimplePlayer.playVideo(mActivity,"电子相册",model.path);
                        break;

                }
                // Clearing type means a later ad close with no new tap or click starts nothing.
                type = -1;
            }
        });

    }

    @OnClick(R.id.qib1)
    public void onClick() {
        // The ad, and so the picker, only starts once the permission helper reports that the
        // permission is granted.
        MyPermissionsUtils.requestPermissionsTurn(mActivity, new MyPermissionsUtils.HavePermissionListener() {
            @Override
            public void havePermission() {
                type = 0;
                showVideoAd();
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so albums saved in MakeAlbumActivity show up when the user
        // returns.
        getdata();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }
}
