// Part of the stand-in for the Novoda download-manager (not served here; its real API differs
// from the app's calls). The type DownloadManagerBuilder.withDownloader takes; the app's Koin graph
// must provide a FileDownloader, since the app passes get().
package com.novoda.downloadmanager;

import java.io.File;
import java.io.IOException;

public interface FileDownloader {
    void download(String url, File target) throws IOException;
}
