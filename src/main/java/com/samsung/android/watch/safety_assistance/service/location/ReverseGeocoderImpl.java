package com.samsung.android.watch.safety_assistance.service.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.samsung.android.watch.safety_assistance.common.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Reverse Geocoding 서비스 / 정해진 횟수만큼 재시도 후 콜백을 보내줍니다.
 *
 * @hide
 */
public class ReverseGeocoderImpl implements ReverseGeocoder {
    /**
     * Three attempts 1 s apart. With tries at counts 0, 1 and 2 all failing, the run at count 3
     * reports null after about 3 s.
     */
    private static final int RETRY_REVERSE_GEOCODING_COUNT = 3;
    private static final int REVERSE_GEOCODING_TIMEOUT_MS = 1000;

    /**
     * These fields hold the single in-flight request. A new asynchronous call overwrites them.
     */
    private Context mContext;
    private Handler mHandler;
    private HandlerThread mThread;
    private Listener mListener;
    private String mTag;
    private double mLatitude;
    private double mLongitude;
    private int mTryCount;

    /**
     * 생성자
     *
     * @param context the context
     *
     * @hide
     */
    @Inject
    public ReverseGeocoderImpl(Context context) {
        mContext = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLocalAddress(double latitude, double longitude) {
        Logger.HIT();
        Logger.d("latitude : " + latitude + ", longitude : " + longitude);

        List<Address> addressList = getAddressList(latitude, longitude);
        // Null covers both an IOException and a location with no match.
        if (addressList == null || addressList.isEmpty()) {
            Logger.e("failed to get address");
            return null;
        }

        // Only one result is requested, so the first entry is the only one.
        Address address = addressList.get(0);

        String addressText = concatAddressLines(address);
        Logger.d("Address string : " + addressText);

        return addressText;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getLocalAddress(@NonNull String tag, double latitude, double longitude, @NonNull Listener listener) {
        // Each call ends the earlier request's thread and retries, resets the try count and starts
        // a new thread named after the tag. The first attempt runs on it at once.
        if (mHandler != null) {
            stopTimer();
        }
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mListener = listener;
        this.mTryCount = 0;
        this.mTag = tag;
        mHandler = createHandler(this.mTag);
        mHandler.post(mReverseGeocodingTimeout);
    }

    /**
     * like the name, create a handler
     *
     * @param tag thread name
     * @return a new handler
     *
     * @hide
     */
    @VisibleForTesting
    protected Handler createHandler(String tag) {
        mThread = new HandlerThread(tag);
        mThread.start();
        return new Handler(mThread.getLooper());
    }

    /**
     * Resets the count, drops any pending retry and ends the request's thread once the running
     * attempt returns, so a later request starts clean.
     */
    private void stopTimer() {
        mTryCount = 0;
        mHandler.removeCallbacks(mReverseGeocodingTimeout);
        mThread.quitSafely();
    }

    @NonNull
    @VisibleForTesting
    protected Geocoder createGeocoder() {
        return new Geocoder(mContext, Locale.getDefault());
    }

    private List<Address> getAddressList(double latitude, double longitude) {
        List<Address> addressList = null;
        try {
            Geocoder reverseGeocoder = createGeocoder();
            // A blocking lookup. The asynchronous path keeps it off the caller's thread.
            addressList = reverseGeocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            Logger.e(e.getMessage());
            e.printStackTrace();
        }
        return addressList;
    }

    private String concatAddressLines(Address address) {
        StringBuilder addressText = new StringBuilder();
        // The max index is -1 when there are no lines, giving an empty string, not null. Lines "A"
        // and "B" become "A B".
        for (int i = 0; i < address.getMaxAddressLineIndex() + 1; i++) {
            if (address.getAddressLine(i) != null) {
                addressText.append(address.getAddressLine(i));
                addressText.append(' ');
            }
        }

        return addressText.toString().trim();
    }

    /**
     * mHandler 스레드에서 주기적으로 역지오코딩을 시도합니다.
     * 특정 횟수만큼 if문을 반복하고, 주소를 얻지 못하면 null을 반환합니다.(onResult)
     */
    private final Runnable mReverseGeocodingTimeout = new Runnable() {
        @Override
        public void run() {
            Logger.i("(" + mTag + ") try count: " + mTryCount);
            if (mTryCount < RETRY_REVERSE_GEOCODING_COUNT) {
                String address = getLocalAddress(mLatitude, mLongitude);
                if (address != null) {
                    // Cleared before the callback, so the listener may start another request
                    // safely.
                    stopTimer();
                    mListener.onResult(address);
                } else {
                    mTryCount++;
                    mHandler.postDelayed(mReverseGeocodingTimeout, REVERSE_GEOCODING_TIMEOUT_MS);
                }
            } else {
                stopTimer();
                mListener.onResult(null);
            }
        }
    };
}
