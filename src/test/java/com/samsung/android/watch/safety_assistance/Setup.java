/*
 * Builds a Host whose watch holds the settings a phone restores after pairing. The phone is
 * connected and nearby and sends one sos-restoredata-req with send_sos and fall detection on, the
 * contacts Ann +100 and Bob +200, and the two flags the caller picks.
 */
package com.samsung.android.watch.safety_assistance;

import com.samsung.android.watch.safety_assistance.host.Host;

/** The phone restores the watch's settings, as after pairing. */
final class Setup {
    /**
     * Numbers and names are parallel arrays: the name at each index belongs to the number at the
     * same index.
     */
    static final String CONTACTS = "\"emergencycontacts_number\":[\"+100\",\"+200\"],\"emergencycontacts_name\":[\"Ann\",\"Bob\"]";

    /**
     * countdown sets showcountdown; makeCall sets both sendsos_makesoscall and
     * falldetection_makesoscall.
     */
    static Host paired(boolean countdown, boolean makeCall) {
        Host host = new Host();
        host.phoneConnected(true, true);
        host.phoneSends("{\"msgid\":\"sos-restoredata-req\",\"requestid\":1,\"deviceid\":\"p\",\"sendsos\":true,"
                + "\"showcountdown\":" + countdown + ",\"falldetection\":true," + CONTACTS + ","
                + "\"emergency_name\":\"Ann\",\"emergency_number\":\"+100\","
                + "\"sendsos_makesoscall\":" + makeCall + ",\"falldetection_makesoscall\":" + makeCall + "}");
        // Drops the restore's lines, so each test sees only what it caused.
        host.changes();
        return host;
    }

    private Setup() {
    }
}
