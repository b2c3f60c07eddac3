/*
 * Holds partial wake locks keyed by a caller-chosen tag in one static map. setPowerWakeLock
 * creates a Lock, which acquires the wake lock in its constructor, and records it under the tag;
 * releasePowerWakeLock releases it and drops the entry, and releasePowerWakeLockAll does this for
 * every entry. A tag can hold only one lock at a time, so each set must be paired with a release
 * before the same tag is reused.
 */
package com.samsung.android.watch.safety_assistance.common;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;

public class SystemManager {

    /**
     * A timer of this value, or any smaller value, acquires the lock with no timeout.
     */
    private static final long ALWAYS_WAKE_LOCK_TIME = 0;
    private static HashMap<String, Lock> mLockMap = new HashMap<String, Lock>();

    public static void setPowerWakeLock(Context context, String tag, long timer) {

        // A duplicate tag is logged and ignored: the existing lock stays and the new timer is not
        // applied.
        if (mLockMap.containsKey(tag)) {
            Logger.e("Already exists tag : " + tag);
            return;
        }

        Lock lock = new Lock(context, tag, timer);
        mLockMap.put(tag, lock);
    }

    public static void setPowerWakeLock(Context context, String tag) {
        setPowerWakeLock(context, tag, ALWAYS_WAKE_LOCK_TIME);
    }

    public static void releasePowerWakeLock(String tag) {
        Lock lock = mLockMap.get(tag);
        // Releasing an unknown tag only logs; the release happens before the entry is removed.
        if (lock == null) {
            Logger.e("tag (" + tag + ")does not exist");
            return;
        }

        lock.release();

        mLockMap.remove(tag);
    }

    public static void releasePowerWakeLockAll() {
        Logger.HIT();

        // Releases every lock first, then empties the map so every tag can be used again.
        mLockMap.forEach((tag, lock) -> lock.release());

        mLockMap.clear();
    }

    private static class Lock {
        private String mTag;
        private PowerManager.WakeLock mPowerManagerWakeLock;

        public Lock(Context context, String tag, long timer) {
            Logger.w("[ context :" + context + " ][ tag :" + tag + " ][ lockTime : " + timer + " ]");
            mTag = tag;
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mPowerManagerWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, mTag);
            // Example: timer 5000 lets the system drop the lock after 5 seconds, while 0 holds it
            // until release. A timed lock's map entry stays after it expires, so the tag is still
            // refused until it is released.
            if (timer > ALWAYS_WAKE_LOCK_TIME) {
                mPowerManagerWakeLock.acquire(timer);
            } else {
                mPowerManagerWakeLock.acquire();
            }

            Logger.w("[ mPowerManagerWakeLock :" + mPowerManagerWakeLock);
        }

        public void release() {
            Logger.w("[ tag :" + mTag + " ][ mPowerManagerWakeLock :" + mPowerManagerWakeLock + " ]");
            // The isHeld check covers timed locks that have already expired, since releasing a
            // wake lock that is no longer held throws.
            if (mPowerManagerWakeLock.isHeld()) {
                mPowerManagerWakeLock.release();
            }
        }
    }
}
