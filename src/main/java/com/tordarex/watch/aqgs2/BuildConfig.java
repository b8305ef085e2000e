package com.tordarex.watch.aqgs2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tordarex.watch.aqgs2";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 339;
  public static final String VERSION_NAME = "5.0.38";
}
