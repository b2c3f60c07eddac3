package com.samsung.android.watch.safety_assistance.service.job.items;

import android.content.Context;
import android.location.Location;

import com.samsung.android.watch.safety_assistance.common.Logger;
import com.samsung.android.watch.safety_assistance.common.SafetyAssistanceUtil;
import com.samsung.android.watch.safety_assistance.service.job.JobService;
import com.samsung.android.watch.safety_assistance.service.job.base.JobType;
import com.samsung.android.watch.safety_assistance.service.location.ActiveLocationManager;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Receive the location when you call with requestLocation on LocationManager
 * Send the received location information to send-message-job through JobService.enqueueWork().
 */
public class SharedLocationLocationListener implements SharedLocationJob.LocationListener {
    private Context mContext;
    private Lazy<SafetyAssistanceUtil> mSafetyAssistanceUtil;
    private Lazy<ActiveLocationManager> mActiveLocationManager;
    private long mReqId;
    /**
     * The comparison is strict less-than, so a move of exactly 50 m is sent.
     */
    private final int MIN_DISTANCE_GAP = 50;   // In meters

    /**
     * Constructor for Dependency Injection
     *
     * @param ctx Service Context
     * @param sam SafetyAssistanceUtil
     * @param alm ActiveLocationManager
     */
    @Inject
    public SharedLocationLocationListener(Context ctx,
                                          Lazy<SafetyAssistanceUtil> sam,
                                          Lazy<ActiveLocationManager> alm) {
        mContext = ctx;
        mSafetyAssistanceUtil = sam;
        mActiveLocationManager = alm;
    }

    /**
     * OnUpdated is called by Location Manager.<br/>
     * if location is Valid, Add send-message-job
     * and unregister listener
     *
     * @param location received location
     */
    @Override
    public void onUpdated(Location location) {
        // After every update, valid or not, the listener is unregistered under
        // SharedLocationGetLocationJob's tag, so each request yields at most one message.
        Logger.HIT();

        // The last sent location changes only after a message is enqueued. Short moves that are
        // skipped therefore add up until the total reaches 50 m from the last point sent.
        if (isValidLocation(location)) {
            addNextJob(location);

            mSafetyAssistanceUtil.get().setLastSentLocation(location);
        }

        // unregister listener for not listening long time
        mActiveLocationManager.get().getLocationManager().unregisterListener(SharedLocationGetLocationJob.LISTENER_TAG);
    }

    /**
     * Adds "SharedLocationSendMessageJob" to JobQueue, which sends a message to the user's emergency contact
     *
     * @param location received location
     */
    private void addNextJob(Location location) {
        // mReqId is 0 unless setReqId was called before this update.
        JobService.enqueueWork(mContext,
                mReqId,
                JobType.SHARE_LOCATION_SEND_MESSAGE,
                new LocationData(location));
    }

    /**
     * check location is valid or not.
     * If it is distance moved more than 50m, then it is valid location
     * but if lastSentLocation is null, then it is initial location, so it is valid
     *
     * @param location
     * @return true : if distance moves more than 50m or initial location
     *         false: if location is null
     *         Also if distance moves less than 50m
     */
    private boolean isValidLocation(Location location) {
        if (null == location) {
            Logger.e("location is null");
            return false;
        }

        Location lastSentLocation = mSafetyAssistanceUtil.get().getLastSentLocation();

        // Return true in initial location value
        if (null == lastSentLocation) {
            // With no earlier sent location, the first one is always accepted.
            Logger.w("lastSentLocation is null");
            return true;
        }

        // distanceTo returns meters, matching MIN_DISTANCE_GAP.
        float movedDistance = lastSentLocation.distanceTo(location);
        Logger.i("Current location: " + location.getProvider() + ", last location: " + lastSentLocation.getProvider());
        Logger.i("Moved distance is " + movedDistance + "m.");

        // For example, 49.9 m is rejected and 50.0 m is accepted.
        if (movedDistance < MIN_DISTANCE_GAP) {
            Logger.w("Moved distance is less than 50m.");
            return false;
        }

        Logger.w("Moved distance is over than 50m.");
        return true;
    }

    @Override
    public void setReqId(long reqId){
        mReqId = reqId;
    }

    @Override
    public long getReqId() {
        return mReqId;
    }
}
