package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ExoLiveStreamPlaybackControlViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView exoFullscreen;

    @NonNull
    public final android.widget.ImageView exoLiveRefresh;

    @NonNull
    public final android.widget.ImageButton exoPause;

    @NonNull
    public final android.widget.ImageButton exoPlay;

    protected ExoLiveStreamPlaybackControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView exoFullscreen, android.widget.ImageView exoLiveRefresh, android.widget.ImageButton exoPause, android.widget.ImageButton exoPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exoFullscreen = exoFullscreen;
        this.exoLiveRefresh = exoLiveRefresh;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
    }

    @NonNull
    public static ExoLiveStreamPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExoLiveStreamPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExoLiveStreamPlaybackControlViewBinding>inflateInternal(inflater, R.layout.exo_live_stream_playback_control_view, root, attachToRoot, component);
    }

    @NonNull
    public static ExoLiveStreamPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExoLiveStreamPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ExoLiveStreamPlaybackControlViewBinding>inflateInternal(inflater, R.layout.exo_live_stream_playback_control_view, null, false, component);
    }

    @NonNull
    public static ExoLiveStreamPlaybackControlViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExoLiveStreamPlaybackControlViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ExoLiveStreamPlaybackControlViewBinding)bind(component, view, R.layout.exo_live_stream_playback_control_view);
    }
}
