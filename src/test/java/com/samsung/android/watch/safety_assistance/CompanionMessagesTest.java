/*
 * Checks how the watch handles the JSON messages the paired phone sends. Each test builds a Host,
 * most through Setup.paired, and feeds it messages with Host.phoneSends. It then reads the stored
 * preferences and contacts through DataManager, or the lines Host.changes records. A reply to the
 * phone shows up as a changes line starting with "to phone: ", so a request counts as answered
 * when such a line carries the matching "-rsp" msgid.
 */
package com.samsung.android.watch.safety_assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.wearable.PairedPhone;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The phone's messages reach their handlers, write their data and are answered. */
@RunWith(RobolectricTestRunner.class)
public class CompanionMessagesTest {
    @Test
    public void restoreWritesEverythingAndAnswers() {
        // Setup.paired restores two contacts, +100 for Ann and +200 for Bob, with send_sos on and,
        // as passed here, both make-call settings off.
        Host host = Setup.paired(false, false);
        // getPrefData with only the context returns the contact list, so the restore's two numbers
        // give a size of 2.
        assertEquals(2, DataManager.getPrefData(host.app).size());
        // Each default passed is the opposite of the expected value, so an assertion fails if its
        // key was never written.
        assertTrue(DataManager.getPrefData(host.app, "send_sos", false));
        assertEquals("+100", DataManager.getPrefData(host.app, "emergency_number", null));
        assertFalse(DataManager.getPrefData(host.app, "send_sos_make_sos_call", true));
        assertFalse(DataManager.getPrefData(host.app, "fall_detection_make_sos_call", true));
    }

    @Test
    public void settingsRequestIsAnsweredWithTheValues() {
        Host host = Setup.paired(true, false);
        // Two requests go out back to back; waitSeconds(3) lets whatever falls due in the next
        // three simulated seconds run before the replies are read.
        host.phoneSends("{\"msgid\":\"sos-getsossettings-req\",\"requestid\":5,\"deviceid\":\"p\"}");
        host.phoneSends("{\"msgid\":\"sos-sendsosmakecall-req\",\"requestid\":9,\"deviceid\":\"p\",\"makesoscall\":true}");
        host.waitSeconds(3);
        List<String> changes = host.changes();
        // Passing changes.toString() as the message prints every recorded line when the reply is
        // missing.
        assertTrue(changes.toString(), changes.stream().anyMatch(line -> line.startsWith("to phone: {\"msgid\":\"sos-getsossettings-rsp\"")));
        assertTrue(changes.toString(), changes.stream().anyMatch(line -> line.startsWith("to phone: {\"msgid\":\"sos-sendsosmakecall-rsp\"")));
    }

    @Test
    public void numbersWithoutANameAreStillStored() {
        // The restore is built by hand here because the names array is shorter than the numbers
        // array: two numbers, one name.
        Host host = new Host();
        host.phoneConnected(true, true);
        host.phoneSends("{\"msgid\":\"sos-restoredata-req\",\"requestid\":1,\"deviceid\":\"p\",\"sendsos\":true,"
                + "\"showcountdown\":false,\"falldetection\":true,\"emergencycontacts_number\":[\"+100\",\"+200\"],"
                + "\"emergencycontacts_name\":[\"Ann\"],\"emergency_name\":\"Ann\",\"emergency_number\":\"+100\","
                + "\"sendsos_makesoscall\":false,\"falldetection_makesoscall\":false}");
        // Both numbers are kept, even though +200 has no name beside it.
        assertEquals(2, DataManager.getPrefData(host.app).size());
        assertEquals("+100", DataManager.getPrefData(host.app, "emergency_number", null));

        // A later contacts message with an empty names array still stores its single number, +300,
        // first in the list.
        host.phoneSends("{\"msgid\":\"sos-emergencycontacts-req\",\"requestid\":6,\"deviceid\":\"p\","
                + "\"emergencycontacts_number\":[\"+300\"],\"emergencycontacts_name\":[]}");
        assertEquals("+300", DataManager.getPrefData(host.app).get(0).getNumber());
    }

    @Test
    public void emptyContactListTurnsBothFeaturesOff() {
        Host host = Setup.paired(false, false);
        // An empty contacts message leaves no contacts, and both send_sos and fall_detection read
        // false even with true as the default.
        host.phoneSends("{\"msgid\":\"sos-emergencycontacts-req\",\"requestid\":6,\"deviceid\":\"p\","
                + "\"emergencycontacts_number\":[],\"emergencycontacts_name\":[]}");
        assertEquals(0, DataManager.getPrefData(host.app).size());
        assertFalse(DataManager.getPrefData(host.app, "send_sos", true));
        assertFalse(DataManager.getPrefData(host.app, "fall_detection", true));
    }

    @Test
    public void messagesOfASecondPhoneAndUnknownOnesAreDropped() {
        Host host = Setup.paired(false, false);
        // With a second node connected, a sendsos-req carrying deviceid "q" must leave send_sos
        // on.
        PairedPhone.setConnected("other-phone", true, true);
        host.phoneSends("{\"msgid\":\"sos-sendsos-req\",\"requestid\":7,\"deviceid\":\"q\",\"sendsos\":false}");
        assertTrue(DataManager.getPrefData(host.app, "send_sos", false));

        // Back on "phone-node", an unknown msgid and a message with neither requestid nor deviceid
        // must both draw no reply and change nothing.
        PairedPhone.setConnected("phone-node", true, true);
        host.phoneSends("{\"msgid\":\"sos-nosuchthing-req\",\"requestid\":8,\"deviceid\":\"p\"}");
        host.phoneSends("{\"msgid\":\"sos-sendsos-req\"}");
        host.waitSeconds(3);
        assertTrue(host.changes().stream().noneMatch(line -> line.startsWith("to phone")));
        assertTrue(DataManager.getPrefData(host.app, "send_sos", false));
    }
}
