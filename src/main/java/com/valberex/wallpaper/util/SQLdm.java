package com.valberex.wallpaper.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * The bundled ringtone database (named in assets/litepal.xml), copied into the app's database
 * folder on first use.
 */
public class SQLdm {
    public static final String DB_NAME = "dongman.db";

    public SQLiteDatabase openDatabase(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            AssetsUtils.copyFile(context, DB_NAME, file.getPath());
        }
        return SQLiteDatabase.openOrCreateDatabase(file, null);
    }
}
