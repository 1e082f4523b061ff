// Stand-in for the Novoda download-manager (com.novoda.downloadmanager.DownloadManager). The
// library is not served here, and in no real version is this class public with the constructor
// the app calls (DownloadManager(context, "", 0)). It only holds what it was built with; the app
// never asks it to download anything. What the String and int mean is not visible from the callers.
package com.novoda.downloadmanager;

import android.app.PendingIntent;
import android.content.Context;

import java.util.concurrent.Executor;

public final class DownloadManager {

    private final Context context;
    private final String name;
    private final int number;
    Logger logger;
    StoragePermissions storagePermissions;
    FileDownloader downloader;
    FileOperator fileOperator;
    PendingIntent notificationClickIntent;
    Executor callbackExecutor;

    public DownloadManager(Context context, String name, int number) {
        this.context = context;
        this.name = name;
        this.number = number;
    }

    public Context getContext() {
        return context;
    }

    public Logger getLogger() {
        return logger;
    }

    public StoragePermissions getStoragePermissions() {
        return storagePermissions;
    }

    public FileDownloader getDownloader() {
        return downloader;
    }

    public FileOperator getFileOperator() {
        return fileOperator;
    }

    public PendingIntent getNotificationClickIntent() {
        return notificationClickIntent;
    }

    public Executor getCallbackExecutor() {
        return callbackExecutor;
    }
}
