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

public abstract class ActivityPauseSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnNext;

    protected ActivityPauseSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
    }

    @NonNull
    public static ActivityPauseSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPauseSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPauseSubscriptionBinding>inflateInternal(inflater, R.layout.activity_pause_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPauseSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPauseSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPauseSubscriptionBinding>inflateInternal(inflater, R.layout.activity_pause_subscription, null, false, component);
    }

    @NonNull
    public static ActivityPauseSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPauseSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPauseSubscriptionBinding)bind(component, view, R.layout.activity_pause_subscription);
    }
}
