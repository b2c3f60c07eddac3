/*
 * Shows a full-screen audio-message view with a running elapsed-time counter and a stop button,
 * driven by the action of the launching or new intent. onCreate builds the UI only for the open
 * action, keeps the screen on, and starts a one-second Timer. The Timer's background task
 * increments the static counter and posts the formatted text to the UI thread. The stop button
 * asks CallSvc to stop TTS and closes the screen. A close action, at launch or through
 * onNewIntent, also finishes, and onDestroy cancels the timer.
 */
package com.samsung.android.watch.safety_assistance.ui.audioMessage;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.service.call.CallSvc;
import com.samsung.android.watch.safety_assistance.ui.R;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class AudioMessageActivity extends WearableActivity {

    private TextView mText;
    private TextView mTime;
    /**
     * Elapsed seconds since onCreate reset it; being static it is shared by every instance, and it
     * is written on the Timer thread while read in the posted Runnable.
     */
    private static long startTime;
    private Button mButton;

    /**
     * Created only when the open action reaches UI setup; it stays null after every early return
     * in onCreate, which is why onDestroy checks it.
     */
    private Timer mTimer;

    @Override
    protected void onDestroy() {
        Logger.HIT();
        if (mTimer != null) {
            mTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Lets an already running instance be closed by the close action; any other action is only
        // logged.
        super.onNewIntent(intent);
        String action = intent.getAction();
        Logger.d("Action = " + action);
        if ("com.samsung.android.watch.safety_assistance.action.ACTION_CLOSE_AUDIO_MESSAGE".equals(action)) {
            Logger.d("Close AudioMessage UI");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.HIT();
        Intent intent = getIntent();
        // With no intent or no action the activity stays open without a layout, since
        // setContentView is reached only for the open action.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        Logger.d("Action = " + action);
        if (action == null) {
            return;
        }
        if (action.equals("com.samsung.android.watch.safety_assistance.action.ACTION_CLOSE_AUDIO_MESSAGE")) {
            Logger.d("Close AudioMessage UI");
            finish();
            return;
        }
        // Any action other than open also returns before setContentView, leaving the window empty.
        if (!action.equals("com.samsung.android.watch.safety_assistance.action.ACTION_OPEN_AUDIO_MESSAGE")) {
            return;
        }
        setContentView(R.layout.audio_message_view);

        // to prevent screen off (to show the UI)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mButton = findViewById(R.id.location_stop_button);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("Stop Audio Message");
                SamsungAnalyticsLogUtil.insertEvent(R.string.screen_hard_fall_detected_audio_message, R.string.event_stop_audio_msg, null);

                // Stopping is delegated to CallSvc through the STOP_TTS action before this screen
                // closes.
                Intent ttsIntent = new Intent(getApplicationContext(), CallSvc.class);
                ttsIntent.setAction("com.samsung.android.watch.safety_assistance.action.STOP_TTS");
                startService(ttsIntent);

                finish();
            }
        });

        mText = findViewById(R.id.location_text);
        mTime = findViewById(R.id.during_time);

        // Reset before scheduling so each launch counts from zero.
        startTime = 0;
        mTimer = new Timer();
        if (mTimer != null) {
            // Fires immediately and then every 1000 ms on the Timer's own thread; fixed rate keeps
            // the count in step with wall time when a run is delayed.
            mTimer.scheduleAtFixedRate(new TimerTask () {
                @Override
                public void run() {
                    startTime++;
                    // View changes must happen on the UI thread, so the text update is posted
                    // through the view.
                    mTime.post(new Runnable() {
                        @Override
                        public void run() {
                            // The seconds become a Date that many seconds past the epoch,
                            // formatted in GMT so no local offset is added: 75 gives 01:15, and
                            // 3725 switches to HH:mm:ss and gives 01:02:05. The first tick shows
                            // 00:01 because the counter is incremented before posting.
                            Date date = new Date(startTime * 1000L);
                            SimpleDateFormat format;
                            if (startTime < 3600) {
                                format = new SimpleDateFormat("mm:ss");
                            } else {
                                format = new SimpleDateFormat("HH:mm:ss");
                            }
                            format.setTimeZone(TimeZone.getTimeZone("GMT"));
                            String time = format.format(date);
                            Logger.d("run() Time " + time);
                            mTime.setText(time);
                        }
                    });
                }
            }, 0, 1 * 1000);
        }

        // set tts
        setTts();
    }

    /**
     * A screen reader speaks the talk_to string filled with the stored emergency_name preference;
     * the name is read each time accessibility info is built, so a changed preference is picked up
     * without recreating the view.
     */
    private void setTts() {
        mButton.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                String EmergencyName = DataManager.getPrefData(getApplicationContext(), "emergency_name", null);
                info.setContentDescription(String.format(getApplicationContext().getResources().getString(R.string.talk_to), EmergencyName));
            }
        });
    }
}
