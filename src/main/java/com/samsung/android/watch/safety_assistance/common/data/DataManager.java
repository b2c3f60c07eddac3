/*
 * Reads and writes the app's settings and emergency contacts through a content provider, building
 * each URI by appending a key to DatabaseHelper.CONTENT_AUTHORITY. The single-value setters put
 * one value under its key and call update. The getters query the key's URI and read the "value"
 * column of the first row, falling back to the caller's default when the key is null or no row
 * comes back. Emergency contacts use the "emergency_contact" key: a list is written with
 * bulkInsert and read back by column position. Two static observers watch "send_sos" and
 * "fall_detection" and call NotifyView.update, and each must be unregistered by key before another
 * can be registered for that key.
 */
package com.samsung.android.watch.safety_assistance.common.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.R;
import com.samsung.android.watch.safety_assistance.common.SamsungAnalyticsLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataManager {
    private final static String KEY = "key";
    /**
     * Observer for "send_sos". It stays non-null from registration until unregisterContentObserver
     * clears it, so repeated register calls do not add a second observer.
     */
    private static ContentObserver mSendSosObserver;
    private static ContentObserver mFallDetectionObserver;

    /**
     * For example, "send_sos" becomes CONTENT_AUTHORITY followed by "send_sos". A null key gives a
     * null URI, which the single-value getters and setters treat as a failure and return early.
     */
    private static Uri getUri(String key) {
        Uri uri = null;
        if(key != null) {
            uri = Uri.parse(DatabaseHelper.CONTENT_AUTHORITY + key);
        }
        return uri;
    }

    /**
     * Only the boolean setter calls this. The detail is "1" when value is true and "2" when it is
     * false. The two toggle keys share a screen id but use different event ids; any other key is
     * only logged as an error.
     */
    private static void sendSaLog(Context context, String key, boolean value) {
        final String ON = "1";
        final String OFF = "2";
        String detail = (value == true) ? ON : OFF;

        Map<String, String> extras = new HashMap<>();

        switch (key) {
            case "send_sos":
                extras.put(context.getResources().getString(R.string.key_det), detail);
                SamsungAnalyticsLogUtil.insertEvent(
                        R.string.screen_sos_request, R.string.event_sos_key, extras);
                break;
            case "fall_detection":
                extras.put(context.getResources().getString(R.string.key_det), detail);
                SamsungAnalyticsLogUtil.insertEvent(R.string.screen_sos_request, R.string.event_fd_key, extras);
                break;
            default:
                Logger.e("[ key : " + key + " ]");
                break;
        }

    }

    /**
     * The provider update runs first, then analytics for the two toggle keys, then the
     * global-setting mirror for "send_sos". A null key returns at the URI check, before any
     * key.equals call is reached.
     */
    public static void setPrefData(Context context, String key, boolean value) {
        Logger.i("[ key : " + key + " ] [ value : " + value + " ]");
        Uri uri = getUri(key);
        if (uri == null) {
            Logger.e("Failed: [ key : " + key + " ] [ value : " + value + " ]");
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(key, value);
        contentResolver.update(uri, contentValues, null, null);

        if(key.equals("send_sos") || key.equals("fall_detection")) {
            sendSaLog(context, key, value);
        }
        // Copies the toggle into the system-wide Settings.Global entry "sos_send_with_key_on" as 1
        // for true and 0 for false.
        if (key.equals("send_sos")) {
            Settings.Global.putInt(context.getContentResolver(),
                    "sos_send_with_key_on", (value) ? 1 : 0);
        }
    }

    /**
     * Follows the same update path as the boolean setter, but sends no analytics and writes no
     * global setting.
     */
    public static void setPrefData(Context context, String key, int value) {
        Logger.i("[ key : " + key + " ] [ value : " + value + " ]");
        Uri uri = getUri(key);
        if (uri == null) {
            Logger.e("Failed: [ key : " + key + " ] [ value : " + value + " ]");
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(key, value);
        contentResolver.update(uri, contentValues, null, null);
    }

    /**
     * Contact name, contact number and last sent location are logged at debug level, and every
     * other key is logged at info level; the update path is the same for all keys.
     */
    public static void setPrefData(Context context, String key, String value) {
        if (key.equals("emergency_name") || key.equals("emergency_number")
                || key.equals("last_sent_location")) {
            Logger.d("[ key : " + key + " ] [ value : " + value + " ]");
        } else {
            Logger.i("[ key : " + key + " ] [ value : " + value + " ]");
        }

        Uri uri = getUri(key);
        if (uri == null) {
            Logger.e("Failed: [ key : " + key + " ] [ value : " + value + " ]");
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(key, value);
        contentResolver.update(uri, contentValues, null, null);
    }

    /**
     * The stored integer is mapped to a boolean by sign. For example, 1 gives true and 0 gives
     * false. The cursor is closed on both the found and not-found paths.
     */
    public static boolean getPrefData(Context context, String key, boolean defaultValue) {
        Uri uri = getUri(key);
        if (uri == null) {
            Logger.e("[ key : " + key + " ]");
            return defaultValue;
        }

        Cursor cursor = context.getContentResolver()
                .query(uri, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            int value = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.close();
            return value > 0;
        }
        cursor.close();

        return defaultValue;
    }

    /**
     * Returns the stored integer unchanged. The default is used only when the URI is null or the
     * query returns no row.
     */
    public static int getPrefData(Context context, String key, int defaultValue) {
        Uri uri = getUri(key);
        if (uri == null) {
            Logger.e("[ key : " + key + " ]");
            return defaultValue;
        }
        Cursor cursor = context.getContentResolver()
                .query(uri, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            int value = cursor.getInt(cursor.getColumnIndex("value"));
            cursor.close();
            return value;
        }
        cursor.close();

        return defaultValue;
    }

    /**
     * Returns the first row's "value" as a string, which may itself be null if the stored column
     * is null. The default is returned only when there is no row.
     */
    public static String getPrefData(Context context, String key, String defaultValue) {
        Uri uri = getUri(key);
        if (uri == null) {
            Logger.e("[ key : " + key + " ]");
            return defaultValue;
        }
        Cursor cursor = context.getContentResolver()
                .query(uri, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            String value = cursor.getString(cursor.getColumnIndex("value"));
            cursor.close();
            return value;
        }
        cursor.close();

        return defaultValue;
    }

    /**
     * Looks up one contact by _id using a selection string built from the integer. For example,
     * searchId 3 gives "_id = 3". When no row matches, defaultValue is returned after its name and
     * number are logged, so the caller must pass a non-null default.
     */
    public static EmergencyContact getPrefData(Context context, int searchId, EmergencyContact defaultValue) {
        Logger.d("[ searchId:" + searchId + " ]");
        ContentResolver contentResolver = context.getContentResolver();
        String selection = DatabaseHelper.EmergencyContactColumns._ID + " = " + searchId;
        Cursor cursor = contentResolver.query(getUri("emergency_contact"), null,
                selection, null, null, null);
        if (cursor.moveToFirst()) {
            // Columns are read by position, following the table's column order _id, name, number.
            String name = cursor.getString(DataConstant.DB_EMERGENCY_CONTACT_COLUMNS_NAME);
            String number = cursor.getString(DataConstant.DB_EMERGENCY_CONTACT_COLUMNS_NUMBER);
            cursor.close();
            return new EmergencyContact(name, number);
        }
        cursor.close();

        Logger.d("[ default value ] [ name: " + defaultValue.getName()
                + " ] [ number : " + defaultValue.getNumber() + " ] ");
        return defaultValue;
    }

    /**
     * Each list entry becomes one ContentValues holding only name and number, leaving _id to the
     * table's autoincrement. All rows are sent in a single bulkInsert call, and an empty list
     * sends an empty array.
     */
    public static void setPrefData(Context context, ArrayList<EmergencyContact> contactList) {
        Logger.d("[ArrayList<EmergencyContact> [ count : " + contactList.size() + " ]");
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues[] values = new ContentValues[contactList.size()];
        for (int i = 0; i < contactList.size(); i++) {
            ContentValues emergencyContactValues = new ContentValues();
            emergencyContactValues.put(DatabaseHelper.EmergencyContactColumns.NAME, contactList.get(i).getName());
            emergencyContactValues.put(DatabaseHelper.EmergencyContactColumns.NUMBER, contactList.get(i).getNumber());
            values[i] = emergencyContactValues;
        }
        contentResolver.bulkInsert(getUri("emergency_contact"), values);
    }

    /**
     * Registers at most one observer per toggle key; any other key does nothing. The Handler is
     * created on the calling thread, so that thread needs a Looper. The NotifyView captured by the
     * first registration is the one notified, and later calls with a different NotifyView are
     * ignored until the key is unregistered.
     */
    public static void registerContentObserver(Context context, String key,
                                               final NotifyView notifyEvent) {
        Logger.d("" + key);

        if (key.equals("send_sos")) {
            if (mSendSosObserver == null) {
                mSendSosObserver = new ContentObserver(new Handler()) {
                    @Override
                    public void onChange(boolean selfChange) {
                        super.onChange(selfChange);
                        Logger.HIT();
                        notifyEvent.update(DataConstant.SettingIndex.SEND_SOS);
                    }
                };
                // notifyForDescendants is false, so only change notifications on this exact key
                // URI reach the observer.
                context.getContentResolver().registerContentObserver(getUri(key), false, mSendSosObserver);
            }
        } else if (key.equals("fall_detection")) {
            if (mFallDetectionObserver == null) {
                mFallDetectionObserver = new ContentObserver(new Handler()) {
                    @Override
                    public void onChange(boolean selfChange) {
                        super.onChange(selfChange);
                        Logger.HIT();
                        notifyEvent.update(DataConstant.SettingIndex.FALL_DETECTION);
                    }
                };
                context.getContentResolver().registerContentObserver(getUri(key), false,
                        mFallDetectionObserver);
            }
        }
    }

    /**
     * Clearing the static field after unregistering lets a later registerContentObserver call
     * create a new observer with a new NotifyView.
     */
    public static void unregisterContentObserver(Context context, String key) {
        Logger.HIT();
        switch (key) {
            case "send_sos":
                context.getContentResolver().unregisterContentObserver(mSendSosObserver);
                mSendSosObserver = null;
                break;

            case "fall_detection":
                context.getContentResolver().unregisterContentObserver(mFallDetectionObserver);
                mFallDetectionObserver = null;
                break;
            default:
                Logger.e("invalid key type: " + key);
                break;
        }
    }

    /**
     * Reads every contact row in the order the provider returns them, taking name and number by
     * column position. A null cursor yields an empty list.
     */
    public static ArrayList<EmergencyContact> getPrefData(Context context) {
        Logger.HIT();
        ArrayList<EmergencyContact> emergencyContacts = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(getUri("emergency_contact"), null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(DataConstant.DB_EMERGENCY_CONTACT_COLUMNS_NAME);
                String number = cursor.getString(DataConstant.DB_EMERGENCY_CONTACT_COLUMNS_NUMBER);
                emergencyContacts.add(new EmergencyContact(name, number));
            }
            cursor.close();
        } else {
            Logger.i("cursor is empty");
        }

        Logger.d("[ emergency contact count : " + emergencyContacts.size() + " ]");
        return emergencyContacts;
    }
}
