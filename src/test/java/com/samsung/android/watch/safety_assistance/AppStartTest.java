package com.samsung.android.watch.safety_assistance;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.ui.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartBuildsTheGraph() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertNotNull(SafetyAssistanceUtil.get(app));
    }
}
