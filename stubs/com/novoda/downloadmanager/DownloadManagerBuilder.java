// Stand-in for the Novoda download-manager's builder
// (com.novoda.downloadmanager.DownloadManagerBuilder). The library is not served here, and the
// real builder has a different shape (newInstance takes three arguments, other method names).
// This one takes the chain the app calls and builds a DownloadManager holding what was set.
package com.novoda.downloadmanager;

import android.app.PendingIntent;
import android.content.Context;

import java.util.concurrent.Executor;

/**
 * build() passes the context with a fixed "" and 0 to the DownloadManager constructor, then copies
 * every other field straight onto the manager's package-private fields, so any value never set
 * through a with-method stays null there.
 */
public final class DownloadManagerBuilder {

    private Context context;
    private Logger logger;
    private StoragePermissions storagePermissions;
    private FileDownloader downloader;
    private FileOperator fileOperator;
    private PendingIntent notificationClickIntent;
    private Executor callbackExecutor;

    private DownloadManagerBuilder() {
    }

    public static DownloadManagerBuilder newInstance() {
        return new DownloadManagerBuilder();
    }

    public DownloadManagerBuilder withContext(Context context) {
        this.context = context;
        return this;
    }

    public DownloadManagerBuilder withLogger(Logger logger) {
        this.logger = logger;
        return this;
    }

    public DownloadManagerBuilder withExternalStorageAccess(StoragePermissions storagePermissions) {
        this.storagePermissions = storagePermissions;
        return this;
    }

    public DownloadManagerBuilder withDownloader(FileDownloader downloader) {
        this.downloader = downloader;
        return this;
    }

    public DownloadManagerBuilder withFileOperator(FileOperator fileOperator) {
        this.fileOperator = fileOperator;
        return this;
    }

    public DownloadManagerBuilder withNotificationClickIntent(PendingIntent notificationClickIntent) {
        this.notificationClickIntent = notificationClickIntent;
        return this;
    }

    public DownloadManagerBuilder withCallbackExecutor(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
        return this;
    }

    public DownloadManager build() {
        DownloadManager manager = new DownloadManager(context, "", 0);
        manager.logger = logger;
        manager.storagePermissions = storagePermissions;
        manager.downloader = downloader;
        manager.fileOperator = fileOperator;
        manager.notificationClickIntent = notificationClickIntent;
        manager.callbackExecutor = callbackExecutor;
        return manager;
    }
}
