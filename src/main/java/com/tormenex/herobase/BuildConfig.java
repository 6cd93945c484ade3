package com.tormenex.herobase;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.tormenex.herobase";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 2025123117;

  public static final String VERSION_NAME = "0.24";
}
