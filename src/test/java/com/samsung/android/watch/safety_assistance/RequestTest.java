/*
 * Drives a full SOS request from the trigger intent with extra "confirm" 1. The test then plays
 * the phone's replies, GPS fixes, battery levels and elapsed time through Host, and asserts on the
 * messages, SMS, calls and notifications recorded. Two routes are covered. Through the connected
 * phone, the phone answers a sos-requestsendmessage-req with message keys and then reports each
 * key's result. With the phone disconnected, the request goes by the watch's own SMS. The reply
 * helpers use "$requestid", which Host fills with the id of the last request the phone got, so
 * they only work after a trigger.
 */
package com.samsung.android.watch.safety_assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.samsung.android.watch.safety_assistance.host.Host;
import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;
import com.samsung.android.watch.safety_assistance.service.send.SendingStatus;
import com.samsung.android.watch.safety_assistance.service.send.storage.RequestStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The request through the phone, the request by the watch's own SMS, the call. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private static final String TRIGGER = "com.samsung.android.watch.safety_assistance.action.SAFETY_MESSAGE_TRIGGER";

    /**
     * Keeps, in order, the lines of a changes() list that start with prefix; "to phone" or "call
     * placed" isolates one kind of output.
     */
    private static List<String> matching(List<String> changes, String prefix) {
        return changes.stream().filter(line -> line.startsWith(prefix)).collect(Collectors.toList());
    }

    /**
     * The phone's success reply to the message request, listing the keys it assigned; keys is the
     * inside of a JSON array, such as "\"k1\",\"k2\"".
     */
    private static void phoneAnswers(Host host, String keys) {
        host.phoneSends("{\"msgid\":\"sos-requestsendmessage-rsp\",\"requestid\":$requestid,\"deviceid\":\"p\",\"result\":\"success\",\"messagekeylist\":[" + keys + "]}");
    }

    /**
     * The phone's report on one message key; the tests pass "success" or "failure" as result.
     */
    private static void phoneReports(Host host, String key, String result) {
        host.phoneSends("{\"msgid\":\"sos-resultsentmessage-req\",\"requestid\":$requestid,\"deviceid\":\"p\",\"messagekey\":\"" + key + "\",\"result\":\"" + result + "\"}");
    }

    @Test
    public void requestThroughThePhoneSharesTheLocationAndMoves() {
        // makeCall is true, so the request also places a call to the first contact.
        Host host = Setup.paired(false, true);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        List<String> changes = host.changes();
        assertTrue(changes.toString(), changes.contains("notification: \"SOS\"; \"Sending SOS message to 2 contacts\" [Stop]; "));
        assertTrue(matching(changes, "to phone").get(0).contains("\"textmessage\":\"I need help. This is an SOS message from my watch.\",\"addresslist\":[\"+100\",\"+200\"]"));
        // With the phone connected and nearby, the call goes through the phone's HFP client
        // account that Host registers.
        assertEquals(Arrays.asList("call placed: +100 via com.samsung.android.clientconnection.hfp.HfpClientConnectionService"),
                matching(changes, "call placed"));

        // Once the phone accepts both keys and reports k1 sent, the notification names Ann and
        // counts the second contact as "1 other".
        phoneAnswers(host, "\"k1\",\"k2\"");
        phoneReports(host, "k1", "success");
        assertTrue(host.changes().stream().anyMatch(line -> line.contains("SOS message sent to Ann and 1 other")));

        // The address is set before the fix, so the lookup that follows the fix finds this line.
        host.address("1-9-1 Marunouchi, Chiyoda City, Tokyo");
        host.gps(37.5665, 126.978);
        // The first message after a fix carries the coordinates to six decimals: 37.5665 becomes
        // 37.566500.
        assertTrue(matching(host.changes(), "to phone").get(0).contains("maps?f=q&q=37.566500,126.978000"));
        // A minute later the looked-up address goes to the phone as its own text, and the
        // notification turns to location sharing.
        host.waitSeconds(60);
        List<String> shared = host.changes();
        assertTrue(shared.toString(), matching(shared, "to phone").get(0).contains("\"textmessage\":\"1-9-1 Marunouchi, Chiyoda City, Tokyo\""));
        assertTrue(shared.stream().anyMatch(line -> line.contains("Sharing location with Ann and 1 other")));
        assertTrue("the address lookup's thread ends with it",
                Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread.getName().equals("Send3rdMessageJob")));

        // sharing began about 5 s after the fix (5 s delay, then the address), so the 15-minute
        // tick comes at about 905 s; each tick registers the battery alert and asks
        // for a fix, which must come within the 30 s GPS-only window
        host.battery(14);
        // The fix came 60 s before this point, so 850 s more puts the clock at about 910 s after
        // it, just past the tick at about 905 s and inside its 30 s window.
        host.waitSeconds(14 * 60 + 10);
        host.gps(37.5675, 126.978);
        String sent = matching(host.changes(), "to phone").toString();
        assertTrue(sent, sent.contains("My watch battery is at 14%."));
        // From 37.5665 to 37.5675 is 0.001 degree of latitude, about 111 m, so the move is
        // reported.
        assertTrue(sent, sent.contains("I have moved. My location: http:\\/\\/maps.google.com\\/maps?f=q&q=37.567500,126.978000"));

        // next tick: 15 % was told once, and a move of about 33 m is under 50 m
        host.waitSeconds(15 * 60);
        host.gps(37.5678, 126.978);
        assertTrue(matching(host.changes(), "to phone").isEmpty());

        // With the battery at 4 and no fix given at the next tick, the battery message still goes
        // out.
        host.battery(4);
        host.waitSeconds(15 * 60);
        assertTrue(matching(host.changes(), "to phone").toString().contains("My watch battery is at 4%."));

        // A whole day later sharing has ended, and the notification says so.
        host.waitSeconds(24 * 60 * 60);
        assertTrue(shows(host, "Location sharing stopped"));
    }

    @Test
    public void withoutAFixTheLastLocationGoesWithItsTimeUnlessOlderThanThreeHours() {
        // Moves the clock on five hours, so a last known fix can be dated three hours back from
        // now.
        ShadowSystemClock.advanceBy(Duration.ofHours(5));
        Host host = Setup.paired(false, false);
        // A three-hour-old fix is too old: the request ends by saying the location could not be
        // shared.
        requestWithLastKnownFix(host, 3);
        assertTrue(shows(host, "Could not share your location."));
        // Clears what the first request recorded, so the assertions below see only the second
        // request.
        host.changes();

        // A one-hour-old fix is sent with the words "last known location at" and its time.
        requestWithLastKnownFix(host, 1);
        String sent = matching(host.changes(), "to phone").toString();
        assertTrue(sent, sent.contains("q=37.566500,126.978000 (last known location at "));
    }

    /** An SOS sent through the phone while GPS gives no fix, only a last known one this old. */
    private static void requestWithLastKnownFix(Host host, long hoursOld) {
        // Built without accuracy or elapsed time, unlike Host.gps, and handed to the shadow as the
        // last known location rather than delivered as a live fix.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(37.5665);
        location.setLongitude(126.978);
        location.setTime(ShadowSystem.currentTimeMillis() - Duration.ofHours(hoursOld).toMillis());
        shadowOf(host.app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        phoneAnswers(host, "\"k1\"");
        phoneReports(host, "k1", "success");
        // Sixty-one simulated seconds pass with no live fix, so the request has to report on the
        // last known one.
        host.waitSeconds(61);
    }

    /**
     * True when any posted notification's "android.text" extra equals text exactly; String.valueOf
     * turns a missing text into "null", which none of the searched strings equal.
     */
    private static boolean shows(Host host, String text) {
        return host.notifications().stream()
                .anyMatch(n -> text.equals(String.valueOf(n.extras.getCharSequence("android.text"))));
    }


    @Test
    public void failureReplyFromThePhoneEndsTheRequest() {
        Host host = Setup.paired(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        // A failure result with no keys ends the request with the sent-failed notification within
        // ten seconds.
        host.phoneSends("{\"msgid\":\"sos-requestsendmessage-rsp\",\"requestid\":$requestid,\"deviceid\":\"p\",\"result\":\"failure\",\"messagekeylist\":[]}");
        host.waitSeconds(10);
        assertTrue(shows(host, "SOS messages could not be sent."));
    }

    @Test
    public void allMessagesFailedEndsWithSentFailed() {
        Host host = Setup.paired(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        phoneAnswers(host, "\"k1\",\"k2\"");
        // Every key reported as failed gives the same sent-failed end as a refused request.
        phoneReports(host, "k1", "failure");
        phoneReports(host, "k2", "failure");
        host.waitSeconds(10);
        assertTrue(shows(host, "SOS messages could not be sent."));
    }

    @Test
    public void noAnswerWithinAMinuteEndsWithSentFailed() {
        Host host = Setup.paired(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        // With no reply at all, 61 seconds is past the one minute the test name allows.
        host.waitSeconds(61);
        assertTrue(shows(host, "SOS messages could not be sent."));
    }

    @Test
    public void storedRequestsReloadWithoutDuplicates() {
        Host host = new Host();
        // The storage is driven directly here, with no phone, service or trigger involved.
        RequestStorage storage = RequestStorage.get(host.app);
        // Request 7, sent by the watch, with the two message keys "70" and "71".
        storage.insert(7, OutgoingType.WATCH, Arrays.asList("70", "71"), null);
        storage.load();
        // Loading twice must not double the entries: request 7 still holds 2.
        storage.load();
        assertEquals(2, storage.get(7).size());
        // update returns true when it found the key and set its status.
        assertTrue(storage.update(OutgoingType.WATCH, "70", SendingStatus.SENT));
        assertEquals(SendingStatus.SENT, storage.get(OutgoingType.WATCH, "70").getSendingStatus());
    }

    @Test
    public void requestByTheWatchSmsTurnsTheModemOnAndMapsResults() throws Exception {
        Host host = Setup.paired(false, false);
        // Disconnecting after the restore makes the request go by the watch's SMS instead of the
        // phone.
        host.phoneConnected(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        List<String> changes = host.changes();
        // One SMS per contact, in contact order, with the same text the phone route uses.
        assertEquals(Arrays.asList("SMS to +100: I need help. This is an SOS message from my watch.",
                "SMS to +200: I need help. This is an SOS message from my watch."), matching(changes, "SMS"));
        // The request writes restore_modem true, which Host reports as a pref line.
        assertTrue(changes.contains("pref: restore_modem = true"));

        // Every waiting SMS gets RESULT_OK as its sent result.
        host.smsResult(true);
        host.waitSeconds(5);
        assertTrue(host.notifications().stream().anyMatch(n -> String.valueOf(n.extras.getCharSequence("android.text")).contains("SOS message sent to Ann")));

        // Stopping sharing from the notification and confirming in the popup sets restore_modem
        // back to false.
        host.tapNotification("Stop sharing");
        host.tap("positive_button");
        assertTrue(host.changes().contains("pref: restore_modem = false"));
    }

    @Test
    public void watchSmsAllFailedEndsWithSentFailed() throws Exception {
        Host host = Setup.paired(false, false);
        host.phoneConnected(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        // Both SMS get RESULT_ERROR_GENERIC_FAILURE as their sent result.
        host.smsResult(false);
        host.waitSeconds(5);
        assertTrue(shows(host, "SOS messages could not be sent."));
    }

    @Test
    public void noCallWhileTheMakeCallSettingIsOff() {
        Host host = Setup.paired(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        // Setup.paired(false, false) leaves both make-call settings off, so no call line appears.
        assertTrue(matching(host.changes(), "call placed").isEmpty());
    }

    @Test
    public void callGoesByTheWatchModemWithoutThePhone() {
        Host host = Setup.paired(false, true);
        // Without the phone, the call goes through the watch's own telephony account that Host
        // registers.
        host.phoneConnected(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        assertEquals(Arrays.asList("call placed: +100 via com.android.services.telephony.TelephonyConnectionService"),
                matching(host.changes(), "call placed"));
    }
}
