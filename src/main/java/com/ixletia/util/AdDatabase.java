/*
 * Keeps AdItems in SQLite through one shared helper. getInstance hands it out bound to the
 * application, query turns the rows of a raw SELECT into AdItems column by column, and update and
 * save write the same field set built by values. values never includes isInstallState or
 * adFilesize, so an insert leaves both at their column defaults and an update leaves them as they
 * were.
 */
package com.ixletia.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixletia.ad.AdItem;
import com.ixletia.app.glApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The local ad table (adtable in ad.db, opened through the application context). One row per ad
 * id: ad is the AdItem tag, adPoint its point, adPackage its package; adFilesize stays 0 (no
 * AdItem field carries a size); isInstallState is 'noInstall' until the app marks it 'installed'.
 * imageUrls are kept as one text, the urls joined by newlines. save inserts a new id and updates
 * the ad's fields of a known one, keeping its install state.
 */
public class AdDatabase extends SQLiteOpenHelper {

    /**
     * One shared helper. getInstance replaces it only when there is none yet or the context it
     * holds is a different object.
     */
    private static AdDatabase instance;
    private final Context context;

    private AdDatabase(Context context) {
        // Schema version 1. onUpgrade does nothing, so a schema change needs both a new version
        // and code there.
        super(context, "ad.db", null, 1);
        this.context = context;
    }

    public static synchronized AdDatabase getInstance() {
        Context app = glApplication.getInstance();
        if (instance == null || instance.context != app) {
            instance = new AdDatabase(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id primary key keeps one row per ad, which save relies on.
        db.execSQL("create table adtable (id text primary key, ad text, adName text, adPoint integer,"
                + " downloaded integer, hour text, adPackage text, imageUrl text, imageUrls text,"
                + " description text, channel text, note text, adExtra text, ratio real,"
                + " adFilesize integer default 0, isInstallState text default 'noInstall')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The sql must return every column read below, e.g. "select * from adtable"; a missing column
     * makes getColumnIndexOrThrow throw. The text runs as given, with no bound arguments.
     */
    public List<AdItem> query(String sql) {
        List<AdItem> buf = new ArrayList<AdItem>();
        Cursor c = getReadableDatabase().rawQuery(sql, null);
        try {
            while (c.moveToNext()) {
                AdItem item = new AdItem();
                item.setAdId(c.getString(c.getColumnIndexOrThrow("id")));
                item.setAdTag(c.getString(c.getColumnIndexOrThrow("ad")));
                item.setAdName(c.getString(c.getColumnIndexOrThrow("adName")));
                item.setPoint(c.getInt(c.getColumnIndexOrThrow("adPoint")));
                item.setDownloaded(c.getInt(c.getColumnIndexOrThrow("downloaded")));
                item.setHour(c.getString(c.getColumnIndexOrThrow("hour")));
                item.setPackageName(c.getString(c.getColumnIndexOrThrow("adPackage")));
                item.setImageUrl(c.getString(c.getColumnIndexOrThrow("imageUrl")));
                String urls = c.getString(c.getColumnIndexOrThrow("imageUrls"));
                // The empty check is needed because "".split("\n") gives one empty string, not an
                // empty array.
                item.setImageUrls(urls == null || urls.length() == 0 ? new String[0] : urls.split("\n"));
                item.setDescription(c.getString(c.getColumnIndexOrThrow("description")));
                item.setChannel(c.getString(c.getColumnIndexOrThrow("channel")));
                item.setNote(c.getString(c.getColumnIndexOrThrow("note")));
                item.setAdExtra(c.getString(c.getColumnIndexOrThrow("adExtra")));
                item.setRatio(c.getFloat(c.getColumnIndexOrThrow("ratio")));
                buf.add(item);
            }
        } finally {
            // The cursor is closed even when a column lookup throws.
            c.close();
        }
        return buf;
    }

    public void update(AdItem item) {
        // Unlike save, this changes nothing when no row has the ad's id.
        getWritableDatabase().update("adtable", values(item), "id = ?", new String[] { item.getAdId() });
    }

    public void save(AdItem item) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = values(item);
        // Updates first and inserts only when no row changed. id is added only for the insert,
        // since the where clause already fixes it for the update.
        if (db.update("adtable", values, "id = ?", new String[] { item.getAdId() }) == 0) {
            values.put("id", item.getAdId());
            db.insert("adtable", null, values);
        }
    }

    private static ContentValues values(AdItem item) {
        ContentValues values = new ContentValues();
        values.put("ad", item.getAdTag());
        values.put("adName", item.getAdName());
        values.put("adPoint", item.getPoint());
        values.put("downloaded", item.getDownloaded());
        values.put("hour", item.getHour());
        values.put("adPackage", item.getPackageName());
        values.put("imageUrl", item.getImageUrl());
        String[] urls = item.getImageUrls();
        // Example: ["a", "b"] is stored as "a\nb". A null array is stored as "", which query reads
        // back as an empty array.
        values.put("imageUrls", urls == null ? "" : android.text.TextUtils.join("\n", urls));
        values.put("description", item.getDescription());
        values.put("channel", item.getChannel());
        values.put("note", item.getNote());
        values.put("adExtra", item.getAdExtra());
        values.put("ratio", item.getRatio());
        return values;
    }
}
