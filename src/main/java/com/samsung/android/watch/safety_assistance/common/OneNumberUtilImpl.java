/*
 * Decides one-number support from three sources: a boolean the companion reports through
 * CompanionInfo, a CSC feature flag, and the operator of the SIM in the first slot.
 * isOneNumberSupported combines them. Each private helper reads one source and logs what it found.
 * The SIM lookup first turns the slot into a subscription id, then asks a TelephonyManager scoped
 * to that id for the operator.
 */
package com.samsung.android.watch.safety_assistance.common;

import android.content.ContentResolver;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.samsung.android.feature.SemCscFeature;
import com.samsung.android.wcs.extension.provider.CompanionInfo;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class OneNumberUtilImpl extends OneNumberUtil {
    private static final String CSC_TWONUMBER_TAG = "CscFeature_Common_SupportOnlyTwoNumber";
    /**
     * Slot indices start at zero, so the first SIM slot is 0.
     */
    public static final int SIM_SLOT_1 = 0;

    // SIM operators treated as two-number operators
    private static final List<String> mSendPossibleMsgOperator = Arrays.asList(
            "24202",
            "24491",
            "24001",
            "23820",
            "23830",
            "24801",
            "24601"
    );

    private Context mContext;

    @Inject
    public OneNumberUtilImpl(@ApplicationContext Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isOneNumberSupported() {
        // True only if the companion reports one number, the CSC flag is off and the SIM operator
        // is not listed; && stops at the first failing check, so later lookups and their log lines
        // are skipped.
        return isCompanionOneNumber() && !isTwoNumberCsc() && !isTeliaTwoNumberOperator();
    }

    private boolean isCompanionOneNumber() {
        ContentResolver resolver = mContext.getContentResolver();
        boolean oneNumber =  CompanionInfo.getBoolean(resolver, "one_number");

        Logger.i("isCompanionOneNumber: " + oneNumber);
        return oneNumber;
    }

    private boolean isTwoNumberCsc() {
        boolean isTwoNumberCsc = SemCscFeature.getInstance().getBoolean(CSC_TWONUMBER_TAG);
        Logger.i("isTwoNumber: " + isTwoNumberCsc);
        return isTwoNumberCsc;
    }

    private boolean isTeliaTwoNumberOperator() {
        String simOperator = getSimOperator();

        Logger.d("current simOperator: " + simOperator);

        if (mSendPossibleMsgOperator.contains(simOperator)) {
            Logger.i("Two Number");
            return true;
        }

        return false;
    }

    private String getSimOperator() {
        return getSimOperatorWithSubId(getSubscriptionId(SIM_SLOT_1));
    }

    /**
     * Returns 0 when the subscription service is unavailable or the slot has no active
     * subscription, and that 0 is then used as the subscription id.
     */
    public int getSubscriptionId(int slotIndex) {
        SubscriptionManager subscriptionManager =
                (SubscriptionManager)mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (subscriptionManager != null) {
            SubscriptionInfo subInfo = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotIndex);
            if (subInfo != null) {
                return subInfo.getSubscriptionId();
            }
        }
        return 0;
    }

    private String getSimOperatorWithSubId(int subId) {
        TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(
                Context.TELEPHONY_SERVICE);
        // Scopes the manager to the given subscription so getSimOperator reports that SIM rather
        // than the default one.
        TelephonyManager mIdTelephonyManager = mTelephonyManager.createForSubscriptionId(subId);
        return mIdTelephonyManager.getSimOperator();
    }
}
