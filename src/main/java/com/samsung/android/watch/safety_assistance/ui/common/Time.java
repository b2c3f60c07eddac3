/*
 * Returns the current wall-clock time as hour, minutes and AM/PM marker, such as 2:05 PM, in the
 * default time zone and locale.
 */
package com.samsung.android.watch.safety_assistance.ui.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Time {

    public String getCurrentTime() {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat sdformat = new SimpleDateFormat("h:mm a");
        return sdformat.format(date);
    }

}
