package com.belravel.nba.mobileapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.b3connect.dmf.nuggets";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nba_den";
  public static final int VERSION_CODE = 1612352;
  public static final String VERSION_NAME = "3.5.2";
  public static final boolean ENABLE_CRASHLYTICS = false;
  public static final boolean ENABLE_TEST_ENVIRONMENT = false;
  public static final boolean ENABLE_TEST_NOTIFICATION = false;
}
