/*
 * Exposes the fullscreen layout's two ExoPlayer PlayerView instances and a LiveView, together with
 * a bindable Media value. A fragment gets an instance by inflating fragment_fullscreen or by
 * binding a root that is already inflated. The subclass decides what a change of media does at
 * bind time.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class FragmentFullscreenBinding extends ViewDataBinding {
    public final com.google.android.exoplayer2.ui.PlayerView livePlayerView;
    public final com.dorrator.app.home.view.custom.LiveView liveView;
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @Bindable
    protected com.dorrator.sdk.media.entity.Media mMedia;

    /**
     * The view arguments come in the order the subclass reads them from its lookup array, and that
     * order is not the order of the layout slots.
     */
    protected FragmentFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.exoplayer2.ui.PlayerView livePlayerView, com.dorrator.app.home.view.custom.LiveView liveView, com.google.android.exoplayer2.ui.PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.livePlayerView = livePlayerView;
        this.liveView = liveView;
        this.playerView = playerView;
    }

    public abstract void setMedia(com.dorrator.sdk.media.entity.Media media);

    public com.dorrator.sdk.media.entity.Media getMedia() {
        return mMedia;
    }

    public static FragmentFullscreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentFullscreenBinding>inflateInternal(inflater, R.layout.fragment_fullscreen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFullscreenBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentFullscreenBinding bind(View view) {
        return (FragmentFullscreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_fullscreen);
    }
}
