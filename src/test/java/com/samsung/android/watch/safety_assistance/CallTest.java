/*
 * Drives fall and SOS requests through the Host harness and checks the call's effects. These
 * include the route the call is placed by, the in-call service being enabled while the call lasts
 * and disabled after it, the spoken message with its volumes, and the fall_detection audio
 * parameter being set and given back.
 */
package com.samsung.android.watch.safety_assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import com.samsung.android.watch.safety_assistance.host.Host;
import com.samsung.android.watch.safety_assistance.service.call.incallservice.InCallServiceImpl;
import com.samsung.android.watch.safety_assistance.ui.audioMessage.AudioMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.List;
import java.util.stream.Collectors;

/** The emergency call of a fall, its spoken message and the audio-message screen. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    @Test
    public void activeFallCallSpeaksRepeatsAndClosesWhenEnded() {
        Host host = Setup.paired(false, true);
        host.startService(new Intent("com.samsung.android.watch.safety_assistance.action.FALL_DETECTION_TRIGGER").putExtra("confirm", 3));
        // The call must go to +100 through the HFP client connection service, that is, through the
        // paired phone.
        assertTrue(host.changes().contains("call placed: +100 via com.samsung.android.clientconnection.hfp.HfpClientConnectionService"));
        ComponentName inCall = new ComponentName(host.app, InCallServiceImpl.class);
        // The in-call service is enabled for the call; the test checks it is disabled again once
        // the call ends.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, host.app.getPackageManager().getComponentEnabledSetting(inCall));

        // Speech needs both a ready TTS engine and an active call, and the active call also brings
        // up the audio-message screen.
        host.ttsReady();
        host.call(true);
        assertTrue(host.top() instanceof AudioMessageActivity);
        // After 11 seconds exactly three spoken lines are expected. The first carries the fall
        // message at volume 1.0 and the third ends at volume 0.4.
        host.waitSeconds(11);
        List<String> spoken = host.changes().stream().filter(line -> line.startsWith("spoken")).collect(Collectors.toList());
        assertEquals(3, spoken.size());
        assertTrue(spoken.get(0).contains("It detected a hard fall and I am not responding. (volume 1.0)"));
        assertTrue(spoken.get(2).endsWith("(volume 0.4)"));

        // stopped on the audio-message screen; when the call is active again it repeats again
        host.tap("location_stop_button");
        // After the stop tap, the call goes active again, and after another 11 seconds the total
        // of spoken lines must still be 3.
        host.call(true);
        host.waitSeconds(11);
        assertEquals(3, host.changes().stream().filter(line -> line.startsWith("spoken")).count());

        // Ending the call must leave no screen on top and the in-call service disabled.
        host.call(false);
        assertNull(host.top());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, host.app.getPackageManager().getComponentEnabledSetting(inCall));
    }

    @Test
    public void sosCallGivesTheAudioRoutingBackWhenItEnds() {
        // During the SOS call the audio parameter fall_detection reads "true", and once the call
        // has been active and ended it must read "false" again.
        Host host = Setup.paired(false, true);
        host.startService(new Intent("com.samsung.android.watch.safety_assistance.action.SAFETY_MESSAGE_TRIGGER").putExtra("confirm", 1));
        ShadowAudioManager audio = shadowOf(host.app.getSystemService(AudioManager.class));
        assertEquals("true", audio.getParameter("fall_detection"));
        host.call(true);
        host.call(false);
        assertEquals("false", audio.getParameter("fall_detection"));
    }
}
