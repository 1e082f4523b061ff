package com.dorrator.sdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.dorrator.sdk";
    public static final String BUILD_TYPE = "release";
    public static final String BASE_URL = System.getProperty("dorrator.baseUrl", "https://api.videoplatform.example/");
}
