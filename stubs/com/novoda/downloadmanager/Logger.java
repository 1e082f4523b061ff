// Part of the stand-in for the Novoda download-manager (not served here; its real API differs
// from the app's calls). The type DownloadManagerBuilder.withLogger takes; the app's ViewableLogger
// and EmptyLogger implement it.
package com.novoda.downloadmanager;

public interface Logger {
    void log(String message);
}
