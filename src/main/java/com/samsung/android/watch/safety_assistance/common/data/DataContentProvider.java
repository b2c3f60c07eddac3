/*
 * Exposes the safety settings and emergency contacts through a ContentProvider whose URIs carry
 * one path segment naming the data. MATCHER maps each segment to a type code: preference types are
 * kept in one static SharedPreferences file, and the contact type goes to DatabaseHelper. For
 * preference types, insert only reads, returning the stored value (or the caller's default) as a
 * query parameter on the URI; update writes, and query returns a one-column cursor. Both stores
 * are set up in onCreate, which must run before any other call. Updates to the two notify-type
 * keys also signal content observers.
 */
package com.samsung.android.watch.safety_assistance.common.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.samsung.android.watch.safety_assistance.common.Logger;

import java.util.List;

public class DataContentProvider extends ContentProvider {
    /**
     * DEF_VALUE carries the default that insert uses when reading a preference; VALUE names both
     * the cursor column and the query parameter that insert appends to its result.
     */
    public static class PreferenceColumns {
        public static final String VALUE = "value";
        public static final String DEF_VALUE = "default_value";
    }

    /**
     * The codes run from 1 to 5 without gaps, and query's range check depends on that, so a new
     * code outside 1..5 would be rejected there.
     */
    private static final int INT_TYPE = 1;
    private static final int BOOLEAN_TYPE = 2;
    private static final int EMG_CONTACT_TYPE = 3;
    private static final int STRING_TYPE = 4;
    private static final int BOOLEAN_NOTIFY_TYPE = 5;

