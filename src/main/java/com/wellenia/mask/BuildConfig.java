package com.wellenia.mask;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.wellenia.mask";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "3.5.0";
  public static final String BASE_URL = "http://api.example/";
  public static final String BAIDU_APP_KEY = "YOUR_BAIDU_APP_KEY";
}
