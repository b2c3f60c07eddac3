package com.samsung.android.watch.safety_assistance.service.send;

/**
 * How messages and the call go out: through the paired phone, or by the watch's own modem. The
 * value is what RequestStorage keeps in its JSON.
 */
public enum OutgoingType {
    PHONE(0),
    WATCH(1);

    private final int mValue;

    OutgoingType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static OutgoingType valueOf(int value) {
        for (OutgoingType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("invalid outgoing type : " + value);
    }
}
