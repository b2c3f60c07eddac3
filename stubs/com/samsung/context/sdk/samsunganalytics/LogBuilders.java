/*
 * Each builder fills one insertion-ordered map, and build returns that same map, not a copy, so
 * later setter calls change logs already built.
 */
package com.samsung.context.sdk.samsunganalytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's log builders (not served): each log is a map of its fields.
 */
public class LogBuilders {
    public static class EventBuilder {
        private final Map<String, String> mLog = new LinkedHashMap<>();

        public EventBuilder setScreenView(String screenId) {
            mLog.put("screen", screenId);
            return this;
        }

        public EventBuilder setEventName(String eventName) {
            mLog.put("event", eventName);
            return this;
        }

        public EventBuilder setEventValue(long value) {
            mLog.put("value", String.valueOf(value));
            return this;
        }

        public EventBuilder setDimension(Map<String, String> dimension) {
            mLog.putAll(dimension);
            return this;
        }

        public Map<String, String> build() {
            return mLog;
        }
    }

    public static class ScreenViewBuilder {
        private final Map<String, String> mLog = new LinkedHashMap<>();

        public ScreenViewBuilder setScreenView(String screenId) {
            mLog.put("screen", screenId);
            return this;
        }

        public Map<String, String> build() {
            return mLog;
        }
    }

    public static class QuickSettingBuilder {
        private final Map<String, String> mLog = new LinkedHashMap<>();

        public QuickSettingBuilder set(String id, int value) {
            return set(id, String.valueOf(value));
        }

        public QuickSettingBuilder set(String id, String value) {
            mLog.put("status " + id, value);
            return this;
        }

        public Map<String, String> build() {
            return mLog;
        }
    }
}
