/*
 * Covers the launcher settings screen and the content provider the app exposes. The screen tests
 * tap preference switches and check three cases. With the phone connected, the watch asks the
 * phone and stores send_sos only when the phone answers. Without a phone, nothing is stored. In
 * shop demo mode, the switch writes directly. The provider test uses a ContentResolver as another
 * app would: it reads a pref and the contact rows, updates a pref with an observer watching,
 * inserts a contact and queries an unknown key.
 */
package com.samsung.android.watch.safety_assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The settings screen, the data provider as another app uses it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsProviderTest {
    /**
     * The provider's base URI; a pref key or the contact table name follows the slash.
     */
    private static final String PROVIDER = "content://com.samsung.android.watch.safety_assistance.common.data.DataContentProvider/";

    /**
     * Opens the launcher activity and drops the lines the opening recorded, so later changes()
     * calls hold only what the taps caused.
     */
    private static Host settings(Host host) {
        host.openActivity(new android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER));
        host.changes();
        return host;
    }

    @Test
    public void settingsShowTheSwitchesAndAskThePhone() {
        Host host = Setup.paired(false, false);
        // A phone message turns send_sos off first, so the tap below asks to turn it on.
        host.phoneSends("{\"msgid\":\"sos-sendsos-req\",\"requestid\":2,\"deviceid\":\"p\",\"sendsos\":false}");
        settings(host);
        host.tapPreference("pref_send_sos_on_off");
        List<String> asked = host.changes();
        // The tap shows a dialog telling the user to check the phone, and sends
        // sos-initializesendsos-req to it.
        assertTrue(asked.toString(), asked.stream().anyMatch(line -> line.contains("dialog: | Check your phone")));
        assertTrue(asked.toString(), asked.stream().anyMatch(line -> line.contains("\"msgid\":\"sos-initializesendsos-req\"")));
        host.waitSeconds(3);
        // Three seconds on, send_sos is still off: the tap by itself does not write the pref.
        assertFalse(DataManager.getPrefData(host.app, "send_sos", false));

        // the phone's answer writes the pref
        host.phoneSends("{\"msgid\":\"sos-sendsos-req\",\"requestid\":3,\"deviceid\":\"p\",\"sendsos\":true}");
        assertTrue(DataManager.getPrefData(host.app, "send_sos", false));

        // Fall detection is on after the restore, so this tap turns it off.
        host.tapPreference("pref_fall_detection_on_off");
        host.waitSeconds(3);
        assertFalse(DataManager.getPrefData(host.app, "fall_detection", true));
        // With no phone reply involved, fall_detection is now false and a sos-falldetection-req
        // carrying false has gone to the phone.
        assertTrue(host.changes().stream().anyMatch(line -> line.contains("\"msgid\":\"sos-falldetection-req\"") && line.contains("false")));
    }

    @Test
    public void withoutThePhoneNothingIsStored() {
        // A new Host leaves "phone-node" disconnected, so the tap cannot reach a phone.
        Host host = settings(new Host());
        host.tapPreference("pref_fall_detection_on_off");
        assertTrue(host.changes().stream().anyMatch(line -> line.contains("Could not connect to your phone.")));
        // With false as the default, this holds whether the key is unset or false.
        assertFalse(DataManager.getPrefData(host.app, "fall_detection", false));
    }

    @Test
    public void demoModeWritesDirectly() {
        Host host = new Host();
        // shopdemo set to 1 in secure settings puts the app in demo mode: the tap writes send_sos
        // directly and sets the global sos_send_with_key_on to 1.
        Settings.Secure.putInt(host.app.getContentResolver(), "shopdemo", 1);
        settings(host);
        host.tapPreference("pref_send_sos_on_off");
        assertTrue(DataManager.getPrefData(host.app, "send_sos", false));
        assertEquals(1, Settings.Global.getInt(host.app.getContentResolver(), "sos_send_with_key_on", 0));
    }

    @Test
    public void providerAnswersPrefsAndContacts() {
        Host host = Setup.paired(false, false);
        ContentResolver resolver = host.app.getContentResolver();
        // An array so the anonymous observer can change it; a captured local must be effectively
        // final.
        boolean[] notified = {false};
        resolver.registerContentObserver(Uri.parse(PROVIDER + "send_sos"), false,
                new android.database.ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        notified[0] = true;
                    }
                });

        // One row with one column, holding the stored emergency number +100.
        try (Cursor cursor = resolver.query(Uri.parse(PROVIDER + "emergency_number"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("+100", cursor.getString(0));
        }
        ContentValues values = new ContentValues();
        values.put("send_sos", false);
        // The update through the provider writes the pref and notifies observers of that URI; pump
        // lets the notification arrive.
        resolver.update(Uri.parse(PROVIDER + "send_sos"), values, null, null);
        host.pump();
        assertTrue(notified[0]);
        assertFalse(DataManager.getPrefData(host.app, "send_sos", true));

        try (Cursor cursor = resolver.query(Uri.parse(PROVIDER + "emergency_contact"), null, null, null, null)) {
            // One row per restored contact.
            assertEquals(2, cursor.getCount());
        }
        ContentValues contact = new ContentValues();
        contact.put("name", "Cy");
        contact.put("number", "+300");
        // insert returns a URI under emergency_contact/, and the contact list grows from 2 to 3.
        assertTrue(resolver.insert(Uri.parse(PROVIDER + "emergency_contact"), contact).toString().startsWith(PROVIDER + "emergency_contact/"));
        assertEquals(3, DataManager.getPrefData(host.app).size());

        // An unknown key gives null, not an empty cursor.
        assertNull(resolver.query(Uri.parse(PROVIDER + "no_such_key"), null, null, null, null));
    }
}
