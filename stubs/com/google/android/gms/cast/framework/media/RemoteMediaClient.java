// Stand-in for the Cast framework's RemoteMediaClient (com.google.android.gms.cast.framework.media)
// together with the Cast receiver behind it. The served framework needs Google Play services, and
// a receiver is a device on the network; neither can run here. This one is the receiver: it keeps
// the queue it was last given, the current item, whether it plays and where (the position moves on
// with the clock while playing), and records every queue it was asked to load.
package com.google.android.gms.cast.framework.media;

import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class RemoteMediaClient {

    /** The result type of the framework's media commands. */
    public interface MediaChannelResult extends Result {
    }

    private final MediaQueue mediaQueue = new MediaQueue();
    private final List<List<MediaQueueItem>> loadedQueues = new ArrayList<>();
    private int currentIndex;
    private int repeatMode;
    private boolean playing;
    private long positionMs;
    private long positionSetAtMs;

    public RemoteMediaClient() {
    }

    /**
     * Replaces the receiver's queue and starts at startIndex and playPosition. The receiver plays at
     * once if that item is set to autoplay (the default). Answers at once, so no PendingResult is
     * handed back.
     */
    public PendingResult<MediaChannelResult> queueLoad(MediaQueueItem[] items, int startIndex,
            int repeatMode, long playPosition, JSONObject customData) {
        if (items == null || items.length == 0) {
            throw new IllegalArgumentException("items must not be empty");
        }
        if (startIndex < 0 || startIndex >= items.length) {
            throw new IllegalArgumentException("startIndex " + startIndex + " is out of range");
        }
        loadedQueues.add(Collections.unmodifiableList(new ArrayList<>(Arrays.asList(items))));
        mediaQueue.replace(items);
        this.repeatMode = repeatMode;
        currentIndex = startIndex;
        setPosition(Math.max(0, playPosition));
        playing = items[startIndex].getAutoplay();
        return null;
    }

    public void play() {
        if (hasMediaSession() && !playing) {
            setPosition(getApproximateStreamPosition());
            playing = true;
        }
    }

    public void pause() {
        if (playing) {
            setPosition(getApproximateStreamPosition());
            playing = false;
        }
    }

    /** Ends the receiver's media session: the queue is emptied. */
    public void stop() {
        mediaQueue.clear();
        playing = false;
        currentIndex = 0;
        setPosition(0);
    }

    /** Moves to the item at index (the current one if index is out of range) and position. */
    public void seek(int index, long position) {
        if (!hasMediaSession()) {
            return;
        }
        if (index >= 0 && index < mediaQueue.getItemCount()) {
            currentIndex = index;
        }
        setPosition(Math.max(0, position));
    }

    public boolean hasMediaSession() {
        return mediaQueue.getItemCount() > 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public MediaQueueItem getCurrentItem() {
        return mediaQueue.getItemAtIndex(currentIndex);
    }

    public int getCurrentItemIndex() {
        return currentIndex;
    }

    public MediaQueue getMediaQueue() {
        return mediaQueue;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /** The current item's duration in ms, or MediaInfo.UNKNOWN_DURATION. */
    public long getStreamDuration() {
        MediaQueueItem item = getCurrentItem();
        MediaInfo media = item == null ? null : item.getMedia();
        return media == null ? MediaInfo.UNKNOWN_DURATION : media.getStreamDuration();
    }

    public long getApproximateStreamPosition() {
        if (!hasMediaSession()) {
            return 0;
        }
        long position = positionMs;
        if (playing) {
            position += SystemClock.elapsedRealtime() - positionSetAtMs;
        }
        long duration = getStreamDuration();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    /** Every queue this receiver was asked to load, oldest first. */
    public List<List<MediaQueueItem>> getLoadedQueues() {
        return Collections.unmodifiableList(loadedQueues);
    }

    private void setPosition(long position) {
        positionMs = position;
        positionSetAtMs = SystemClock.elapsedRealtime();
    }
}
