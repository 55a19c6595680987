/*
 * Replacement for LitePal (not served): a small mapping over android.database.sqlite, a table
 * per model class (its simple name in lower case) and a column per public field. The database
 * is the one that assets/litepal.xml names, opened on first use.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        database = null;
        tables.clear();
    }

    public static <T> List<T> findAll(Class<T> type) {
        return query(type, null);
    }

    public static FluentQuery limit(int count) {
        return new FluentQuery().limit(count);
    }

    private static synchronized SQLiteDatabase database() {
        if (database == null) {
            String name = "litepal";
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                String xml = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
                Matcher m = Pattern.compile("<dbname\\s+value=\"([^\"]+)\"").matcher(xml);
                if (m.find()) {
                    name = m.group(1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Tables are created lazily when each model is first used; the version and mapping
            // list in litepal.xml are not read, unlike LitePal.
            database = context.openOrCreateDatabase(name + ".db", Context.MODE_PRIVATE, null);
        }
        return database;
    }

    static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            int mod = field.getModifiers();
            // Only public, non-static String fields become columns here, all of type text, while
            // LitePal also maps non-public fields and types such as numbers, booleans and dates.
            if (Modifier.isPublic(mod) && !Modifier.isStatic(mod) && field.getType() == String.class) {
                fields.add(field);
            }
        }
        return fields;
    }

    /** The database, with the model's table created when it is missing. */
    static synchronized SQLiteDatabase database(Class<?> type) {
        SQLiteDatabase db = database();
        if (tables.add(type)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table(type))
                    .append(" (id integer primary key autoincrement");
            for (Field field : columns(type)) {
                sql.append(", ").append(field.getName()).append(" text");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    static <T> List<T> query(Class<T> type, String limit) {
        List<T> list = new ArrayList<>();
        List<Field> fields = columns(type);
        try (Cursor cursor = database(type).query(table(type), null, null, null, null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                T item = type.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    field.set(item, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public static boolean save(Object model) {
        Class<?> type = model.getClass();
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(type)) {
                values.put(field.getName(), (String) field.get(model));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Each call inserts a new row and never sets the model's id, whereas LitePal updates a
        // model that has already been saved.
        return database(type).insert(table(type), null, values) != -1;
    }
}
