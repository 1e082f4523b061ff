package com.dorrator.app.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Push messages: a message received while the app runs is shown by MainActivity's in-app dialog. */
object Messages {
    private var context: Context? = null

    fun start(context: Context) {
        this.context = context.applicationContext
    }

    fun onMessageReceived(data: Bundle) {
        context?.let { LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("dialogNotification").putExtras(data)) }
    }
}
