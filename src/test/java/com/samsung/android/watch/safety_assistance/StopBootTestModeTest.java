/*
 * Covers the end of a request and the app's lifecycle. That means stopping location sharing from
 * its notification, resuming sharing after a boot broadcast, and services the system restarts with
 * a null intent. It also covers the quit broadcast and the secret code that opens the test mode
 * screen. The sharing() helper carries a request through the phone until location sharing runs,
 * and the stop and boot tests start from that point.
 */
package com.samsung.android.watch.safety_assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.host.Host;
import com.samsung.android.watch.safety_assistance.service.companion.CompanionReceiveWearableListenerService;
import com.samsung.android.watch.safety_assistance.service.job.JobService;
import com.samsung.android.watch.safety_assistance.service.location.alarm.LocationAlarm;
import com.samsung.android.watch.safety_assistance.service.location.alarm.LocationAlarmImpl;
import com.samsung.android.watch.safety_assistance.ui.popup.StopPopupActivity;
import com.samsung.android.watch.safety_assistance.ui.testMode.TestModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Stop, boot recovery, test mode and quit. */
@RunWith(RobolectricTestRunner.class)
public class StopBootTestModeTest {
    private static final String ACTION = "com.samsung.android.watch.safety_assistance.action.";

    /**
     * Triggers an SOS, has the phone accept and report one key, gives a fix and lets a minute
     * pass, then clears the changes so each test sees only what follows.
     */
    private static Host sharing() throws Exception {
        Host host = Setup.paired(false, false);
        host.startService(new Intent(ACTION + "SAFETY_MESSAGE_TRIGGER").putExtra("confirm", 1));
        host.phoneSends("{\"msgid\":\"sos-requestsendmessage-rsp\",\"requestid\":$requestid,\"deviceid\":\"p\",\"result\":\"success\",\"messagekeylist\":[\"k1\"]}");
        host.phoneSends("{\"msgid\":\"sos-resultsentmessage-req\",\"requestid\":$requestid,\"deviceid\":\"p\",\"messagekey\":\"k1\",\"result\":\"success\"}");
        host.gps(37.5665, 126.978);
        host.waitSeconds(60);
        host.changes();
        return host;
    }

    @Test
    public void stopSharingFromTheNotificationEndsTheRequest() throws Exception {
        Host host = sharing();
        host.tapNotification("Stop sharing");
        // The stop action opens a confirmation popup, and its positive button confirms.
        assertTrue(host.top() instanceof StopPopupActivity);
        host.tap("positive_button");

        List<String> changes = host.changes();
        assertTrue(changes.toString(), changes.stream().anyMatch(line -> line.contains("\"Location sharing stopped\"")));
        // A new LocationAlarmImpl reports an end time of 0 once sharing has stopped.
        assertEquals(0, new LocationAlarmImpl(host.app, null).getEndTime());
        // the location alarm stays cancelled after the first repeat
        host.waitSeconds(LocationAlarm.INTERVAL_MS / 1000 + 60);
        assertTrue(host.changes().stream().noneMatch(line -> line.startsWith("to phone")));
    }

    @Test
    public void bootResumesSharingUntilTheOldEndTime() throws Exception {
        Host host = sharing();
        // The end time set when sharing began, read before an hour passes.
        long endTime = new LocationAlarmImpl(host.app, null).getEndTime();
        host.waitSeconds(3600);

        // After the lazy boot broadcast and 41 seconds, sharing resumes with the same end time,
        // not one counted from the boot.
        host.sendBroadcast(new Intent("com.samsung.intent.action.LAZY_BOOT_COMPLETE"));
        host.waitSeconds(41);
        assertEquals(endTime, new LocationAlarmImpl(host.app, null).getEndTime());
    }

    @Test
    public void servicesTheSystemRestartsGetANullIntent() {
        // a fresh process, as after the system killed the app
        new Host();
        // JobService, started with a null intent as after a restart, stops itself.
        ServiceController<JobService> jobs = Robolectric.buildService(JobService.class).create();
        jobs.get().onStartCommand(null, Service.START_FLAG_RETRY, 1);
        assertTrue(shadowOf(jobs.get()).isStoppedBySelf());
        jobs.destroy();
        ServiceController<CompanionReceiveWearableListenerService> listener =
                Robolectric.buildService(CompanionReceiveWearableListenerService.class).create();
        // The listener service returns START_STICKY, so the system restarts it.
        assertEquals(Service.START_STICKY, listener.get().onStartCommand(null, Service.START_FLAG_RETRY, 1));
        listener.destroy();
    }

    @Test
    public void quitSetsState8AndSecretCodeOpensTestMode() {
        Host host = new Host();
        // The quit broadcast stores app_state 8 and shows the toast checked below.
        host.sendBroadcast(new Intent(ACTION + "QUIT_EMERGENCY"));
        assertEquals(8, DataManager.getPrefData(host.app, "app_state", 0));
        assertEquals("Quit emergency status", ShadowToast.getTextOfLatestToast());

        // The secret code broadcast opens TestModeActivity on top.
        host.sendBroadcast(new Intent("com.samsung.android.action.SECRET_CODE"));
        assertTrue(host.top() instanceof TestModeActivity);
        host.changes();
        // "Enable Test Mode" broadcasts the fall detection setting with enable and test_mode true,
        // then the screen closes and leaves no activity on top.
        host.tapItem("Enable Test Mode");
        assertTrue(host.changes().contains("broadcast: com.samsung.android.hardware.sensormanager.coord.SETTING_FALL_DETECTION Bundle[{enable=true, test_mode=true}]"));
        assertNull(host.top());
    }
}
