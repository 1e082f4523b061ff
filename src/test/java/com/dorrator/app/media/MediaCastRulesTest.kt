/*
 * Checks the toMediaInfo extension that turns a Media into a Cast MediaInfo. The override URL
 * becomes the content id and the isLive flag picks the stream type. The duration is converted to
 * milliseconds, and the id, title, description and thumbnail go into the metadata. A media without
 * a thumbnail gets no image.
 */
package com.dorrator.app.media

import com.dorrator.app.extensions.toMediaInfo
import com.dorrator.sdk.base.entity.Image
import com.dorrator.sdk.media.entity.Media
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaCastRulesTest {

    /**
     * Only id and thumbnail vary between calls. The duration is 90 and every other field is fixed
     * or null.
     */
    private fun media(id: Long, thumbnail: String?) = Media(id, "video", "media", "Title $id", null, null, "About $id", null, null, "mp4",
        90, null, null, null, thumbnail?.let { Image(thumbnail = it, original = null) }, null, null, null, null, null, null, null, null, false,
        null, null, null, null, null, null, null)

    @Test
    fun mediaInfo_carriesQueueIdTitlesDurationAndImage() {
        val info = media(7, "http://h/7.jpg").toMediaInfo(isLive = false, overrideUrl = "http://h/7.m3u8")
        assertEquals("http://h/7.m3u8", info.contentId)
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, info.streamType)
        assertEquals("application/x-mpegURL", info.contentType)
        // A duration of 90 becomes 90,000, a seconds-to-milliseconds conversion.
        assertEquals(90_000L, info.streamDuration)
        // The queue item id carries the media id, 7.
        assertEquals(7, info.metadata!!.getInt(MediaMetadata.KEY_QUEUE_ITEM_ID))
        assertEquals("Title 7", info.metadata!!.getString(MediaMetadata.KEY_TITLE))
        assertEquals("About 7", info.metadata!!.getString(MediaMetadata.KEY_SUBTITLE))
        assertEquals("http://h/7.jpg", info.metadata!!.images.single().url.toString())
        // With isLive true, the same media is sent as a live stream.
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, media(7, null).toMediaInfo(isLive = true, overrideUrl = "u").streamType)
    }

    @Test
    fun mediaInfo_withoutCoverArt_hasNoImage() {
        assertTrue(media(8, null).toMediaInfo(isLive = false, overrideUrl = "u").metadata!!.images.isEmpty())
    }
}
