package com.samsung.android.watch.safety_assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.samsung.android.watch.safety_assistance.host.Host;
import com.samsung.android.watch.safety_assistance.service.send.OutgoingType;
import com.samsung.android.watch.safety_assistance.service.send.SendingStatus;
import com.samsung.android.watch.safety_assistance.service.send.storage.RequestStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** J5 the request through the phone, J6 the request by the watch's own SMS, J7 the call. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private static final String TRIGGER = "com.samsung.android.watch.safety_assistance.action.SAFETY_MESSAGE_TRIGGER";

    private static List<String> matching(List<String> changes, String prefix) {
        return changes.stream().filter(line -> line.startsWith(prefix)).collect(Collectors.toList());
    }

    private static void phoneAnswers(Host host, String keys) {
        host.phoneSends("{\"msgid\":\"sos-requestsendmessage-rsp\",\"requestid\":$requestid,\"deviceid\":\"p\",\"result\":\"success\",\"messagekeylist\":[" + keys + "]}");
    }

    private static void phoneReports(Host host, String key, String result) {
        host.phoneSends("{\"msgid\":\"sos-resultsentmessage-req\",\"requestid\":$requestid,\"deviceid\":\"p\",\"messagekey\":\"" + key + "\",\"result\":\"" + result + "\"}");
    }

    @Test
    public void requestThroughThePhoneSharesTheLocationAndMoves() {
        Host host = Setup.paired(false, true);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        List<String> changes = host.changes();
        assertTrue(changes.toString(), changes.contains("notification: \"SOS\"; \"Sending SOS message to 2 contacts\" [Stop]; "));
        assertTrue(matching(changes, "to phone").get(0).contains("\"textmessage\":\"I need help. This is an SOS message from my watch.\",\"addresslist\":[\"+100\",\"+200\"]"));
        assertEquals(Arrays.asList("call placed: +100 via com.samsung.android.clientconnection.hfp.HfpClientConnectionService"),
                matching(changes, "call placed"));

        phoneAnswers(host, "\"k1\",\"k2\"");
        phoneReports(host, "k1", "success");
        assertTrue(host.changes().stream().anyMatch(line -> line.contains("SOS message sent to Ann and 1 other")));

        host.gps(37.5665, 126.978);
        assertTrue(matching(host.changes(), "to phone").get(0).contains("maps?f=q&q=37.566500,126.978000"));
        host.waitSeconds(60);
        assertTrue(host.changes().stream().anyMatch(line -> line.contains("Sharing location with Ann and 1 other")));

        // the 15-minute tick registers the battery alert: 14 % is under the 15 % mark
        host.battery(14);
        host.waitSeconds(15 * 60);
        assertTrue(matching(host.changes(), "to phone").toString().contains("My watch battery is at 14%."));
    }

    private static boolean showsSentFailed(Host host) {
        return host.notifications().stream()
                .anyMatch(n -> "SOS messages could not be sent.".equals(String.valueOf(n.extras.getCharSequence("android.text"))));
    }

    @Test
    public void failureReplyFromThePhoneEndsTheRequest() {
        Host host = Setup.paired(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        host.phoneSends("{\"msgid\":\"sos-requestsendmessage-rsp\",\"requestid\":$requestid,\"deviceid\":\"p\",\"result\":\"failure\",\"messagekeylist\":[]}");
        host.waitSeconds(10);
        assertTrue(showsSentFailed(host));
    }

    @Test
    public void allMessagesFailedEndsWithSentFailed() {
        Host host = Setup.paired(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        phoneAnswers(host, "\"k1\",\"k2\"");
        phoneReports(host, "k1", "failure");
        phoneReports(host, "k2", "failure");
        host.waitSeconds(10);
        assertTrue(showsSentFailed(host));
    }

    @Test
    public void noAnswerWithinAMinuteEndsWithSentFailed() {
        Host host = Setup.paired(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        host.waitSeconds(61);
        assertTrue(showsSentFailed(host));
    }

    @Test
    public void storedRequestsReloadWithoutDuplicates() {
        Host host = new Host();
        RequestStorage storage = RequestStorage.get(host.app);
        storage.insert(7, OutgoingType.WATCH, Arrays.asList("70", "71"), null);
        storage.load();
        storage.load();
        assertEquals(2, storage.get(7).size());
        assertTrue(storage.update(OutgoingType.WATCH, "70", SendingStatus.SENT));
        assertEquals(SendingStatus.SENT, storage.get(OutgoingType.WATCH, "70").getSendingStatus());
    }

    @Test
    public void requestByTheWatchSmsTurnsTheModemOnAndMapsResults() throws Exception {
        Host host = Setup.paired(false, false);
        host.phoneConnected(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        List<String> changes = host.changes();
        assertEquals(Arrays.asList("SMS to +100: I need help. This is an SOS message from my watch.",
                "SMS to +200: I need help. This is an SOS message from my watch."), matching(changes, "SMS"));
        assertTrue(changes.contains("pref: restore_modem = true"));

        host.smsResult(true);
        host.waitSeconds(5);
        assertTrue(host.notifications().stream().anyMatch(n -> String.valueOf(n.extras.getCharSequence("android.text")).contains("SOS message sent to Ann")));

        host.tapNotification("Stop sharing");
        host.tap("positive_button");
        assertTrue(host.changes().contains("pref: restore_modem = false"));
    }

    @Test
    public void watchSmsAllFailedEndsWithSentFailed() throws Exception {
        Host host = Setup.paired(false, false);
        host.phoneConnected(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        host.smsResult(false);
        host.waitSeconds(5);
        assertTrue(showsSentFailed(host));
    }

    @Test
    public void noCallWhileTheMakeCallSettingIsOff() {
        Host host = Setup.paired(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        assertTrue(matching(host.changes(), "call placed").isEmpty());
    }

    @Test
    public void callGoesByTheWatchModemWithoutThePhone() {
        Host host = Setup.paired(false, true);
        host.phoneConnected(false, false);
        host.startService(new Intent(TRIGGER).putExtra("confirm", 1));
        assertEquals(Arrays.asList("call placed: +100 via com.android.services.telephony.TelephonyConnectionService"),
                matching(host.changes(), "call placed"));
    }
}
