// Part of the stand-in for the Novoda download-manager (not served here; its real API differs
// from the app's calls). The type DownloadManagerBuilder.withFileOperator takes; the app's
// DownloadFileOperator implements it.
package com.novoda.downloadmanager;

import java.io.File;

public interface FileOperator {
    boolean delete(File file);
}
