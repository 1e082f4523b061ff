package com.dorrator.app

import com.dorrator.sdk.PlatformTestSupport
import org.koin.core.context.stopKoin

/** Robolectric runs this in place of IVApplication ("Test" + its name): each test's new application starts both Koin graphs afresh, against the in-process server. */
class TestIVApplication : IVApplication() {
    override fun onCreate() {
        if (System.getProperty("dorrator.baseUrl") == null) PlatformTestSupport.server
        stopKoin()
        super.onCreate()
    }
}
