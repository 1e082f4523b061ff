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

public abstract class FragmentCreatePlaylistBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText textPlaylistName;

    @Bindable
    protected java.lang.Boolean mIsLoading;

    protected FragmentCreatePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText textPlaylistName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPlaylistName = textPlaylistName;
    }

    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    @NonNull
    public static FragmentCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreatePlaylistBinding>inflateInternal(inflater, R.layout.fragment_create_playlist, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCreatePlaylistBinding>inflateInternal(inflater, R.layout.fragment_create_playlist, null, false, component);
    }

    @NonNull
    public static FragmentCreatePlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCreatePlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCreatePlaylistBinding)bind(component, view, R.layout.fragment_create_playlist);
    }
}
