/*
 * Shows the picked picture paths in a three-column grid and two horizontal pick lists, one of
 * transitions and one of filters; a tap moves each list's checked item. Save reads both checked
 * items only at that moment. It then records a movie of all pictures to a new .mp4 in the album
 * folder and waits for the recorder's callback. On failure it shows an error tip and stays open;
 * on success it stores the record and finishes.
 */
package com.valberex.wallpaper.activty;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.record.GLMovieRecorder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;
import com.valberex.wallpaper.App;
import com.valberex.wallpaper.R;
import com.valberex.wallpaper.adapter.FilterAdapter;
import com.valberex.wallpaper.adapter.ImageAdapter;
import com.valberex.wallpaper.adapter.TurnAdapter;
import com.valberex.wallpaper.base.BaseActivity;
import com.valberex.wallpaper.entity.DzxcModel;
import com.valberex.wallpaper.entity.FilterModel;

import java.util.ArrayList;

/**
 * Makes an album movie from the picked pictures (extra "models") with the checked transition
 * and filter, saves it as a DzxcModel and closes.
 */
public class MakeAlbumActivity extends BaseActivity {
    /**
     * Paths from the intent, shared by the grid, the movie and the stored record; save reads
     * indexes 0 to 3, so it needs at least four.
     */
    private ArrayList<String> models;
    private TurnAdapter turnAdapter;
    private FilterAdapter filterAdapter;
    private QMUITopBarLayout topBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_make_album;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        models = (ArrayList<String>) getIntent().getSerializableExtra("models");
        topBar = findViewById(R.id.topbar);
        topBar.setTitle("制作相册");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener(v -> save());

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        ImageAdapter imageAdapter = new ImageAdapter();
        rv.setAdapter(imageAdapter);
        imageAdapter.setNewInstance(models);

        turnAdapter = new TurnAdapter();
        // Only moves the checked position; nothing is applied until save reads it.
        turnAdapter.setOnItemClickListener((adapter, view, position) -> turnAdapter.updateCheckPosition(position));
        horizontal(R.id.rvTurn).setAdapter(turnAdapter);
        filterAdapter = new FilterAdapter(FilterModel.getAlbumModel());
        filterAdapter.setOnItemClickListener((adapter, view, position) -> filterAdapter.updateCheckPosition(position));
        horizontal(R.id.rvFilter).setAdapter(filterAdapter);
    }

    private RecyclerView horizontal(int id) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        return list;
    }

    private void save() {
        // The random name is appended straight to the album folder string, with no separator added
        // here.
        String path = App.getAlbumDir() + FileUtils.getRandomFileName() + ".mp4";
        GLMovieRecorder recorder = new GLMovieRecorder(this);
        recorder.configOutput(path);
        // The transition type comes from the checked TurnAdapter item, and the filter from the
        // icon of the checked FilterAdapter item.
        recorder.setDataSource(
                PhotoMovieFactory.generatePhotoMovie(models, turnAdapter.getItem(turnAdapter.getBaseCheckPosition()).getType()),
                FilterModel.initFilter(filterAdapter.getItem(filterAdapter.getBaseCheckPosition()).getIcon()));
        showLoading("正在生成相册...");
        recorder.startRecord(success -> {
            // Runs first on both outcomes, so the loading dialog is dismissed whether recording
            // failed or succeeded.
            hideLoading();
            if (!success) {
                showErrorTip(topBar, "相册生成失败");
                return;
            }
            // The first four paths become the cover pictures; any further ones appear only in the
            // movie.
            DzxcModel album = new DzxcModel();
            album.image1 = models.get(0);
            album.image2 = models.get(1);
            album.image3 = models.get(2);
            album.image4 = models.get(3);
            album.path = path;
            album.save();
            finish();
        });
    }
}
