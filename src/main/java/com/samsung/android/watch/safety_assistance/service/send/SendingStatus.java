package com.samsung.android.watch.safety_assistance.service.send;

/**
 * Sending state of one message. The value is what RequestStorage keeps in its JSON.
 */
public enum SendingStatus {
    SENDING(0),
    SENT(1),
    FAILURE(2);

    private final int mValue;

    SendingStatus(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static SendingStatus valueOf(int value) {
        for (SendingStatus status : values()) {
            if (status.mValue == value) {
                return status;
            }
        }
        throw new IllegalArgumentException("invalid sending status : " + value);
    }
}
