package com.brinovia.kontocloud.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.brinovia.kontocloud.sdk";
  public static final String BUILD_TYPE = "debug";
  @Deprecated
  public static final String APPLICATION_ID = "com.brinovia.kontocloud.sdk";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 60900;
  public static final String VERSION_NAME = "6.9 (226760)";
}
