package com.samsung.android.watch.safety_assistance.common.data;

/**
 * One emergency contact as stored in the contact table: a display name and a phone number.
 */
public class EmergencyContact {
    private String mName;
    private String mNumber;

    public EmergencyContact(String name, String number) {
        mName = name;
        mNumber = number;
    }

    public String getName() {
        return mName;
    }

    public String getNumber() {
        return mNumber;
    }
}
