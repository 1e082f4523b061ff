/*
 * Exposes the player control views of the exo_playback_control_view layout as final fields, which
 * a concrete subclass sets once through the constructor. The static inflate and bind factories all
 * end in ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the ones that take it.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.dorrator.app.R;

public abstract class ExoPlaybackControlViewBinding extends ViewDataBinding {
    public final TextView exoDuration;
    public final ImageButton exoFfwd;
    public final ImageView exoFullscreen;
    public final ImageButton exoNext;
    public final ImageButton exoPause;
    public final ImageView exoPip;
    public final ImageButton exoPlay;
    public final TextView exoPosition;
    public final ImageButton exoPrev;
    public final DefaultTimeBar exoProgress;
    public final ImageButton exoRew;

    /**
     * Each view arrives already located in the inflated tree; the constructor only stores them,
     * and _localFieldCount goes straight to the superclass.
     */
    protected ExoPlaybackControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView exoDuration, ImageButton exoFfwd, ImageView exoFullscreen, ImageButton exoNext, ImageButton exoPause, ImageView exoPip, ImageButton exoPlay, TextView exoPosition, ImageButton exoPrev, DefaultTimeBar exoProgress, ImageButton exoRew) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exoDuration = exoDuration;
        this.exoFfwd = exoFfwd;
        this.exoFullscreen = exoFullscreen;
        this.exoNext = exoNext;
        this.exoPause = exoPause;
        this.exoPip = exoPip;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoPrev = exoPrev;
        this.exoProgress = exoProgress;
        this.exoRew = exoRew;
    }

    public static ExoPlaybackControlViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExoPlaybackControlViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and, when attachToRoot is true, adds it to root; root also supplies
        // the layout parameters.
        return (ExoPlaybackControlViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.exo_playback_control_view, root, attachToRoot, component);
    }

    public static ExoPlaybackControlViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExoPlaybackControlViewBinding inflate(LayoutInflater inflater, Object component) {
        // Passes no parent and false, so the returned view is unattached and the caller must add
        // it to a hierarchy.
        return (ExoPlaybackControlViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.exo_playback_control_view, (ViewGroup) null, false, component);
    }

    public static ExoPlaybackControlViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExoPlaybackControlViewBinding bind(View view, Object component) {
        // Wraps an already inflated view rather than inflating a new one; the view must come from
        // this layout for the cast to succeed.
        return (ExoPlaybackControlViewBinding) bind(component, view, R.layout.exo_playback_control_view);
    }
}
