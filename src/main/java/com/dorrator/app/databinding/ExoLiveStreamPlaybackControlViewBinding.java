/*
 * Typed binding base for the live stream playback control layout. It exposes the fullscreen and
 * live refresh image views and the play and pause image buttons as final fields. Inflate and bind
 * use the data binding runtime with the default component, and the one-argument inflate passes no
 * parent and does not attach.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ExoLiveStreamPlaybackControlViewBinding extends ViewDataBinding {
    public final android.widget.ImageView exoFullscreen;
    public final android.widget.ImageView exoLiveRefresh;
    public final android.widget.ImageButton exoPause;
    public final android.widget.ImageButton exoPlay;

    /**
     * The four views arrive from the subclass in alphabetical order of field name.
     */
    protected ExoLiveStreamPlaybackControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView exoFullscreen, android.widget.ImageView exoLiveRefresh, android.widget.ImageButton exoPause, android.widget.ImageButton exoPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exoFullscreen = exoFullscreen;
        this.exoLiveRefresh = exoLiveRefresh;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
    }

    public static ExoLiveStreamPlaybackControlViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ExoLiveStreamPlaybackControlViewBinding>inflateInternal(inflater, R.layout.exo_live_stream_playback_control_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ExoLiveStreamPlaybackControlViewBinding inflate(LayoutInflater inflater) {
        // Inflates detached, so the caller must add the root to a parent itself.
        return inflate(inflater, null, false);
    }

    public static ExoLiveStreamPlaybackControlViewBinding bind(View view) {
        // Casts the runtime's bind result to this type.
        return (ExoLiveStreamPlaybackControlViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.exo_live_stream_playback_control_view);
    }
}
