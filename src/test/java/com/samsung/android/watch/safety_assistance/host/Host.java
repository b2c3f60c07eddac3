/*
 * Builds a test device around the app. The constructor resets the app's statics and the recording
 * classes, then sets up SIM, permissions, battery, phone state and call accounts. Each event
 * method makes one change and then calls pump. pump idles the main looper and lets step hand
 * started and stopped services, due alarms, started and finishing activities, and queued job work
 * to Robolectric controllers, until ten quiet rounds or 150 rounds. waitSeconds moves the main
 * looper's clock to the next due message or alarm, at least a second at a time. changes() turns
 * what differs since its last call into text lines, using counters and snapshots kept in fields.
 */
package com.samsung.android.watch.safety_assistance.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.accessibility.AccessibilityManager;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.wearable.PairedPhone;
import com.samsung.android.watch.safety_assistance.R;
import com.samsung.android.watch.safety_assistance.common.data.DataConstant;
import com.samsung.android.watch.safety_assistance.common.data.DataContentProvider;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.data.DatabaseHelper;
import com.samsung.android.watch.safety_assistance.common.data.EmergencyContact;
import com.samsung.android.watch.safety_assistance.service.call.incallservice.CallInfo;
import com.samsung.android.watch.safety_assistance.service.call.incallservice.InCallServiceImpl;
import com.samsung.android.watch.safety_assistance.service.companion.CompanionReceiveWearableListenerService;
import com.samsung.android.watch.safety_assistance.service.companion.receive.CompanionRecvMsgService;
import com.samsung.android.wcs.extension.provider.CompanionInfoConstants;
import com.samsung.android.wcs.extension.provider.CompanionInfoProvider;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import dalvik.system.CloseGuard;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.locks.LockSupport;

/**
 * Plays the Android system and the world around the watch for the app under Robolectric: it runs
 * the services and activities the app starts, hands work and alarms on, plays the phone, the
 * GPS, the battery, the SMS and call networks, and tells what the app showed and did.
 */
public class Host {
    public final Application app;
    /**
     * Running services keyed by class name; a second start of the same class reaches the same
     * instance, and step removes the entry when the service stops.
     */
    private final Map<String, ServiceController<? extends Service>> mServices = new LinkedHashMap<>();
    /**
     * Activity stack with the top first: runActivity pushes, step pops those finishing.
     */
    private final Deque<ActivityController<? extends Activity>> mActivities = new ArrayDeque<>();
    /**
     * Lines the host writes itself, such as service starts; changes() drains them.
     */
    private final List<String> mEvents = new ArrayList<>();
    /**
     * Sent intents of SMS waiting for smsResult, filled by step.
     */
    private final List<PendingIntent> mPendingSmsResults = new ArrayList<>();
    /** Messages to the phone and SMS sent, as the host saw them go. */
    private final List<String> mToPhone = new ArrayList<>();
    /**
     * Taken from the last sos-requestsendmessage-req step saw; 0 until then.
     */
    private int mLastRequestId;
    /**
     * The call handed to InCallServiceImpl by call(true); null while none is tracked.
     */
    private Call mCall;
    private ServiceController<InCallServiceImpl> mInCallService;
    /**
     * Last start id of each service class, matched against stopSelf(id) in step.
     */
    private final Map<String, Integer> mLastStartIds = new LinkedHashMap<>();
    /**
     * One counter for all services, so start ids grow across the whole host.
     */
    private int mStartId;
    /**
     * mBroadcasts through mSpoken count how many entries of each recorded list changes() has
     * already turned into lines.
     */
    private int mBroadcasts;
    private int mToasts;
    private int mCalls;
    private int mAnalytics;
    private int mSms;
    private int mSpoken;
    /**
     * mScreen, mNotifications, mPrefs and mContacts are the last reported snapshots; changes()
     * writes a line only when a new one differs. mContacts starts as "[]", which no built list
     * equals, so the constructor's changes() call records the first list.
     */
    private String mScreen = "";
    private String mNotifications = "";
    private Map<String, String> mPrefs = new TreeMap<>();
    private String mContacts = "[]";

