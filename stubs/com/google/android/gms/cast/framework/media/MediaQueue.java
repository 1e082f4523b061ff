// Stand-in for the Cast framework's MediaQueue (com.google.android.gms.cast.framework.media); the
// served framework needs Google Play services, which cannot run here. It is the queue the
// stand-in receiver (RemoteMediaClient) holds: the items of the last load, until it stops.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MediaQueue {

    private final List<MediaQueueItem> items = new ArrayList<>();

    MediaQueue() {
    }

    public int getItemCount() {
        return items.size();
    }

    public MediaQueueItem getItemAtIndex(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    void replace(MediaQueueItem[] newItems) {
        items.clear();
        items.addAll(Arrays.asList(newItems));
    }

    void clear() {
        items.clear();
    }
}
