/*
 * Supplies the playback notification with its title, text, tap action and artwork, reading each
 * from the current state of the owning MediaPlayerService. Artwork arrives asynchronously: the
 * synchronous call returns no bitmap, and a coroutine later hands the loaded one to the
 * notification manager's callback.
 */
package com.dorrator.app.media

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.dorrator.app.MainActivity
import com.dorrator.sdk.IVSDKErrorHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationDescriptionAdapter(private val service: MediaPlayerService) :
    PlayerNotificationManager.MediaDescriptionAdapter {

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        val intent = Intent(service, MainActivity::class.java)
        intent.putExtra("mediaId", service.currentMediaId)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // mediaId extra on each call.
        return PendingIntent.getActivity(service, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun getCurrentContentText(player: Player) = service.currentDescription ?: ""

    override fun getCurrentContentTitle(player: Player) = service.currentTitle ?: ""

    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap?{
        // Load the thumbnail in the background and hand it to the callback when ready
        GlobalScope.launch(IVSDKErrorHandler) {
            service.thumbnailKey?.let {
                val bitmap = it.getBitmapFile(withScheme = true).loadBitmap(service)
                callback.onBitmap(bitmap)
            }
        }
        // Null shows no icon until onBitmap is called; without a thumbnailKey it is not called at
        // all.
        return null
    }
}
