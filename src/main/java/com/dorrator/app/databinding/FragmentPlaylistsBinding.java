/*
 * Gives typed access to the playlists layout: one RecyclerView and two nullable flags, loading and
 * empty, that the subclass combines into visibility for its views. An instance is built by
 * inflating fragment_playlists or by binding an existing root. Both routes use the default binding
 * component.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class FragmentPlaylistsBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected java.lang.Boolean mIsLoading;
    @Bindable
    protected java.lang.Boolean mIsEmpty;

    protected FragmentPlaylistsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setIsLoading(java.lang.Boolean isLoading);

    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * The implementation sets only this flag's own dirty bit, so a change here rebinds only the
     * views that depend on it.
     */
    public abstract void setIsEmpty(java.lang.Boolean isEmpty);

    public java.lang.Boolean getIsEmpty() {
        return mIsEmpty;
    }

    public static FragmentPlaylistsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentPlaylistsBinding>inflateInternal(inflater, R.layout.fragment_playlists, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlaylistsBinding inflate(LayoutInflater inflater) {
        // The root stays detached.
        return inflate(inflater, null, false);
    }

    public static FragmentPlaylistsBinding bind(View view) {
        return (FragmentPlaylistsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_playlists);
    }
}
