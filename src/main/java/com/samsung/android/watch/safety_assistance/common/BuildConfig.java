package com.samsung.android.watch.safety_assistance.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.samsung.android.watch.safety_assistance.common";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.8";
  public static final String DATE_CONTENT_PROVIDER_AUTHORITY = "com.samsung.android.watch.safety_assistance.common.data.DataContentProvider";
}
