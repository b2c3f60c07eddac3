package com.samsung.android.watch.safety_assistance.service.util;

public interface IdGenerator {
    /**
     * Unique across instances and restarts, and below 10^8 so that id * 10 + index stays an int.
     */
    int generateRequestId();
}
