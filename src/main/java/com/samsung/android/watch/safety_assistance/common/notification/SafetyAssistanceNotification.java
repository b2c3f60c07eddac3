/*
 * Static helpers that build and post the SOS notification and give vibration feedback.
 * startNotification puts a Service in the foreground under SAFETY_NOTI_FGS_ID; tapping that
 * notification broadcasts a caller-chosen action. showNotification posts under SAFETY_NOTI_ID, may
 * add a button that opens StopPopupActivity, and then vibrates. Both paths build on
 * generateCommonNotificationBuilder and recreate the low-importance channel
 * NOTIFICATION_CHANNEL_ID before posting. Other helpers count or cancel notifications, leave the
 * foreground, and broadcast home-icon on/off actions.
 */
package com.samsung.android.watch.safety_assistance.common.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.R;
import com.samsung.android.watch.safety_assistance.common.SamsungAnalyticsLogUtil;
import com.samsung.android.watch.safety_assistance.common.vibration.VibrationPlayer;
import com.samsung.android.watch.safety_assistance.common.vibration.VibrationType;

public class SafetyAssistanceNotification {
    /**
     * Only the first key goes into the notification extras directly; the three flags below are
     * nested inside the bundle stored under it.
     */
    private static final String NOTI_BUNDLE_CUSTOM_DISPLAY = "customDisplayBundle";
    private static final String NOTI_BUNDLE_DISABLE_OPEN_APP = "disableOpenApp";
    private static final String NOTI_BUNDLE_DISABLE_BLOCK_NOTI = "disableBlockNoti";
    private static final String NOTI_BUNDLE_DISABLE_CLEAR_NOTI = "disableClearNoti";
    private static final String ACTION_ENABLE_SAFETY_ASSISTANCE_HOME_ICON = "com.samsung.android.action.SAFETY_ASSISTANCE_ON";
    private static final String ACTION_DISABLE_SAFETY_ASSISTANCE_HOME_ICON = "com.samsung.android.action.SAFETY_ASSISTANCE_OFF";
    /**
     * Two separate ids are used. destroyNotification cancels only SAFETY_NOTI_ID, so the
     * foreground notification under SAFETY_NOTI_FGS_ID stays until the service leaves the
     * foreground.
     */
    public static final int SAFETY_NOTI_ID = 8282;
    /**
     * The same id names the channel and is set on every builder, so the two must stay equal.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "8280";
    public static final int SAFETY_NOTI_FGS_ID = 8281;
    private static final String ACTION_SHOW_STOP_POPUP =
            "com.samsung.android.watch.safety_assistance.action.SHOW_STOP_POPUP";
    private static final String ACTION_SHOW_STOP_SHARING_POPUP =
            "com.samsung.android.watch.safety_assistance.action.SHOW_STOP_SHARING_POPUP";
    /**
     * Both stop buttons open this one activity by explicit class name; the intent action tells it
     * which popup to show.
     */
    private static final String STOP_POPUP_CLASS_NAME = "com.samsung.android.watch.safety_assistance.ui.popup.StopPopupActivity";

    /**
     * The ongoingButtonCommand becomes the action of a broadcast limited to this package, and that
     * broadcast is sent when the notification is tapped.
     */
    public static void startNotification(Service service, String ongoingButtonCommand, String title, String subTitle) {
        Logger.ENTER();

        Intent actionIntent = new Intent();
        actionIntent.setPackage(service.getPackageName());
        actionIntent.setAction(ongoingButtonCommand);
        PendingIntent actionPendingIntent =
                PendingIntent.getBroadcast(service, 0, actionIntent, 0);

        NotificationCompat.Builder builder = generateCommonNotificationBuilder(service, true);
        builder.setContentIntent(actionPendingIntent)
                .setContentTitle(title)
                .setContentText(subTitle);

        NotificationManager notificationService = getNotificationService(service);
        // The channel must exist before posting. Recreating it each time is harmless, because for
        // an existing id Android only updates the name and description.
        notificationService.createNotificationChannel(getNotificationChannel(service.getApplicationContext()));

        // Leaves the foreground and removes the old notification first, then re-enters the
        // foreground with the new content.
        service.stopForeground(true);
        service.startForeground(SAFETY_NOTI_FGS_ID, builder.build());
        Logger.END();
    }

    public static void showNotification(Context context, String text, NotiVibrationType notiVibrationType) {
        showNotification(context, text, false, NotiButtonType.NONE, notiVibrationType);
    }

    /**
     * isOnGoing is unboxed when the builder is made, so null throws. The title and ticker are
     * always the SOS string, and text is the body.
     */
    public static void showNotification(Context context, String text, Boolean isOnGoing,
                                        NotiButtonType buttonType, NotiVibrationType notiVibrationType) {
        Logger.i("isOnGoing: " + isOnGoing + ", ButtonType: " + buttonType + ", Text: " + text);
        NotificationCompat.Builder builder =
                generateCommonNotificationBuilder(context, isOnGoing);
        builder.setTicker(context.getString(R.string.sos))
                .setContentTitle(context.getString(R.string.sos))
                .setContentText(text);

        // NONE adds no button. STOP gives a stop button, and every other value gives the
        // stop-sharing button.
        if (buttonType != NotiButtonType.NONE) {
            NotificationCompat.Action action = generateAddingButtonAction(context, buttonType);
            builder.addAction(action);
        }
        updateNotification(context, builder, notiVibrationType);
    }

    /**
     * Counts every active notification this app has posted, including the foreground one; for
     * example, both ids showing gives 2.
     */
    public static int getNotificationCount(Context context) {
        NotificationManager mNotificationManager = getNotificationService(context);
        int count = mNotificationManager.getActiveNotifications().length;
        Logger.d("noti count : " + count);
        return count;
    }

