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

public abstract class FragmentFullscreenBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView livePlayerView;

    @NonNull
    public final com.dorrator.app.home.view.custom.LiveView liveView;

    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;

    @Bindable
    protected com.dorrator.sdk.media.entity.Media mMedia;

    protected FragmentFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.exoplayer2.ui.PlayerView livePlayerView, com.dorrator.app.home.view.custom.LiveView liveView, com.google.android.exoplayer2.ui.PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.livePlayerView = livePlayerView;
        this.liveView = liveView;
        this.playerView = playerView;
    }

    public abstract void setMedia(@Nullable com.dorrator.sdk.media.entity.Media media);

    @Nullable
    public com.dorrator.sdk.media.entity.Media getMedia() {
        return mMedia;
    }

    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFullscreenBinding>inflateInternal(inflater, R.layout.fragment_fullscreen, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFullscreenBinding>inflateInternal(inflater, R.layout.fragment_fullscreen, null, false, component);
    }

    @NonNull
    public static FragmentFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFullscreenBinding)bind(component, view, R.layout.fragment_fullscreen);
    }
}
