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

public abstract class FragmentWebViewCommonBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webView1;

    protected FragmentWebViewCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView webView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView1 = webView1;
    }

    @NonNull
    public static FragmentWebViewCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebViewCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebViewCommonBinding>inflateInternal(inflater, R.layout.fragment_web_view_common, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWebViewCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebViewCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWebViewCommonBinding>inflateInternal(inflater, R.layout.fragment_web_view_common, null, false, component);
    }

    @NonNull
    public static FragmentWebViewCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWebViewCommonBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWebViewCommonBinding)bind(component, view, R.layout.fragment_web_view_common);
    }
}
