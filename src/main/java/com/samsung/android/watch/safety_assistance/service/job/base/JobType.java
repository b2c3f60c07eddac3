/*
 * Lists the job kinds and flags each as a main job or not. The no-argument constructor marks a
 * type as main, so only MAKE_CALL, MAKE_FD_CALL_START_FD_CALL and REGISTER_BATTERY_ALERT are
 * non-main.
 */
package com.samsung.android.watch.safety_assistance.service.job.base;

public enum JobType {
    /**
     * EndJob writes NONE as the current job type when a run finishes.
     */
    NONE,
    INIT,
    MAKE_CALL(false),
    MAKE_FD_CALL_START_FD_CALL(false),
    SEND_1ST_MESSAGE,
    SEND_1ST_MESSAGE_RESPONSE,
    SEND_2ND_MESSAGE,
    SEND_2ND_MESSAGE_SEND_MESSAGE,
    SEND_3RD_MESSAGE,
    SHARE_LOCATION,
    SHARE_LOCATION_FORCE,
    SHARE_LOCATION_GET_LOCATION,
    SHARE_LOCATION_SEND_MESSAGE,
    REGISTER_BATTERY_ALERT(false),
    CANCEL,
    END;

    private final boolean mIsMainJob;

    JobType() {
        this.mIsMainJob = true;
    }

    JobType(boolean isMainJob) {
        this.mIsMainJob = isMainJob;
    }

    public boolean isMainJob() {
        return mIsMainJob;
    }
}
