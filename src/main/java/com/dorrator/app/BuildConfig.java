package com.dorrator.app;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.examplestudio.video";
    public static final String BASE_URL = "https://api.videoplatform.example/";
    public static final String BUILD_NUMBER = "0";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "example_studio";
    public static final int VERSION_CODE = 700043;
    public static final String VERSION_NAME = "7.4.1";
}
