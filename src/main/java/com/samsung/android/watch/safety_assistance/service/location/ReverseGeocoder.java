package com.samsung.android.watch.safety_assistance.service.location;

/**
 * Reverse Geocoding 서비스
 */
public interface ReverseGeocoder {
    /**
     * Called once per asynchronous request: with the address, or with null after the retries run
     * out.
     */
    interface Listener {
        /**
         * @param address 획득한 주소, 실패 시 null
         */
        void onResult(String address);
    }

    /**
     * 위,경도를 넣어주면 역지오코딩 수행 후,
     * 실패하면 1초 간격으로 지오코딩을 핸들러로 재시도합니다.
     * 정상적으로 주소를 획득했을 때 까지만 지오코딩을 진행합니다.
     *
     * @param tag      로그 확인을 위한 tag
     * @param lat      위도
     * @param lon      경도
     * @param listener 특정 횟수만큼 지오코딩을 반복하고 이후로는 onResult으로 Null을 반환합니다.
     */
    void getLocalAddress(String tag, double lat, double lon, Listener listener);

    /**
     * 위,경도에 해당하는 주소 String을 얻습니다.
     *
     * @param latitude  위도
     * @param longitude 경도
     * @return 주소 String, 실패 시 null
     */
    String getLocalAddress(double latitude, double longitude);
}
