/*
 * Shows the emergency alert: onCreate asks the window manager to route the power, primary stem and
 * sleep keys to this activity, keeps the screen on and shown over the lock screen, wakes the
 * display, and adds an AlertDialogFragment whose trigger type comes from the launching intent's
 * action. Each key press goes to the registered OnKeyDownListener before default handling, and
 * onDestroy withdraws the key requests.
 */
package com.samsung.android.watch.safety_assistance.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.samsung.android.view.SemWindowManager;
import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.define.TriggerType;
import com.samsung.android.watch.safety_assistance.ui.alertDialog.view.AlertDialogFragment;

public class MainActivity extends FragmentActivity implements KeyEvent.Callback{
    /**
     * Must equal this class's full name, because the key requests are tied to a ComponentName
     * built from it.
     */
    private static final String MAIN_ACTIVITY = "com.samsung.android.watch.safety_assistance.ui.MainActivity";
    private FragmentManager mFragmentManager;
    /**
     * onKeyDown calls this directly, so one must be set before any key arrives.
     */
    private OnKeyDownListener onKeyDownListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.HIT();

        requestSystemKeyEvent(true);
        setContentView(R.layout.activity_main);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // With FLAG_KEEP_SCREEN_ON, lets the alert appear over the lock screen and stay lit while
        // the activity is shown.
        setShowWhenLocked(true);

        // Turn On Screen
        turnOnScreen();

        // Fragment
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        AlertDialogFragment alertDialogFragment = null;
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();

            if (action != null) {
                // The trigger type passed in decides which alert the fragment presents: SOS
                // message or fall detection.
                if (action.equals("com.samsung.android.watch.safety_assistance.action.OPEN_SAFETY")) {
                    alertDialogFragment = new AlertDialogFragment(TriggerType.SOS_MESSAGE);
                } else if (action.equals("com.samsung.android.watch.safety_assistance.action.OPEN_FD")) {
                    alertDialogFragment = new AlertDialogFragment(TriggerType.FALL_DETECTION);
                }
            }
            // Any other action opens no alert.
            if (alertDialogFragment != null) {
                fragmentTransaction.add(R.id.fragment_container, alertDialogFragment);
                // Allowing state loss lets the add go through even if the activity state was
                // already saved; the add is then not kept across a restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            // Error case
            Logger.e("intent is null : Error case");
        }
    }

    public interface OnKeyDownListener {
        void keyDown(int n);
    }

    public void setOnKeyDownListener(OnKeyDownListener onKeyDownListener) {
        this.onKeyDownListener = onKeyDownListener;
    }
    @Override
    protected void onDestroy() {
        Logger.HIT();
        super.onDestroy();
        // Same three keys and component as in onCreate, now with false, so the system stops
        // routing them here.
        requestSystemKeyEvent(false);
    }

    private void requestSystemKeyEvent(boolean enabled) {
        Logger.HIT();
        ComponentName linkComponent = new ComponentName(this.getApplicationContext().getPackageName(), MAIN_ACTIVITY);
        SemWindowManager.getInstance().requestSystemKeyEvent(KeyEvent.KEYCODE_POWER, linkComponent, enabled);
        SemWindowManager.getInstance().requestSystemKeyEvent(KeyEvent.KEYCODE_STEM_PRIMARY, linkComponent, enabled);
        SemWindowManager.getInstance().requestSystemKeyEvent(KeyEvent.KEYCODE_SLEEP, linkComponent, enabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        onKeyDownListener.keyDown(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Turn On Screen
     */
    private void turnOnScreen() {
        this.getApplication();
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        if (!powerManager.isInteractive()) {
            Logger.d("Turn on screen");
            // ACQUIRE_CAUSES_WAKEUP turns the display on at acquire and ON_AFTER_RELEASE keeps it
            // on briefly after release, so the immediate release still wakes the screen;
            // FLAG_KEEP_SCREEN_ON keeps it on from then.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "WAKELOCK");
            wakeLock.acquire();
            wakeLock.release();
        }
    }

} // end of MainActivity class
