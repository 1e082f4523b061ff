// Part of the stand-in for the Novoda download-manager (not served here; its real API differs
// from the app's calls). The permission check DownloadManagerBuilder.withExternalStorageAccess
// takes; the app's AcceptAllStoragePermissions implements it.
package com.novoda.downloadmanager;

public interface StoragePermissions {
    boolean canAccessExternalStorage();
}
