/*
 * Covers what the SOS and fall detection triggers start, and what stops them. A request counts as
 * started when changes() records "service started: JobService". A trigger without the "confirm"
 * extra and with showcountdown on opens MainActivity's countdown. A swipe of the cancel circle
 * ends it, and two bezel detents or the timeout confirm it. The fall trigger opens the same
 * activity for its alert and then its countdown.
 */
package com.samsung.android.watch.safety_assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.host.Host;
import com.samsung.android.watch.safety_assistance.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The SOS trigger and its guards, the SOS countdown screen, the fall-detection screen. */
@RunWith(RobolectricTestRunner.class)
public class TriggerTest {
    private static final String ACTION = "com.samsung.android.watch.safety_assistance.action.";

    /**
     * Only the JobService start line, written by Host.runService, marks a request as begun.
     */
    private static boolean requestStarted(List<String> changes) {
        return changes.contains("service started: JobService");
    }

    @Test
    public void guardsStopTheTriggerInOrder() {
        // A bare Host has no restored settings, so send_sos is off and the trigger starts nothing.
        Host host = new Host();
        host.startService(new Intent(ACTION + "SAFETY_MESSAGE_TRIGGER").putExtra("confirm", 1));
        assertFalse("send_sos off", requestStarted(host.changes()));

        host = Setup.paired(false, false);
        // After the restore, airplane mode is the guard that blocks the trigger.
        host.airplaneMode(true);
        host.startService(new Intent(ACTION + "SAFETY_MESSAGE_TRIGGER").putExtra("confirm", 1));
        assertFalse("airplane mode", requestStarted(host.changes()));

        host.airplaneMode(false);
        host.startService(new Intent(ACTION + "SAFETY_MESSAGE_TRIGGER").putExtra("confirm", 1));
        assertTrue(requestStarted(host.changes()));
        // A second trigger while the first request runs starts nothing new.
        host.startService(new Intent(ACTION + "SAFETY_MESSAGE_TRIGGER").putExtra("confirm", 1));
        assertFalse("already running", requestStarted(host.changes()));
    }

    @Test
    public void countdownCancelsOnSwipeAndSendsOnTwoDetents() {
        Host host = Setup.paired(true, false);
        // No "confirm" extra, so the countdown screen opens instead of a request.
        host.startService(new Intent(ACTION + "SAFETY_MESSAGE_TRIGGER"));
        assertTrue(host.top() instanceof MainActivity);
        host.swipe("cancel");
        assertNull(host.top());
        assertFalse(requestStarted(host.changes()));

        // a swipe before the two detents' press has shown: the cancel stands
        host.startService(new Intent(ACTION + "SAFETY_MESSAGE_TRIGGER"));
        host.bezel(true);
        host.bezel(true);
        host.swipe("cancel");
        // One second after the swipe, a send the detents might have queued would have run; none
        // must have.
        host.waitSeconds(1);
        assertFalse(requestStarted(host.changes()));

        host.startService(new Intent(ACTION + "SAFETY_MESSAGE_TRIGGER"));
        host.changes();
        host.bezel(true);
        host.bezel(true);
        // One second after the two detents, the countdown has closed and the request has begun.
        host.waitSeconds(1);
        assertNull(host.top());
        assertTrue(requestStarted(host.changes()));
    }

    @Test
    public void countdownTimesOutAndGivesTheVolumeBack() {
        Host host = Setup.paired(true, false);
        AudioManager audio = host.app.getSystemService(AudioManager.class);
        // The music volume is 3 before the countdown, and after the six-second timeout it is 3
        // again.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        host.startService(new Intent(ACTION + "SAFETY_MESSAGE_TRIGGER"));
        host.changes();
        host.waitSeconds(6);
        assertNull(host.top());
        assertTrue(requestStarted(host.changes()));
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void fallScreenAlertsThenCountsDownAndConfirmsUnanswered() {
        Host host = Setup.paired(false, false);
        host.startService(new Intent(ACTION + "FALL_DETECTION_TRIGGER"));
        assertTrue(host.top() instanceof MainActivity);
        // A power key press does not end the fall screen: 60 seconds later it is still up, now
        // counting down, and 31 seconds more end it unanswered.
        host.key(KeyEvent.KEYCODE_POWER);
        host.waitSeconds(60);
        assertTrue("counting down after the alert phase", host.top() instanceof MainActivity);
        host.waitSeconds(31);
        assertNull(host.top());
        // Read with true as the default, this is false only if fall_detection_is_confirm was
        // written false.
        assertFalse(DataManager.getPrefData(host.app, "fall_detection_is_confirm", true));
        assertTrue(requestStarted(host.changes()));
    }
}
