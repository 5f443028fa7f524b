package com.cydatro.games;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.cydatro.metalsoldier.mi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mi";
  public static final int VERSION_CODE = 2304;
  public static final String VERSION_NAME = "2.3.04";
}
