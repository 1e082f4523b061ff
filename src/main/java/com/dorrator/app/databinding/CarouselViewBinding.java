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

public abstract class CarouselViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout itemRowContainer;

    @NonNull
    public final android.widget.TextView moreBtn;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rowRecyclerView;

    @NonNull
    public final android.widget.TextView rowTitle;

    protected CarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout itemRowContainer, android.widget.TextView moreBtn, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rowRecyclerView, android.widget.TextView rowTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRowContainer = itemRowContainer;
        this.moreBtn = moreBtn;
        this.progressBar = progressBar;
        this.rowRecyclerView = rowRecyclerView;
        this.rowTitle = rowTitle;
    }

    @NonNull
    public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CarouselViewBinding>inflateInternal(inflater, R.layout.carousel_view, root, attachToRoot, component);
    }

    @NonNull
    public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CarouselViewBinding>inflateInternal(inflater, R.layout.carousel_view, null, false, component);
    }

    @NonNull
    public static CarouselViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CarouselViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CarouselViewBinding)bind(component, view, R.layout.carousel_view);
    }
}
