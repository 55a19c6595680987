package com.valberex.wallpaper.util;

import com.valberex.wallpaper.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Util {
    /**
     * The text of a bundled asset file, or "" when it can't be read.
     */
    public static String getJson(String fileName) {
        try (InputStream in = App.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            AssetsUtils.copy(in, out);
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The four category names of the chips.
     */
    public static List<String> getlist() {
        return new ArrayList<>(Arrays.asList("推荐", "热门", "最新", "精选"));
    }
}
