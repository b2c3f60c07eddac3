/*
 * Parcelable payload holding a Location and a flag that marks it as a last location. The flag is
 * false unless the two-argument constructor sets it.
 */
package com.samsung.android.watch.safety_assistance.service.job.items;

import android.location.Location;
import android.os.Parcel;

import com.samsung.android.watch.safety_assistance.service.job.base.JobData;

public class LocationData extends JobData {
    private Location mLocation;
    private boolean mIsLastLocation = false;

    public LocationData(Location location) {
        mLocation = location;
    }

    public LocationData(Location location, boolean isLastLocation) {
        mLocation = location;
        mIsLastLocation = isLastLocation;
    }

    /**
     * Reads fields in the order writeToParcel writes them: the Location first, using its class
     * loader, then one byte where 1 means true.
     */
    protected LocationData(Parcel in) {
        mLocation = (Location)in.readParcelable(Location.class.getClassLoader());
        mIsLastLocation = (in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also handles a null location, which reads back as null.
        dest.writeParcelable(mLocation, 0);
        dest.writeByte((byte)(mIsLastLocation ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationData> CREATOR = new Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel in) {
            return new LocationData(in);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };

    public Location getLocation() {
        return mLocation;
    }

    public boolean isLastLocation() {
        return mIsLastLocation;
    }
}
