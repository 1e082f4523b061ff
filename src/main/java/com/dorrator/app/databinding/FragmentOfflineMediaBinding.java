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

public abstract class FragmentOfflineMediaBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView textNoOfflineView;

    @Bindable
    protected java.lang.Boolean mIsEmpty;

    @Bindable
    protected java.lang.Boolean mIsLoading;

    protected FragmentOfflineMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textNoOfflineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textNoOfflineView = textNoOfflineView;
    }

    public abstract void setIsEmpty(@Nullable java.lang.Boolean isEmpty);

    @Nullable
    public java.lang.Boolean getIsEmpty() {
        return mIsEmpty;
    }

    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    @NonNull
    public static FragmentOfflineMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOfflineMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOfflineMediaBinding>inflateInternal(inflater, R.layout.fragment_offline_media, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOfflineMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOfflineMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOfflineMediaBinding>inflateInternal(inflater, R.layout.fragment_offline_media, null, false, component);
    }

    @NonNull
    public static FragmentOfflineMediaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOfflineMediaBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOfflineMediaBinding)bind(component, view, R.layout.fragment_offline_media);
    }
}
