/*
 * Replacement for ImagePreview's screen (not served): swipe between the images (loaded with
 * glide), close, and download the shown one into the public Pictures folder.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

public class ImagePreviewActivity extends Activity {
    public static final String IMAGES = "images";
    public static final String INDEX = "index";
    public static final String DOWN = "down";
    public static final String CLOSE = "close";
    private static final String ASSET = "file:///android_asset/";
    private List<String> images;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = getIntent().getStringArrayListExtra(IMAGES);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each image is a plain ImageView in this stub, so it can't be pinched or zoomed,
                // unlike ImagePreview's own screen, which lets a shown image be zoomed.
                ImageView image = new ImageView(ImagePreviewActivity.this);
                Glide.with(ImagePreviewActivity.this).load(images.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(INDEX, 0), false);
        root.addView(pager);
        if (getIntent().getBooleanExtra(CLOSE, false)) {
            root.addView(button("关闭", v -> finish()), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        if (getIntent().getBooleanExtra(DOWN, true)) {
            root.addView(button("下载", v -> download()), new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xFF7333E3);
        button.setPadding(32, 20, 32, 20);
        button.setOnClickListener(listener);
        return button;
    }

    private void download() {
        String url = images.get(pager.getCurrentItem());
        new Thread(() -> {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String name = Uri.parse(url).getLastPathSegment();
            File file = new File(folder, System.currentTimeMillis() + "_" + (name == null ? "image" : name));
            folder.mkdirs();
            String tip;
            try (InputStream in = open(url); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                tip = "图片已保存到 " + file.getAbsolutePath();
            } catch (IOException e) {
                tip = "保存失败：" + e.getMessage();
            }
            String message = tip;
            runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
        }).start();
    }

    private InputStream open(String url) throws IOException {
        if (url.startsWith(ASSET)) {
            return getAssets().open(url.substring(ASSET.length()));
        }
        if (url.startsWith("http")) {
            return new URL(url).openStream();
        }
        return getContentResolver().openInputStream(Uri.parse(url));
    }
}
