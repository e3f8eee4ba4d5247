package com.prilefen.trn;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.prilefen.loyalty";
  public static final String BUILD_TYPE = "release";
  public static final String PROJECT = "modamloyalty";
  public static final int MIN_AMOUNT = Integer.parseInt("100");
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "2.9.2";
}
