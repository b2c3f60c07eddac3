/*
 * Foreground service that sends companion messages. Its start intent carries a message id under
 * "msgid" and a Parcelable payload under "data". onStartCommand hands both to the injected
 * CompanionSendMsgInterface and then schedules its own stop through stopSelfResultDelay with the
 * start id. Callers queue work through enqueueWork.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.Data;

import javax.inject.Inject;

public class CompanionSendMsgService extends Hilt_CompanionSendMsgService {

	@Inject
	CompanionSendMsgInterface mSendMsgService;

	@Override
	public void onCreate() {
		Logger.HIT();
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Logger.HIT();
		super.onDestroy();
	}

	@Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		String msgId = intent.getStringExtra("msgid");
		Data messageData = intent.getParcelableExtra("data");

		// The boolean result is ignored, so a failed send still leads to the delayed stop below.
		mSendMsgService.processCompanionRequest(msgId, messageData);

        stopSelfResultDelay(startId);
        return super.onStartCommand(intent, flags, startId);
    }

	public static boolean enqueueWork(Context context, Intent work) {
		// Starts the service in foreground mode. Each call delivers its intent to onStartCommand,
		// with its own start id.
		context.startForegroundService(work);
		// Always returns true, whatever the outcome of the send.
		return true;
	}

}
