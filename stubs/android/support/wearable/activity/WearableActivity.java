package android.support.wearable.activity;

import android.app.Activity;

/**
 * Stand-in for the wearable support library's WearableActivity (not served): a plain Activity, as
 * none of its ambient-mode members is called.
 */
public class WearableActivity extends Activity {
}
