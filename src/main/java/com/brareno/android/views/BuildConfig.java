package com.brareno.android.views;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.brareno.android.views";
  public static final String BUILD_TYPE = "release";
}
