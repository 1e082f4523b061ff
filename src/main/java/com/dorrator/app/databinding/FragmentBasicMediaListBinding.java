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

public abstract class FragmentBasicMediaListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView emptyImageview;

    @NonNull
    public final android.widget.TextView emptyMessageTextview;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected java.lang.Boolean mIsLoading;

    @Bindable
    protected java.lang.Boolean mIsEmpty;

    protected FragmentBasicMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView emptyImageview, android.widget.TextView emptyMessageTextview, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImageview = emptyImageview;
        this.emptyMessageTextview = emptyMessageTextview;
        this.recyclerView = recyclerView;
    }

    public abstract void setIsLoading(@Nullable java.lang.Boolean isLoading);

    @Nullable
    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setIsEmpty(@Nullable java.lang.Boolean isEmpty);

    @Nullable
    public java.lang.Boolean getIsEmpty() {
        return mIsEmpty;
    }

    @NonNull
    public static FragmentBasicMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBasicMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBasicMediaListBinding>inflateInternal(inflater, R.layout.fragment_basic_media_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBasicMediaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBasicMediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentBasicMediaListBinding>inflateInternal(inflater, R.layout.fragment_basic_media_list, null, false, component);
    }

    @NonNull
    public static FragmentBasicMediaListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBasicMediaListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentBasicMediaListBinding)bind(component, view, R.layout.fragment_basic_media_list);
    }
}