    public Host() {
        // Robolectric keeps the app's classes from one test to the next; a new process would not
        // keep their statics
        ReflectionHelpers.setStaticField(DataContentProvider.class, "mSharedPref", null);
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "mDbManager", null);
        ReflectionHelpers.setStaticField(CallInfo.class, "mInstance", null);
        ReflectionHelpers.setStaticField(DataManager.class, "mSendSosObserver", null);
        ReflectionHelpers.setStaticField(DataManager.class, "mFallDetectionObserver", null);
        ReflectionHelpers.setStaticField(CompanionRecvMsgService.class, "mSourceNodeId", null);
        // The app's provider is registered under its authority, so content URIs and DataManager
        // reach it.
        Robolectric.setupContentProvider(DataContentProvider.class, DatabaseHelper.AUTHORITY);
        app = RuntimeEnvironment.getApplication();
        // the app leaves cursors to the collector; the host does not report them
        CloseGuard.setEnabled(false);
        // animation frames run as the clock moves on; they do not move it themselves
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(CompanionInfoProvider.class, CompanionInfoConstants.AUTHORITY);
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "watch-id");
        // the user granted these when setting the watch up
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        // These recording classes keep static lists, and clearing them keeps one test's SMS,
        // speech, job work and addresses out of the next.
        RecordingSmsManager.SENT.clear();
        HostTextToSpeech.SPOKEN.clear();
        RecordingJobScheduler.WORK.clear();
        HostGeocoder.ADDRESSES.clear();
        // A full battery as a sticky broadcast, so any read of ACTION_BATTERY_CHANGED finds a
        // level from the start.
        battery(100);
        // the TTS engine speaks the watch's language
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
        // The phone starts disconnected and anything queued for it is drained; tests connect it
        // themselves, as Setup.paired does.
        PairedPhone.setConnected("phone-node", false, false);
        PairedPhone.takeReceived();
        // the call routes CallSvc looks for: the phone's HFP client and the watch's own telephony
        for (ComponentName route : new ComponentName[] {
                new ComponentName("com.samsung.android.clientconnection", "com.samsung.android.clientconnection.hfp.HfpClientConnectionService"),
                new ComponentName("com.android.phone", "com.android.services.telephony.TelephonyConnectionService")}) {
            // Each account uses its package name as id; changes() tells calls apart by the
            // account's component class name.
            PhoneAccountHandle handle = new PhoneAccountHandle(route, route.getPackageName());
            app.getSystemService(TelecomManager.class).registerPhoneAccount(PhoneAccount.builder(handle, route.getPackageName())
                    .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).setIsEnabled(true).build());
        }
        // Runs what the setup started and drops its lines, so a test's first changes() holds only
        // its own.
        pump();
        changes();
    }

    // ---------- events ----------

    public void startService(Intent intent) {
        // The package makes an action-only intent resolve within this app, both for the system and
        // for serviceClass.
        intent.setPackage(app.getPackageName());
        // The start is only recorded here; step picks it up and runs the service during pump.
        app.startForegroundService(intent);
        pump();
    }

    public void sendBroadcast(Intent intent) {
        app.sendBroadcast(intent);
        pump();
    }

    public void openActivity(Intent intent) {
        // NEW_TASK because the start comes from the application context, not from an activity.
        intent.setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        pump();
    }

    public Activity top() {
        // peek gives the most recently pushed activity, or null when the stack is empty.
        return mActivities.isEmpty() ? null : mActivities.peek().get();
    }

    /**
     * Looks for the id in a showing latest dialog first, then in the top activity; with no dialog
     * match and no activity up it throws "no screen".
     */
    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : Objects.requireNonNull(top(), "no screen").findViewById(id);
    }

    public void tap(String idName) {
        Objects.requireNonNull(view(idName), "no view " + idName).performClick();
        pump();
    }

    /** Taps the button of the dialog on top. */
    public void tapDialog() {
        // Only an androidx AlertDialog is tapped, on its first visible button in the order
        // positive, neutral, negative; any other dialog just gets a pump.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            for (int which : new int[] {Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEUTRAL, Dialog.BUTTON_NEGATIVE}) {
                View button = ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
                if (button != null && button.getVisibility() == View.VISIBLE) {
                    button.performClick();
                    break;
                }
            }
        }
        pump();
    }

    /** Taps the row with this text in the list on top. */
    public void tapItem(String text) {
        // Only rows currently laid out are searched, and every matching row is clicked. The
        // position adds the first visible position to the child index: child 2 with 5 rows
        // scrolled off is position 7.
        ListView list = top().findViewById(R.id.listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
            }
        }
        pump();
    }

    public void tapPreference(String key) {
        // Clicks the preference in every PreferenceFragmentCompat of the top activity; a fragment
        // without the key throws with the key as its message.
        for (Fragment fragment : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PreferenceFragmentCompat) {
                Preference preference = ((PreferenceFragmentCompat) fragment).findPreference(key);
                Objects.requireNonNull(preference, key).performClick();
            }
        }
        pump();
    }

    /** Taps the notification button with this label. */
    public void tapNotification(String label) throws PendingIntent.CanceledException {
        // Sends the intent of every action with this label, across all posted notifications.
        for (Notification notification : notifications()) {
            if (notification.actions != null) {
                for (Notification.Action action : notification.actions) {
                    if (label.contentEquals(action.title)) {
                        action.actionIntent.send();
                    }
                }
            }
        }
        pump();
    }

    /** Drags from the centre of the alert or cancel circle past its edge. */
    public void swipe(String circle) {
        // The touch goes to the press_bg_anim view inside the layout "<circle>_button_layout".
        View pressBg = view(circle + "_button_layout").findViewById(R.id.press_bg_anim);
        long now = SystemClock.uptimeMillis();
        // Each pair is an action and an x: down at 210, moves to 330 and 450, up at 450, all at y
        // 210. The 450 end is the right edge of the 450-pixel screen that traverse lays out.
        for (float[] move : new float[][] {{MotionEvent.ACTION_DOWN, 210}, {MotionEvent.ACTION_MOVE, 330},
                {MotionEvent.ACTION_MOVE, 450}, {MotionEvent.ACTION_UP, 450}}) {
            // Every event shares one down time and event time, so no time passes during the drag.
            MotionEvent event = MotionEvent.obtain(now, now, (int) move[0], move[1], 210, 0);
            pressBg.dispatchTouchEvent(event);
            event.recycle();
        }
        pump();
    }

    /** One detent of the bezel. */
    public void bezel(boolean clockwise) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        // Clockwise gives a scroll axis value of -1, counterclockwise +1.
        coords.setAxisValue(MotionEvent.AXIS_SCROLL, clockwise ? -1f : 1f);
        long now = SystemClock.uptimeMillis();
        // One pointer, ACTION_SCROLL, from SOURCE_ROTARY_ENCODER, the source a rotating bezel
        // reports.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1,
                new MotionEvent.PointerProperties[] {properties}, new MotionEvent.PointerCoords[] {coords},
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_ROTARY_ENCODER, 0);
        // Laying out first gives the decor view a size and focus, and lifts the traversal barrier
        // that would hold the main thread.
        layout(top());
        top().getWindow().getDecorView().dispatchGenericMotionEvent(event);
        pump();
    }

    public void key(int keyCode) {
        // A down and an up make one press, and pump runs after both.
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        pump();
    }

    public void talkBack(boolean on) {
        AccessibilityManager manager = app.getSystemService(AccessibilityManager.class);
        shadowOf(manager).setEnabled(on);
        shadowOf(manager).setTouchExplorationEnabled(on);
    }

    /** nearby: over Bluetooth, else through the cloud. */
    public void phoneConnected(boolean connected, boolean nearby) {
        PairedPhone.setConnected("phone-node", connected, nearby);
        pump();
    }

    /**
     * The phone sends the watch a message; Play services hands it to the listener service.
     * "$requestid" stands for the id of the last message request the phone got.
     */
    public void phoneSends(String json) {
        // Before step has seen any message request, "$requestid" becomes 0.
        json = json.replace("$requestid", String.valueOf(mLastRequestId));
        // A fresh listener for each message: created, handed the message and destroyed, so no
        // state stays in the listener between messages.
        ServiceController<CompanionReceiveWearableListenerService> listener =
                Robolectric.buildService(CompanionReceiveWearableListenerService.class).create();
        listener.get().onMessageReceived(PairedPhone.message(json));
        listener.destroy();
        pump();
    }

    public void gps(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Accuracy 5, current wall time and elapsed realtime, so the fix reads as fresh and
        // precise to code that checks these.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // simulateLocation hands the fix to the listeners registered for GPS.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        pump();
    }

    /** The geocoding service's answer, one address line, for the lookups that follow. */
    public void address(String line) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        // Clearing first makes this address replace any set before.
        HostGeocoder.ADDRESSES.clear();
        HostGeocoder.ADDRESSES.add(address);
    }

    public void battery(int level) {
        // Level over a scale of 100 gives the percent directly: level 14 means 14%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        pump();
    }

    public void airplaneMode(boolean on) {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
        // the platform answers System reads of this moved key from Global; Robolectric does not
        Settings.System.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on ? 1 : 0);
    }

    public void companionInfo(String key, String value) {
        CompanionInfoProvider.setValue(key, value);
    }

    /** The network's sent result for every SMS waiting for one. */
    public void smsResult(boolean ok) throws PendingIntent.CanceledException {
        // Loops over a copy of the list, and every waiting intent gets the same result code.
        for (PendingIntent sentIntent : new ArrayList<>(mPendingSmsResults)) {
            sentIntent.send(app, ok ? Activity.RESULT_OK : SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        }
        // Answered intents are dropped, so a second smsResult with nothing new waiting sends
        // nothing.
        mPendingSmsResults.clear();
        pump();
    }

    /**
     * The last placed call becomes active, or ends. Telecom binds the in-call service while it is
     * enabled, and hands it the call with the extras it was placed with.
     */
    public void call(boolean active) {
        ComponentName inCall = new ComponentName(app, InCallServiceImpl.class);
        // A Call is built only when none is tracked and the in-call service component is enabled.
        // Its details carry the EXTRA_OUTGOING_CALL_EXTRAS bundle of the last outgoing call
        // placed.
        if (active && mCall == null
                && app.getPackageManager().getComponentEnabledSetting(inCall) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            List<ShadowTelecomManager.OutgoingCallRecord> calls =
                    shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls();
            Call.Details details = Shadow.newInstanceOf(Call.Details.class);
            ReflectionHelpers.setField(details, "mIntentExtras",
                    calls.get(calls.size() - 1).extras.getBundle(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS));
            mCall = Shadow.newInstanceOf(Call.class);
            ReflectionHelpers.setField(mCall, "mCallbackRecords", new java.util.concurrent.CopyOnWriteArrayList<>());
            shadowOf(mCall).setDetails(details);
            mInCallService = Robolectric.buildService(InCallServiceImpl.class).create();
            // The service is bound with the InCallService action before it is handed the call.
            mInCallService.get().onBind(new Intent(InCallService.SERVICE_INTERFACE));
            mInCallService.get().onCallAdded(mCall);
        }
        // With no tracked call, nothing changes except a line saying so.
        if (mCall == null) {
            mEvents.add("no call is tracked by the app");
            return;
        }
        shadowOf(mCall).triggerStateChanged(active ? Call.STATE_ACTIVE : Call.STATE_DISCONNECTED);
        // On disconnect the service is told the call was removed and is destroyed, and mCall is
        // cleared so the next call(true) starts afresh.
        if (!active) {
            mInCallService.get().onCallRemoved(mCall);
            mInCallService.destroy();
            mCall = null;
        }
        pump();
    }

    public void ttsReady() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Completes the last TextToSpeech's initialisation with SUCCESS.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        pump();
    }

    /** The clock moves on by seconds, and what falls due on the way runs. */
    public void waitSeconds(long seconds) {
        // The end is in uptime milliseconds: waitSeconds(3) at uptime 1000 runs until 4000.
        long end = SystemClock.uptimeMillis() + seconds * 1000;
        while (SystemClock.uptimeMillis() < end) {
            // a second at a time while a thread has work due, else straight to the next task
            long now = SystemClock.uptimeMillis();
            long next = end;
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                // Loopers whose thread has ended are skipped; 0 means nothing is queued.
                long task = looper.getThread().isAlive() ? nextTaskTime(looper) : 0;
                if (task > 0) {
                    next = Math.min(next, task);
                }
            }
            ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
            if (alarm != null) {
                // Alarms use wall time, so the gap from now to the trigger time is added to uptime
                // now; an overdue alarm gives a gap of 0.
                next = Math.min(next, now + Math.max(alarm.triggerAtTime - System.currentTimeMillis(), 0));
            }
            // The step is the gap to the next event, at least 1000 ms, never past the end. From 0
            // with end 10000, a task at 300 gives 1000, and a task at 4000 gives 4000.
            long step = Math.min(Math.max(next - now, 1000), end - now);
            // idleFor moves the clock by the step and runs main looper messages that fall due
            // within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            pump();
        }
    }

    /**
     * When the looper's next message is due, read from its queue: asking the looper itself would
     * wait for its thread, which may be waiting for the main thread.
     */
    private static long nextTaskTime(Looper looper) {
        MessageQueue queue = looper.getQueue();
        // Holding the queue's lock, which MessageQueue also takes when enqueuing, reads the head
        // without racing another thread's post.
        synchronized (queue) {
            Message head = ReflectionHelpers.getField(queue, "mMessages");
            // The head is the earliest message; 0 stands for an empty queue, which the caller
            // skips.
            return head == null ? 0 : head.getWhen();
        }
    }

    // ---------- the system's part ----------

    /** Runs what the app started until nothing more happens. */
    public void pump() {
        // background threads get about three seconds of real time at most
        int quiet = 0;
        // At most 150 rounds, about 3 s at 20 ms each. It stops earlier after 10 rounds in a row
        // where step did nothing and every background looper was idle.
        for (int i = 0; i < 150 && quiet < 10; i++) {
            // idle runs main looper messages already due, without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (top() != null) {
                layout(top());
            }
            // Work done resets the quiet count and skips the wait, so follow-on work runs at once.
            if (step()) {
                quiet = 0;
                continue;
            }
            // A background looper with work pending resets the quiet count as well.
            quiet = backgroundIdle() ? quiet + 1 : 0;
            // real time for the background threads
            LockSupport.parkNanos(20_000_000L);
        }
    }

    /**
     * True when every live looper other than the main one has nothing due.
     */
    private static boolean backgroundIdle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()
                    && !shadowOf(looper).isIdle()) {
                return false;
            }
        }
        return true;
    }

    private boolean step() {
        boolean busy = false;
        List<ShadowSmsManager.TextSmsParams> sms = RecordingSmsManager.SENT;
        // mSms marks the first SMS not yet seen; each new one becomes a line, and its sent intent
        // waits for smsResult.
        for (; mSms < sms.size(); mSms++) {
            mToPhone.add("SMS to " + sms.get(mSms).getDestinationAddress() + ": " + sms.get(mSms).getText());
            mPendingSmsResults.add(sms.get(mSms).getSentIntent());
        }
        // takeReceived drains what the app sent the phone since the last call.
        for (String message : PairedPhone.takeReceived()) {
            mToPhone.add("to phone: " + message);
            if (message.contains("sos-requestsendmessage-req")) {
                // Keeps the digits after "requestid": a message with "requestid":12 gives 12.
                mLastRequestId = Integer.parseInt(message.replaceAll(".*\"requestid\":(\\d+).*", "$1"));
            }
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            runService(intent);
            busy = true;
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            // A stopped service's controller is destroyed if it was running.
            ServiceController<? extends Service> controller = mServices.remove(serviceClass(intent));
            if (controller != null) {
                controller.destroy();
            }
            busy = true;
        }
        // Loops over a copy because entries are removed inside the loop.
        for (Map.Entry<String, ServiceController<? extends Service>> entry : new ArrayList<>(mServices.entrySet())) {
            ShadowService service = shadowOf(entry.getValue().get());
            if (!service.isStoppedBySelf()) {
                continue;
            }
            // stopSelf(id) and stopSelfResult(id) stop the service only for its last start
            int lastStartId = mLastStartIds.get(entry.getKey());
            int stopId = Math.max(service.getStopSelfId(), service.getStopSelfResultId());
            // Started with ids 3 and then 4, stopSelf(3) keeps the service and clears the flag;
            // stopSelf(4) or a plain stopSelf, id 0, destroys it.
            if (stopId == 0 || stopId == lastStartId) {
                mServices.remove(entry.getKey());
                entry.getValue().destroy();
                busy = true;
            } else {
                // Clearing selfStopped lets a later stop be seen as new.
                ReflectionHelpers.setField(service, "selfStopped", false);
            }
        }
        // One due alarm fires per step; further due alarms fire in later rounds of pump.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        if (alarm != null && alarm.triggerAtTime <= System.currentTimeMillis()) {
            alarms().fireAlarm(alarm);
            busy = true;
        }
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            runActivity(intent);
            busy = true;
        }
        while (!mActivities.isEmpty() && mActivities.peek().get().isFinishing()) {
            // Finishing activities leave from the top, running pause, stop and destroy in that
            // order.
            mActivities.pop().pause().stop().destroy();
            busy = true;
        }
        while (!RecordingJobScheduler.WORK.isEmpty()) {
            // Each entry holds a JobInfo and a JobWorkItem, and the work runs at once.
            Object[] work = RecordingJobScheduler.WORK.remove(0);
            runJobWork(((android.app.job.JobInfo) work[0]).getService(), ((JobWorkItem) work[1]).getIntent());
            busy = true;
        }
        // true keeps pump going for another round without waiting.
        return busy;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    private String serviceClass(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        // Without an explicit component the app's package resolves the intent; null when nothing
        // matches.
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        return info == null ? null : info.serviceInfo.name;
    }

    @SuppressWarnings("unchecked")
    private void runService(Intent intent) {
        String name = serviceClass(intent);
        // An intent that resolves to no service is recorded and skipped.
        if (name == null) {
            mEvents.add("service not found: " + intent.getAction());
            return;
        }
        // A start with no action gives "service started: JobService", the line TriggerTest looks
        // for; with an action, its last dot segment is appended.
        mEvents.add("service started: " + name.substring(name.lastIndexOf('.') + 1)
                + (intent.getAction() == null ? "" : " " + intent.getAction().substring(intent.getAction().lastIndexOf('.') + 1)));
        ServiceController<? extends Service> controller = mServices.get(name);
        try {
            // Each class is built and created once, and later starts reuse that instance.
            if (controller == null) {
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                mServices.put(name, controller);
            }
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        // The new start id is recorded before onStartCommand, so a stopSelf inside it matches the
        // latest start.
        mLastStartIds.put(name, ++mStartId);
        controller.withIntent(intent).startCommand(0, mStartId);
    }

    @SuppressWarnings("unchecked")
    private void runActivity(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(name);
            // An AudioMessageActivity started while one is on top gets the intent through
            // onNewIntent instead of a second instance.
            if (!mActivities.isEmpty() && mActivities.peek().get().getClass() == activityClass
                    && name.endsWith("AudioMessageActivity")) {
                mActivities.peek().newIntent(intent);
                return;
            }
            // setup takes the activity through create, start and resume to visible, then its
            // window is laid out.
            mActivities.push(Robolectric.buildActivity(activityClass, intent).setup());
            layout(top());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** What the system does for a JobIntentService: hands each work intent to onHandleWork. */
    @SuppressWarnings("unchecked")
    private void runJobWork(ComponentName component, Intent work) {
        try {
            ServiceController<? extends Service> controller =
                    Robolectric.buildService((Class<? extends Service>) Class.forName(component.getClassName())).create();
            // onHandleWork is protected in JobIntentService; reflection calls the service's own
            // override on this thread, outside any work queue.
            Method onHandleWork = androidx.core.app.JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            onHandleWork.invoke(controller.get(), work);
            // Each work item gets a new service instance, destroyed once the work is done.
            controller.destroy();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    // ---------- what the app shows and does ----------

    public List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The lines that tell what changed since the last call. */
    public List<String> changes() {
        // Events are copied, then cleared, so each line is reported once.
        List<String> lines = new ArrayList<>(mEvents);
        mEvents.clear();
        String screen = screen();
        if (!screen.equals(mScreen)) {
            lines.add("screen: " + (screen.isEmpty() ? "(none)" : screen));
            mScreen = screen;
        }
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        for (; mBroadcasts < broadcasts.size(); mBroadcasts++) {
            Intent intent = broadcasts.get(mBroadcasts);
            // Battery broadcasts are left out because battery() sends one each time it is called.
            if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                lines.add("broadcast: " + intent.getAction() + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
            }
        }
        // Only the latest toast's text is reported, even when several were shown since the last
        // call.
        if (ShadowToast.shownToastCount() > mToasts) {
            mToasts = ShadowToast.shownToastCount();
            lines.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        String notifications = notificationText();
        if (!notifications.equals(mNotifications)) {
            lines.add("notification: " + (notifications.isEmpty() ? "(none)" : notifications));
            mNotifications = notifications;
        }
        lines.addAll(mToPhone);
        mToPhone.clear();
        List<ShadowTelecomManager.OutgoingCallRecord> calls =
                shadowOf(app.getSystemService(TelecomManager.class)).getAllOutgoingCalls();
        for (; mCalls < calls.size(); mCalls++) {
            ShadowTelecomManager.OutgoingCallRecord call = calls.get(mCalls);
            lines.add("call placed: " + call.address.getSchemeSpecificPart() + " via "
                    + (call.phoneAccount == null ? "default account" : call.phoneAccount.getComponentName().getClassName()));
        }
        for (; mSpoken < HostTextToSpeech.SPOKEN.size(); mSpoken++) {
            lines.add("spoken: " + HostTextToSpeech.SPOKEN.get(mSpoken));
        }
        List<Map<String, String>> logs = SamsungAnalytics.getInstance().getLogs();
        for (; mAnalytics < logs.size(); mAnalytics++) {
            lines.add("analytics: " + logs.get(mAnalytics));
        }
        Map<String, String> prefs = new TreeMap<>();
        SharedPreferences sharedPreferences = app.getSharedPreferences(DataConstant.PREF_SAFETY_ASSISTANCE, Context.MODE_PRIVATE);
        sharedPreferences.getAll().forEach((k, v) -> prefs.put(k, String.valueOf(v)));
        // New or changed values give a line; keys that were removed give none.
        prefs.forEach((k, v) -> {
            if (!v.equals(mPrefs.get(k))) {
                lines.add("pref: " + k + " = " + v);
            }
        });
        mPrefs = prefs;
        StringBuilder contacts = new StringBuilder();
        for (EmergencyContact contact : DataManager.getPrefData(app)) {
            contacts.append(contact.getName()).append(' ').append(contact.getNumber()).append("; ");
        }
        // A list like "contacts: Ann +100; Bob +200; " is reported only when it differs from the
        // last one.
        if (!contacts.toString().equals(mContacts)) {
            lines.add("contacts: " + contacts);
            mContacts = contacts.toString();
        }
        return lines;
    }

    private String notificationText() {
        StringBuilder text = new StringBuilder();
        for (Notification notification : notifications()) {
            CharSequence body = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            // Each notification gives its text, or its title when it has none, in quotes, then its
            // button labels. An example is "SOS"; "Sending SOS message to 2 contacts" [Stop]; .
            text.append('"').append(body != null ? body : notification.extras.getCharSequence(Notification.EXTRA_TITLE)).append('"');
            if (notification.actions != null) {
                for (Notification.Action action : notification.actions) {
                    text.append(" [").append(action.title).append(']');
                }
            }
            text.append("; ");
        }
        return text.toString();
    }

    /**
     * Frames wait for the clock, so the host runs a window's pending traversal itself, as the
     * next frame would: it lays the views out and lifts the barrier that holds the main thread.
     */
    private static void layout(Activity activity) {
        // a window's views attach in its first traversal, so its root is found through the window
        // manager; until that traversal runs, its barrier holds the main thread
        for (Object root : new ArrayList<>((List<?>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mRoots"))) {
            // Only roots with a traversal pending run it, once each.
            if ((boolean) ReflectionHelpers.getField(root, "mTraversalScheduled")) {
                ReflectionHelpers.callInstanceMethod(root, "doTraversal");
            }
        }
        // The activity, then a showing latest dialog, get the fixed screen size.
        traverse(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            traverse(dialog.getWindow().getDecorView());
        }
    }

    private static void traverse(View decor) {
        // the watch's 450 x 450 screen, and the first focus a window's first traversal gives
        int size = View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY);
        decor.measure(size, size);
        decor.layout(0, 0, 450, 450);
        if (decor.findFocus() == null) {
            decor.restoreDefaultFocus();
        }
    }

    private String screen() {
        Activity top = top();
        if (top == null) {
            return "";
        }
        // Laid out first, so the texts read are those of measured, attached views.
        layout(top);
        // Gives text like "MainActivity | ... / dialog: | Check your phone": the class name, each
        // visible text, then the showing dialog's texts.
        StringBuilder text = new StringBuilder(top.getClass().getSimpleName());
        texts(top.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append(" / dialog:");
            texts(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private static void texts(View view, StringBuilder text) {
        // Views that are not visible, and all their children, are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        // A checkable view adds " [on]" or " [off]" after any text it has.
        if (view instanceof Checkable) {
            text.append(((Checkable) view).isChecked() ? " [on]" : " [off]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
