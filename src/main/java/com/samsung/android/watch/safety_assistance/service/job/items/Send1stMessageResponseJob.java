/*
 * Acts on the outcome of the first alert message. process takes a Send1stMessageResponseData and
 * derives notification text from its status. It then either shows that text and queues
 * SEND_2ND_MESSAGE, or passes the text to an END job. The sent text names the first stored
 * emergency contact and counts the others.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.data.DataManager;
import com.samsung.android.watch.safety_assistance.common.data.EmergencyContact;
import com.samsung.android.watch.safety_assistance.common.notification.NotiButtonType;
import com.samsung.android.watch.safety_assistance.common.notification.NotiVibrationType;
import com.samsung.android.watch.safety_assistance.common.notification.SafetyAssistanceNotification;
import com.samsung.android.watch.safety_assistance.service.R;
import com.samsung.android.watch.safety_assistance.service.job.base.Job;
import com.samsung.android.watch.safety_assistance.service.job.base.JobData;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.send.SendingStatus;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Send1stMessageJob 후 다음 작업 수행.
 * 1. SendingStatus가 SENT이고 알림 문구가 있을 경우 noti 보이기 (진동 없음)
 * 2. SendingStatus가 SENT일 경우 2nd 메시지 큐 추가
 * 3. SendingStatus가 SENT가 아닐 경우 END 큐 추가
 */
public class Send1stMessageResponseJob extends Job {

    private Context mContext;

    @Inject
    Send1stMessageResponseJob(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void process(JobData data) {
        Logger.HIT();
        if (data instanceof Send1stMessageResponseData) {
            process((Send1stMessageResponseData) data);
        }
    }

    private void process(Send1stMessageResponseData data) {
        Logger.HIT();

        // Computed before the branch so both the SENT notification and the END job use the same
        // text.
        String sendText = getNotificationText(data);
        if (data.getSendingStatus() == SendingStatus.SENT) {
            // Empty text, as when no contacts are stored, skips the notification but still queues
            // the second message.
            if (!TextUtils.isEmpty(sendText)) {
                // noti
                SafetyAssistanceNotification.showNotification(
                        mContext,
                        sendText,
                        true,
                        NotiButtonType.STOP_SHARING,
                        NotiVibrationType.NO_VIBRATION);
            }
            addJobToService(JobType.SEND_2ND_MESSAGE);
        } else { // not sent
            // Reached for FAILURE and also for SENDING; for SENDING the text is null, so the END
            // job carries no text.
            EndJobData endData = new EndJobData();
            endData.setNotificationText(sendText);
            addJobToService(JobType.END, endData);
        }
    }

    private String getNotificationText(Send1stMessageResponseData data) {
        String text = null;

        // SENDING or any other status leaves text null and only logs.
        switch (data.getSendingStatus()) {
            case SENT:
                text = generateNotiSentTextMessage();
                break;
            case FAILURE:
                text = mContext.getString(R.string.sent_failed);
                break;
            case SENDING:
            default: // show nothing.
                Logger.e("Send1stMessageResponse require SENT or FAILURE status.");
                break;
        }

        return text;
    }

    private String generateNotiSentTextMessage() {
        Logger.HIT();

        String oneOfName;
        String text;

        ArrayList<EmergencyContact> emergencyContacts = DataManager.getPrefData(mContext);
        // Only the first contact is named; with exactly one contact the text is sent_to_one
        // formatted with that name.
        if (emergencyContacts.size() > 0) {
            oneOfName = emergencyContacts.get(0).getName();

            if (emergencyContacts.size() == 1) {
                text = String.format(mContext.getString(R.string.sent_to_one), oneOfName);
            } else {
                // The plural count is the number of contacts beyond the first, e.g. three contacts
                // give quantity 2, with the first name and 2 as format arguments.
                text = mContext.getResources().getQuantityString(R.plurals.sent_to_more,
                        emergencyContacts.size() - 1, oneOfName, emergencyContacts.size() - 1);
            }
        } else {
            text = "";
            Logger.d("Emergency contact not exist.");
        }

        return text;
    }
}
