/*
 * Dispatches an outgoing companion message to the CompanionSendMsg registered under its id in the
 * injected map, and returns that handler's execute result. Ids with no entry in the map yield
 * false. Any NullPointerException raised during lookup or execution also yields false.
 */
package com.samsung.android.watch.safety_assistance.service.companion.send;

import android.content.Context;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.service.companion.send.data.Data;
import com.samsung.android.watch.safety_assistance.service.companion.send.message.CompanionSendMsg;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.Map;

import javax.inject.Inject;

public class CompanionSendMsgInterfaceImpl implements CompanionSendMsgInterface {
	private Context mContext;
	/**
	 * Message id to send handler; processCompanionRequest only reads this map and never changes
	 * it.
	 */
	private Map<String, CompanionSendMsg<? extends Data>> mSendMsgMap;

	@Inject
	public CompanionSendMsgInterfaceImpl(@ApplicationContext Context context,
										final Map<String, CompanionSendMsg<? extends Data>> msgMap) {
		this.mContext = context;
		this.mSendMsgMap = msgMap;
	}

	@Override
	public boolean processCompanionRequest(String msgId, Data messageData) {
		try {
			CompanionSendMsg companionSendMsg = mSendMsgMap.get(msgId);
			// An id with no registered handler is logged and rejected with false before any send
			// work starts.
			if (companionSendMsg == null) {
				Logger.e("Not supported message : " + msgId);
				System.out.println("Not supported Message");
				return false;
			}

			return companionSendMsg.execute(messageData);

		} catch (NullPointerException e) {
			e.printStackTrace();
			Logger.e("NullPointerException!! : " + e.getMessage());
			return false;
		}
	}
}
