/*
 * Singleton SQLite helper for one table, EmergencyContact, with an autoincrement _id plus name and
 * number text columns. getInstance builds the helper from the first caller's context, and the
 * constructor opens readable and writable handles at once, so the first call creates the database
 * and runs onCreate when the file is new. Reads go through mReadDatabase and writes through
 * mWriteDatabase, always against this one table. insertAll replaces the table's contents rather
 * than appending, and CONTENT_AUTHORITY is the prefix DataManager builds its URIs from.
 */
package com.samsung.android.watch.safety_assistance.common.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

import com.samsung.android.watch.safety_assistance.common.Logger;

/**
 * Database Manager class using SQLiteDatabase
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "EmergencyContact.db";
    public static final String AUTHORITY = "com.samsung.android.watch.safety_assistance.common.data.DataContentProvider";
    /**
     * The trailing slash lets DataManager append a key directly to form a full URI.
     */
    public static final String CONTENT_AUTHORITY = "content://" + DatabaseHelper.AUTHORITY
            + "/";

    public static final String EMERGENCY_CONTACT_TABLE = "EmergencyContact";

    SQLiteDatabase mReadDatabase;
    SQLiteDatabase mWriteDatabase;
    private Context mContext = null;

    private static DatabaseHelper mDbManager;

    private static final String CREATE_EMERGENCY_CONTACT_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS " + EMERGENCY_CONTACT_TABLE + "("
                    + EmergencyContactColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + EmergencyContactColumns.NAME + " TEXT, "
                    + EmergencyContactColumns.NUMBER + " TEXT );";


    /**
     * Opening both handles here means the table exists before any query, insert, update or delete
     * method uses them.
     */
    private DatabaseHelper(Context context, String name,
                           SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        mContext = context;
        mReadDatabase = getReadableDatabase();
        mWriteDatabase = getWritableDatabase();
    }

    /**
     * Later calls return the first instance and ignore their context argument. The schema version
     * is fixed at 1.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (mDbManager == null) {
            mDbManager = new DatabaseHelper(context, DATABASE_NAME, null, 1);
        }
        return mDbManager;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.d("creating table");
        db.execSQL(CREATE_EMERGENCY_CONTACT_TABLE_SQL);
    }

    /**
     * Only drops the table and does not recreate it. Because the version passed in getInstance is
     * 1, this runs only if that number is raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.d("update table");
        deleteDbTable(db);
    }

    public long insert(ContentValues values) {
        return mWriteDatabase.insert(EMERGENCY_CONTACT_TABLE, null, values);
    }

    /**
     * The table is dropped and recreated outside the transaction, then every row is inserted
     * inside one transaction. The return value is the input length, not the number of rows that
     * succeeded; an empty array leaves an empty table and returns 0.
     */
    public int insertAll(ContentValues[] contentValues) {
        deleteDbTable(mWriteDatabase);
        mWriteDatabase.execSQL(CREATE_EMERGENCY_CONTACT_TABLE_SQL);

        mWriteDatabase.beginTransaction();
        for (ContentValues values : contentValues) {
            mWriteDatabase.insert(EMERGENCY_CONTACT_TABLE, null, values);
        }
        mWriteDatabase.setTransactionSuccessful();
        mWriteDatabase.endTransaction();

        return contentValues.length;
    }

    /**
     * The uri argument is not used, so every query reads the contact table with the given
     * projection, selection and ordering.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String groupBy, String having, String sortOrder) {
        return mReadDatabase.query(EMERGENCY_CONTACT_TABLE, projection,
                selection, selectionArgs, groupBy, having, sortOrder);
    }

    public int update(ContentValues contentValues, String whereClause, String[] whereArgs) {
        return mWriteDatabase.update(EMERGENCY_CONTACT_TABLE, contentValues, whereClause, whereArgs);
    }

    public int delete(String whereClause, String[] whereArgs) {
        return mWriteDatabase.delete(EMERGENCY_CONTACT_TABLE, whereClause, whereArgs);
    }

    /**
     * IF EXISTS keeps the statement from failing when the table is already absent, for example
     * when onUpgrade runs after a previous drop.
     */
    private void deleteDbTable(SQLiteDatabase db) {
        Logger.HIT();
        db.execSQL("DROP TABLE IF EXISTS " + EMERGENCY_CONTACT_TABLE + ";");
    }


    /**
     * _ID comes from BaseColumns as "_id", the autoincrement primary key that DataManager filters
     * on when looking up a contact.
     */
    public static class EmergencyContactColumns implements BaseColumns {
        public static final String NAME = "name";
        public static final String NUMBER = "number";
    }


}
