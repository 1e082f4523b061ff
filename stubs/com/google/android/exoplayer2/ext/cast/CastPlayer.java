// Stand-in for ExoPlayer's extension-cast CastPlayer (com.google.android.exoplayer2.ext.cast);
// extension-cast is not served at any ExoPlayer version tried. A Player (built on ExoPlayer
// 2.14.2's BasePlayer) that drives the RemoteMediaClient of the current Cast session (the Cast
// framework stand-in): loadItems hands the queue to it, and the player's state is read from it.
// IDLE while there is no session or nothing is loaded; READY once a queue is loaded. The queue is
// not exposed as a Timeline, so the timeline is always empty; loading by MediaItem is not offered.
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the last reported state, play-when-ready and playing flags, and recomputes them from the
 * receiver after session changes, loadItems, setPlayWhenReady and stop, so listeners hear only
 * what changed; seekTo reports its discontinuity directly.
 */
public final class CastPlayer extends BasePlayer {

    private static final Commands PERMANENT_COMMANDS = new Commands.Builder()
            .addAll(COMMAND_PLAY_PAUSE, COMMAND_PREPARE_STOP, COMMAND_SEEK_TO_DEFAULT_POSITION,
                    COMMAND_SEEK_TO_MEDIA_ITEM, COMMAND_SET_REPEAT_MODE)
            .build();

    private final SessionManager sessionManager;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final SessionManagerListener<CastSession> sessionListener;
    private SessionAvailabilityListener sessionAvailabilityListener;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;

    // What listeners were last told, so that only changes are reported.
    private int reportedState;
    private boolean reportedPlayWhenReady;
    private boolean reportedIsPlaying;

