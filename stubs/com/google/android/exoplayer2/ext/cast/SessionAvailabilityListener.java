// Stand-in for ExoPlayer's extension-cast SessionAvailabilityListener
// (com.google.android.exoplayer2.ext.cast); extension-cast is not served at any ExoPlayer version
// tried. CastPlayer tells it when a Cast session starts or ends.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