    public static void destroyNotification(Context context) {
        Logger.HIT();
        NotificationManager mNotificationManager = getNotificationService(context);
        mNotificationManager.cancel(SAFETY_NOTI_ID);
    }

    public static void showSafetyAssistanceIcon(Context context) {
        Logger.HIT();
        updateSafetyAssistanceIcon(context, true);
    }

    public static void hideSafetyAssistanceIcon(Context context) {
        Logger.HIT();
        updateSafetyAssistanceIcon(context, false);
    }

    /**
     * The context must really be a Service, or the cast throws ClassCastException.
     */
    public static void stopForegroundService(Context context) {
        ((Service)context).stopForeground(true);
    }

    /**
     * Sends an implicit broadcast with no target package, so any receiver registered for the
     * action gets it.
     */
    private static void updateSafetyAssistanceIcon(Context context, boolean isEnableIcon) {
        Logger.HIT();
        Intent intent = new Intent();
        if (isEnableIcon) {
            intent.setAction(ACTION_ENABLE_SAFETY_ASSISTANCE_HOME_ICON);
        } else {
            intent.setAction(ACTION_DISABLE_SAFETY_ASSISTANCE_HOME_ICON);
        }
        context.sendBroadcast(intent);
    }

    private static NotificationManager getNotificationService(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The order is: create the channel, cancel, notify, then vibrate. Cancelling first turns each
     * call into a new post of SAFETY_NOTI_ID instead of an in-place update, and the vibration
     * follows the post.
     */
    private static void updateNotification(Context context, NotificationCompat.Builder notiBuilder,
                                           NotiVibrationType notiVibrationType) {
        NotificationManager mNotificationManager = getNotificationService(context);
        mNotificationManager.createNotificationChannel(getNotificationChannel(context));
        mNotificationManager.cancel(SAFETY_NOTI_ID);
        mNotificationManager.notify(SAFETY_NOTI_ID, notiBuilder.build());
        vibrate(context, notiVibrationType);
    }

    /**
     * Since Android O the channel's low importance governs, and the builder's PRIORITY_MAX applies
     * only on older releases.
     */
    private static NotificationChannel getNotificationChannel(Context context) {
        return new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                context.getString(R.string.sos), NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * The notification is not auto-cancelled, ongoing as the caller asks, red, stamped with the
     * current time, and shown in full on the lock screen.
     */
    private static NotificationCompat.Builder generateCommonNotificationBuilder(Context context, boolean isOnGoing) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        builder.setAutoCancel(false)
                .setOngoing(isOnGoing)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.sa_noti_icon)
                .setColor(Color.RED)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        // Set extra values s-notification functions.
        Bundle disableInfo = new Bundle();
        disableInfo.putBoolean(NOTI_BUNDLE_DISABLE_OPEN_APP, true);
        disableInfo.putBoolean(NOTI_BUNDLE_DISABLE_BLOCK_NOTI, true);
        disableInfo.putBoolean(NOTI_BUNDLE_DISABLE_CLEAR_NOTI, true);

        // The three disable flags travel as one nested bundle under NOTI_BUNDLE_CUSTOM_DISPLAY,
        // not as top-level extras.
        Bundle noti = new Bundle();
        noti.putBundle(NOTI_BUNDLE_CUSTOM_DISPLAY, disableInfo);
        builder.addExtras(noti);
        return builder;
    }

    /**
     * The analytics event is logged when the button is built, not when it is tapped.
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity starts from outside any activity.
     */
    private static NotificationCompat.Action generateAddingButtonAction(Context context, NotiButtonType buttonType) {
        final String label;
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), STOP_POPUP_CLASS_NAME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (buttonType == NotiButtonType.STOP) {
            label = context.getString(R.string.stop);
            intent.setAction(ACTION_SHOW_STOP_POPUP);
            SamsungAnalyticsLogUtil.insertEvent(R.string.screen_emergency_start, R.string.event_noti_stop_em, null);
        } else {
            label = context.getString(R.string.stop_sharing);
            intent.setAction(ACTION_SHOW_STOP_SHARING_POPUP);
            SamsungAnalyticsLogUtil.insertEvent(R.string.screen_stop_sharing_location, R.string.event_stop_sharing_loc, null);
        }
        // Request code 0 is shared, but the two button types differ in action, so they give
        // distinct PendingIntents; FLAG_UPDATE_CURRENT refreshes a matching existing one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Action.Builder(null, label, pendingIntent).build();
    }

    private static void vibrate(Context context, NotiVibrationType notiVibrationType) {
        // A null notiVibrationType throws at the switch. The default value is needed only because
        // a switch on an enum without a default does not count as assigning the variable.
        VibrationPlayer player = new VibrationPlayer(context);
        VibrationType vibrationType = VibrationType.VIBRATION_TYPE_NO_VIBRATION;
        switch (notiVibrationType) {
            case MESSAGE_SEND_FAILED:
                vibrationType = VibrationType.VIBRATION_TYPE_SEND_MESSAGE_FAIL;
                break;
            case LOCATION_SHARING_FAILED:
                vibrationType = VibrationType.VIBRATION_TYPE_LOCATION_SHARE_FAILED;
                break;
            case SHARE_LOCATION_STOPPED:
                vibrationType = VibrationType.VIBRATION_TYPE_LOCATION_SHARE_STOPPED;
                break;
            case LOCATION_SHARING_SUCCESS:
                vibrationType = VibrationType.VIBRATION_TYPE_LOCATION_SENT;
                break;
            case LOCATION_SHARING:
                vibrationType = VibrationType.VIBRATION_TYPE_LOCATION_SHARING;
                break;
            // Returns before start, so no player call is made.
            case NO_VIBRATION:
                return;
        }
        player.start(vibrationType);
    }
}
