/*
 * Parcelable base type for the payloads passed to Job.process and JobService.enqueueWork.
 */
package com.samsung.android.watch.safety_assistance.service.job.base;

import android.os.Parcelable;

public abstract class JobData implements Parcelable {
}
