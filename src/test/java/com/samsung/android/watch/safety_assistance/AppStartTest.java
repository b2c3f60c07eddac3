/*
 * Checks under Robolectric that the started application has built its dependency graph and that
 * analytics events are recorded.
 */
package com.samsung.android.watch.safety_assistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.common.SamsungAnalyticsLogUtil;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application builds the component and sets up analytics. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startBuildsTheGraphAndSetsUpAnalytics() {
        // The lookup goes through the application, so it can only succeed if the component was
        // built when Robolectric created the application.
        assertNotNull(SafetyAssistanceUtil.get(RuntimeEnvironment.getApplication()));

        // Counts relative to the logs already present, because the app start may have logged
        // events itself.
        int before = SamsungAnalytics.getInstance().getLogs().size();
        SamsungAnalyticsLogUtil.insertEvent(R.string.screen_sos_request, R.string.event_sos_key, null);
        assertEquals(before + 1, SamsungAnalytics.getInstance().getLogs().size());
        // The new entry sits at index before, right after the earlier logs, and its event value
        // must read event_sos_key.
        assertEquals("event_sos_key", SamsungAnalytics.getInstance().getLogs().get(before).get("event"));
    }
}
