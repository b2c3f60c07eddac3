package com.samsung.android.watch.safety_assistance.ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.samsung.android.watch.safety_assistance";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 100000087;

  public static final String VERSION_NAME = "1.0.00.87";
}