    /**
     * URIs that match nothing give UriMatcher.NO_MATCH (-1), which every switch below sends to its
     * error branch.
     */
    static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.DB_EMERGENCY_CONTACT, EMG_CONTACT_TYPE);

        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_EMERGENCY_NAME, STRING_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_EMERGENCY_NUMBER, STRING_TYPE);
        // The send_sos and fall_detection switches use the notify type, so their updates also
        // signal observers of the URI.
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_SEND_SOS, BOOLEAN_NOTIFY_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_SEND_SOS_MAKE_SOS_CALL, BOOLEAN_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_COUNTDOWN_TIMER_BEFORE_SOS, BOOLEAN_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_FALL_DETECTION, BOOLEAN_NOTIFY_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_FALL_DETECTION_MAKE_SOS_CALL, BOOLEAN_TYPE);

        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_AGREEMENT, BOOLEAN_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_AGREEMENT_SENDSOS, BOOLEAN_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_AGREEMENT_FALL_DETECTION, BOOLEAN_TYPE);

        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_APP_STATE, INT_TYPE);

        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_LAST_SENT_LOCATION, STRING_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_RESTORE_LOCATION, BOOLEAN_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_RESTORE_LOCATION_NETWORK_PROVIDER, BOOLEAN_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_RESTORE_MODEM, BOOLEAN_TYPE);

        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_RESTORE_CELL_ON, INT_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_RESTORE_CELL_AUTO_SETTING, INT_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_RESTORE_ENABLE_CELLULAR_ON_BOOT, INT_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_SOURCE_NODE_ID, STRING_TYPE);

        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_FALL_DETECTION_IS_CONFIRM, BOOLEAN_TYPE);
        MATCHER.addURI("com.samsung.android.watch.safety_assistance.common.data.DataContentProvider", DataConstant.PREF_BATTERY_MESSAGE_SENT_STATE, INT_TYPE);
    }

    /**
     * Static, so every provider instance shares one preferences handle, created once in
     * initSharedPrefHandle.
     */
    private static SharedPreferences mSharedPref;
    public DatabaseHelper mDbManager = null;

    private @interface DataType {
    }

    @Override
    public boolean onCreate() {
        Logger.HIT();

        // Both stores are set up here before returning true; every other method assumes they
        // exist.
        mDbManager = DatabaseHelper.getInstance(getContext());
        initSharedPrefHandle();
        return true;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // Ignores the URI and passes every row to the contact database, returning DatabaseHelper's
        // count.
        return mDbManager.insertAll(values);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Logger.HIT();

        // For preference types this returns a read and writes nothing.
        int id = MATCHER.match(uri);
        Logger.d("uri: " + uri.toString() + ", id: " + id);

        Uri resultUri = null;
        switch (id) {
            case INT_TYPE: {
                List<String> segments = uri.getPathSegments();
                Uri.Builder newBuilder = Uri.parse(uri.toString()).buildUpon();
                // The values must hold DEF_VALUE as an integer, or intValue() throws a
                // NullPointerException. Example: stored 3 under restore_cell_on gives
                // .../restore_cell_on?value=3.
                newBuilder.appendQueryParameter(PreferenceColumns.VALUE,
                        String.valueOf(getPreference(segments.get(0), values.getAsInteger(PreferenceColumns.DEF_VALUE).intValue())));

                resultUri = newBuilder.build();
                break;
            }
            case BOOLEAN_TYPE:
            case BOOLEAN_NOTIFY_TYPE: {
                List<String> segments = uri.getPathSegments();
                Uri.Builder newBuilder = Uri.parse(uri.toString()).buildUpon();
                newBuilder.appendQueryParameter(PreferenceColumns.VALUE,
                        String.valueOf(getPreference(segments.get(0), values.getAsBoolean(PreferenceColumns.DEF_VALUE).booleanValue())));

                resultUri = newBuilder.build();
                break;
            }
            case EMG_CONTACT_TYPE:
                // Example: a new contact row with ID 7 gives .../emergency_contact/7.
                long returnID = mDbManager.insert(values);
                resultUri = ContentUris.withAppendedId(uri, returnID);
                Logger.d("resultUri : " + resultUri);
                break;
            case STRING_TYPE: {
                List<String> segments = uri.getPathSegments();
                Uri.Builder newBuilder = Uri.parse(uri.toString()).buildUpon();
                newBuilder.appendQueryParameter(PreferenceColumns.VALUE,
                        String.valueOf(getPreference(segments.get(0), values.getAsString(PreferenceColumns.DEF_VALUE))));

                resultUri = newBuilder.build();
                break;
            }
            default:
                Logger.e("invalid id [ " + id + " ]");
                // An unmatched URI is returned unchanged, so callers can't tell a failure from the
                // result URI alone.
                resultUri = uri;
                break;
        }

        return resultUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Logger.HIT();

        int id = MATCHER.match(uri);
        Logger.d("uri: " + uri.toString() + ", id: " + id);

        int resultCount = 0;
        switch (id) {
            case BOOLEAN_TYPE: {
                String key = uri.getPathSegments().get(0);
                setPrefData(key, values.getAsBoolean(key).booleanValue());
                break;
            }
            case INT_TYPE: {
                String key = uri.getPathSegments().get(0);
                setPrefData(key, values.getAsInteger(key).intValue());
                break;
            }
            case EMG_CONTACT_TYPE: {
                resultCount = mDbManager.update(values, selection, selectionArgs);
                break;
            }
            case STRING_TYPE: {
                String key = uri.getPathSegments().get(0);
                setPrefData(key, values.getAsString(key));
                break;
            }
            case BOOLEAN_NOTIFY_TYPE: {
                String key = uri.getPathSegments().get(0);
                setPrefData(key, values.getAsBoolean(key).booleanValue());
                // The notification goes out after commit has written the value, so observers that
                // query read the new value.
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }
            default:
                Logger.e("invalid id [ " + id + " ]");
                break;
        }
        return resultCount;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is ever deleted; the call always reports 0 rows.
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        Logger.HIT();

        int id = MATCHER.match(uri);
        Logger.d("uri: " + uri.toString() + ", id: " + id);

        // Rejects NO_MATCH (-1) along with any unregistered code.
        if (id < INT_TYPE || id > BOOLEAN_NOTIFY_TYPE) {
            //Invalid id
            Logger.e("invalid id :" + id);
            return null;
        }

        if (id == DataContentProvider.EMG_CONTACT_TYPE) {
            return mDbManager.query(uri, projection, selection, selectionArgs, null, null, sortOrder);
        }

        String key = uri.getPathSegments().get(0);
        // One column named VALUE, sized for the single row returned.
        MatrixCursor cursor = new MatrixCursor(new String[]{PreferenceColumns.VALUE}, 1);

        // A key never written returns an empty cursor rather than null, so callers must check for
        // a row.
        if (!hasPreference(key)) {
            Logger.e("key (" + key + ")does not exist");
            return cursor;
        }

        if (id == BOOLEAN_TYPE || id == BOOLEAN_NOTIFY_TYPE) {
            // Booleans are reported as 1 or 0 because the cursor row is built from an int.
            int value = (getPreference(key, false)) ? 1 : 0;
            cursor.addRow(new Object[]{value});
        } else if (id == INT_TYPE) {
            cursor.addRow(new Object[]{getPreference(key, 0)});
        } else if (id == STRING_TYPE) {
            cursor.addRow(new Object[]{getPreference(key, null)});
        }

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private boolean hasPreference(String key) {
        return mSharedPref.contains(key);
    }

    private void initSharedPrefHandle() {
        // Only the first provider instance creates the handle; the application context keeps it
        // independent of any single component.
        if (mSharedPref == null) {
            mSharedPref = getContext().getApplicationContext().getSharedPreferences(
                    DataConstant.PREF_SAFETY_ASSISTANCE, Context.MODE_PRIVATE);
        }
    }

    private void setPrefData(String key, boolean value) {
        if (null != mSharedPref) {
            SharedPreferences.Editor editor = mSharedPref.edit();
            editor.putBoolean(key, value);
            // commit writes synchronously, so a query issued right after update sees the new
            // value.
            editor.commit();
        }
    }

    private void setPrefData(String key, int value) {
        if (null != mSharedPref) {
            SharedPreferences.Editor editor = mSharedPref.edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }

    private void setPrefData(String key, String value) {
        if (null != mSharedPref) {
            SharedPreferences.Editor editor = mSharedPref.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * Each getter falls back to the default when no handle exists. SharedPreferences throws
     * ClassCastException if the key was stored with another type, so the URI type registered for a
     * key must match the stored type.
     */
    private boolean getPreference(String name, boolean defaultValue) {
        if (null != mSharedPref) {
            return mSharedPref.getBoolean(name, defaultValue);
        }

        return defaultValue;
    }

    private int getPreference(String name, int defaultValue) {
        if (null != mSharedPref) {
            return mSharedPref.getInt(name, defaultValue);
        }

        return defaultValue;
    }

    private String getPreference(String name, String defaultValue) {
        if (null != mSharedPref) {
            return mSharedPref.getString(name, defaultValue);
        }

        return defaultValue;
    }
}
