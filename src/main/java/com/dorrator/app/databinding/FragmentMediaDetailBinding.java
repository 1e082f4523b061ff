/*
 * Holds typed references to the views of the fragment_media_detail layout, including an ExoPlayer
 * PlayerView, a RecyclerView and a LiveView. It also keeps five bindable variables: a Media entity
 * and four Boolean flags. Each variable has an abstract setter that a subclass implements to push
 * the value into the views, and a getter that only returns the stored field. The inflate and bind
 * overloads without a component use DataBindingUtil's default component and delegate to
 * ViewDataBinding with R.layout.fragment_media_detail.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dorrator.app.R;
import com.dorrator.app.home.view.custom.LiveView;
import com.dorrator.sdk.media.entity.Media;

public abstract class FragmentMediaDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverArt;

    @NonNull
    public final ImageView downloadButton;

    @NonNull
    public final LiveView liveView;

    @NonNull
    public final FrameLayout mMainPlayerContainer;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until setMedia is called; getMedia returns exactly what was last stored.
     */
    @Bindable
    protected Media mMedia;

    /**
     * The four Boolean variables below are boxed, so each stays null until its setter runs.
     */
    @Bindable
    protected Boolean mHidePlayer;

    @Bindable
    protected Boolean mIsUnavailable;

    @Bindable
    protected Boolean mIsLoading;

    @Bindable
    protected Boolean mIsLoadingPlayer;

    /**
     * Stores each view as passed; the subclass decides which inflated view fills each field and
     * supplies _localFieldCount for the base class.
     */
    protected FragmentMediaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView coverArt, ImageView downloadButton, LiveView liveView,
        FrameLayout mMainPlayerContainer, FrameLayout playerContainer, PlayerView playerView,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverArt = coverArt;
        this.downloadButton = downloadButton;
        this.liveView = liveView;
        this.mMainPlayerContainer = mMainPlayerContainer;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.recyclerView = recyclerView;
    }

    /**
     * Abstract, so how the media value reaches the views is defined by the subclass.
     */
    public abstract void setMedia( @Nullable Media media);

    @Nullable
    public Media getMedia() {
        return mMedia;
    }

    public abstract void setHidePlayer( @Nullable Boolean hidePlayer);

    @Nullable
    public Boolean getHidePlayer() {
        return mHidePlayer;
    }

    public abstract void setIsUnavailable( @Nullable Boolean isUnavailable);

    @Nullable
    public Boolean getIsUnavailable() {
        return mIsUnavailable;
    }

    public abstract void setIsLoading( @Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * The getters below read only the fields, so they return a new value as soon as a setter
     * stores it, whether or not the views have been rebound.
     */
    public abstract void setIsLoadingPlayer( @Nullable Boolean isLoadingPlayer);

    @Nullable
    public Boolean getIsLoadingPlayer() {
        return mIsLoadingPlayer;
    }

    @NonNull
    public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; attachToRoot decides whether the tree is also added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMediaDetailBinding>inflateInternal(inflater, R.layout.fragment_media_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller must add getRoot() to a hierarchy.
        return ViewDataBinding.<FragmentMediaDetailBinding>inflateInternal(inflater, R.layout.fragment_media_detail, null, false, component);
    }

    @NonNull
    public static FragmentMediaDetailBinding bind( @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMediaDetailBinding bind( @NonNull View view,
        @Nullable Object component) {
        // The cast relies on view being the root of a fragment_media_detail layout.
        return (FragmentMediaDetailBinding)bind(component, view, R.layout.fragment_media_detail);
    }
}
