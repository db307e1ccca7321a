package com.brareno.android.schedule;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.brareno.android.schedule";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = true;
}
