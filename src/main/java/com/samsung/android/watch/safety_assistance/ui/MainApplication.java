/*
 * Hilt application root; after the Hilt base class sets up the singleton component, onCreate
 * initialises analytics logging with the application context.
 */
package com.samsung.android.watch.safety_assistance.ui;

import android.app.Application;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SamsungAnalyticsLogUtil;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class MainApplication extends Hilt_MainApplication {
    @Override
    public void onCreate() {
        // Must come first, since the Hilt base class builds the component and injects here.
        super.onCreate();
        Logger.HIT();

        // Samsung Analytics Data Log initialization
        SamsungAnalyticsLogUtil.init((Application) this.getApplicationContext());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.HIT();
    }

} // end of MainApplication class
