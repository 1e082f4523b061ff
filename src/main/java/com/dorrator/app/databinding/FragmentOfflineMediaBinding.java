/*
 * Gives typed access to the offline media layout: a RecyclerView, a TextView, and two nullable
 * flags for the empty and loading states that a subclass maps onto the views. An instance is
 * created by inflating fragment_offline_media or by binding an existing root. Both routes go
 * through the default binding component.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class FragmentOfflineMediaBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView textNoOfflineView;
    @Bindable
    protected java.lang.Boolean mIsEmpty;
    @Bindable
    protected java.lang.Boolean mIsLoading;

    /**
     * Both view references are fixed at construction; only the flags change afterwards.
     */
    protected FragmentOfflineMediaBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textNoOfflineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textNoOfflineView = textNoOfflineView;
    }

    public abstract void setIsEmpty(java.lang.Boolean isEmpty);

    public java.lang.Boolean getIsEmpty() {
        return mIsEmpty;
    }

    public abstract void setIsLoading(java.lang.Boolean isLoading);

    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    public static FragmentOfflineMediaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOfflineMediaBinding>inflateInternal(inflater, R.layout.fragment_offline_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOfflineMediaBinding inflate(LayoutInflater inflater) {
        // The root is returned unattached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentOfflineMediaBinding bind(View view) {
        return (FragmentOfflineMediaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_offline_media);
    }
}