    public CastPlayer(CastContext castContext) {
        sessionManager = castContext.getSessionManager();
        sessionListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                if (sessionAvailabilityListener != null) {
                    sessionAvailabilityListener.onCastSessionAvailable();
                }
                reportChanges(PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                if (sessionAvailabilityListener != null) {
                    sessionAvailabilityListener.onCastSessionUnavailable();
                }
                reportChanges(PLAY_WHEN_READY_CHANGE_REASON_REMOTE);
            }
        };
        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
        reportedState = getPlaybackState();
        reportedPlayWhenReady = getPlayWhenReady();
        reportedIsPlaying = isPlaying();
    }

    /**
     * Hands the queue to the current session's receiver. Returns null, also when there is no
     * session (then nothing is loaded).
     */
    public PendingResult<RemoteMediaClient.MediaChannelResult> loadItems(MediaQueueItem[] items,
            int startIndex, long positionMs, int repeatMode) {
        RemoteMediaClient client = remoteMediaClient();
        if (client == null) {
            return null;
        }
        this.repeatMode = repeatMode;
        PendingResult<RemoteMediaClient.MediaChannelResult> result = client.queueLoad(items,
                startIndex, castRepeatMode(repeatMode), positionMs == C.TIME_UNSET ? 0 : positionMs,
                null);
        playWhenReady = client.isPlaying();
        reportChanges(PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        return result;
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    private RemoteMediaClient remoteMediaClient() {
        CastSession session = sessionManager.getCurrentCastSession();
        return session == null ? null : session.getRemoteMediaClient();
    }

    /** The receiver, if there is a session and it has something loaded. */
    private RemoteMediaClient loadedClient() {
        RemoteMediaClient client = remoteMediaClient();
        return client != null && client.hasMediaSession() ? client : null;
    }

    private static int castRepeatMode(int repeatMode) {
        switch (repeatMode) {
            case REPEAT_MODE_ONE:
                return MediaStatus.REPEAT_MODE_REPEAT_SINGLE;
            case REPEAT_MODE_ALL:
                return MediaStatus.REPEAT_MODE_REPEAT_ALL;
            default:
                return MediaStatus.REPEAT_MODE_REPEAT_OFF;
        }
    }

    private void reportChanges(int playWhenReadyReason) {
        int state = getPlaybackState();
        boolean nowPlayWhenReady = getPlayWhenReady();
        boolean nowPlaying = isPlaying();
        boolean stateChanged = state != reportedState;
        boolean playWhenReadyChanged = nowPlayWhenReady != reportedPlayWhenReady;
        boolean playingChanged = nowPlaying != reportedIsPlaying;
        reportedState = state;
        reportedPlayWhenReady = nowPlayWhenReady;
        reportedIsPlaying = nowPlaying;
        for (EventListener listener : listeners) {
            if (playWhenReadyChanged) {
                listener.onPlayWhenReadyChanged(nowPlayWhenReady, playWhenReadyReason);
            }
            if (stateChanged) {
                listener.onPlaybackStateChanged(state);
            }
            if (stateChanged || playWhenReadyChanged) {
                listener.onPlayerStateChanged(nowPlayWhenReady, state);
            }
            if (playingChanged) {
                listener.onIsPlayingChanged(nowPlaying);
            }
        }
    }

    // Player: listeners and state.

    @Override
    public Looper getApplicationLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void addListener(Listener listener) {
        addListener((EventListener) listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        removeListener((EventListener) listener);
    }

    @Override
    public Commands getAvailableCommands() {
        return getAvailableCommands(PERMANENT_COMMANDS);
    }

    @Override
    public void prepare() {
        // A Cast receiver prepares what it loads by itself.
    }

    @Override
    public int getPlaybackState() {
        return loadedClient() == null ? STATE_IDLE : STATE_READY;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    @Override
    public ExoPlaybackException getPlayerError() {
        return null;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        RemoteMediaClient client = loadedClient();
        if (client != null) {
            if (playWhenReady) {
                client.play();
            } else {
                client.pause();
            }
        }
        reportChanges(PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    @Override
    public boolean getPlayWhenReady() {
        RemoteMediaClient client = loadedClient();
        return client != null ? client.isPlaying() : playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // Only stored here and sent to the receiver by the next loadItems, which also replaces it
        // with its own argument; ExoPlayer's CastPlayer passes the new mode to the receiver at
        // once.
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        // Not offered.
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        RemoteMediaClient client = loadedClient();
        if (client == null) {
            return;
        }
        client.seek(windowIndex, positionMs == C.TIME_UNSET ? 0 : positionMs);
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // A receiver plays at normal speed.
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return PlaybackParameters.DEFAULT;
    }

    @Override
    public void stop(boolean reset) {
        RemoteMediaClient client = remoteMediaClient();
        if (client != null) {
            client.stop();
        }
        reportChanges(PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
    }

    @Override
    public void release() {
        sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
        listeners.clear();
        sessionAvailabilityListener = null;
    }

    // Player: the queue, as far as it is exposed.

    @Override
    public Timeline getCurrentTimeline() {
        return Timeline.EMPTY;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return getCurrentWindowIndex();
    }

    @Override
    public int getCurrentWindowIndex() {
        RemoteMediaClient client = loadedClient();
        return client == null ? 0 : client.getCurrentItemIndex();
    }

    @Override
    public long getDuration() {
        RemoteMediaClient client = loadedClient();
        long duration = client == null ? 0 : client.getStreamDuration();
        return duration > 0 ? duration : C.TIME_UNSET;
    }

    @Override
    public long getCurrentPosition() {
        RemoteMediaClient client = loadedClient();
        return client == null ? 0 : client.getApproximateStreamPosition();
    }

    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getTotalBufferedDuration() {
        return 0;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return getBufferedPosition();
    }

    @Override
    public TrackGroupArray getCurrentTrackGroups() {
        return TrackGroupArray.EMPTY;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return new TrackSelectionArray();
    }

    @Override
    public List<Metadata> getCurrentStaticMetadata() {
        return Collections.emptyList();
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return MediaMetadata.EMPTY;
    }

    // Player: loading by MediaItem is not offered; use loadItems.

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
        throw new UnsupportedOperationException("CastPlayer stand-in: use loadItems");
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startWindowIndex, long startPositionMs) {
        throw new UnsupportedOperationException("CastPlayer stand-in: use loadItems");
    }

    @Override
    public void addMediaItems(int index, List<MediaItem> mediaItems) {
        throw new UnsupportedOperationException("CastPlayer stand-in: use loadItems");
    }

    @Override
    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        throw new UnsupportedOperationException("CastPlayer stand-in: use loadItems");
    }

    @Override
    public void removeMediaItems(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("CastPlayer stand-in: use loadItems");
    }

    // Player: audio, video and device; the receiver renders, so there is nothing local.

    @Override
    public AudioAttributes getAudioAttributes() {
        return AudioAttributes.DEFAULT;
    }

    @Override
    public void setVolume(float audioVolume) {
    }

    @Override
    public float getVolume() {
        return 1f;
    }

    @Override
    public void clearVideoSurface() {
    }

    @Override
    public void clearVideoSurface(Surface surface) {
    }

    @Override
    public void setVideoSurface(Surface surface) {
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {
    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {
    }

    @Override
    public VideoSize getVideoSize() {
        return VideoSize.UNKNOWN;
    }

    @Override
    public List<Cue> getCurrentCues() {
        return Collections.emptyList();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return DeviceInfo.UNKNOWN;
    }

    @Override
    public int getDeviceVolume() {
        return 0;
    }

    @Override
    public boolean isDeviceMuted() {
        return false;
    }

    @Override
    public void setDeviceVolume(int volume) {
    }

    @Override
    public void increaseDeviceVolume() {
    }

    @Override
    public void decreaseDeviceVolume() {
    }

    @Override
    public void setDeviceMuted(boolean muted) {
    }
}
