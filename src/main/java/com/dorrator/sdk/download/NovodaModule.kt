/*
 * Registers two Koin singletons: a download storage root from DownloadManagerFactory, and a
 * DownloadManager built on the app context. The manager's downloader comes from get(), so the same
 * Koin graph must also provide one.
 */
package com.dorrator.sdk.download

import com.novoda.downloadmanager.DownloadManager
import com.novoda.downloadmanager.DownloadManagerBuilder
import com.novoda.downloadmanager.FileDownloader
import com.novoda.downloadmanager.StorageRoot
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val novodaModule = module {
    single<FileDownloader> { UrlFileDownloader() }
    single<StorageRoot> {
        DownloadManagerFactory().getStorageRoot(androidContext())
    }
    single<DownloadManager> {
        DownloadManagerBuilder.newInstance()
            .withContext(androidContext())
            .withLogger(ViewableLogger(EmptyLogger()))
            .withExternalStorageAccess(AcceptAllStoragePermissions())
            .withDownloader(get())
            .withFileOperator(DownloadFileOperator())
            .withNotificationClickIntent(null)
            .withCallbackExecutor(MainThreadExecutor())
            .build()
    }
}
