/*
 * query answers the URI's last path segment from values setValue stored, as a one-row cursor in
 * column value, or null when unset.
 */
package com.samsung.android.wcs.extension.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the companion-info provider of the watch's manager app (another app, authority
 * CompanionInfoConstants.AUTHORITY): serves, at content://authority/key, the values that the one
 * who plays the host sets.
 */
public class CompanionInfoProvider extends ContentProvider {
    private static final Map<String, String> sValues = new ConcurrentHashMap<>();

    public static void setValue(String key, String value) {
        sValues.put(key, value);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String value = sValues.get(uri.getLastPathSegment());
        if (value == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
        cursor.addRow(new Object[] {value});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
