/*
 * Declares the binding for the create-playlist layout. It exposes the playlist-name EditText and
 * an isLoading input with an abstract setter and a plain getter. Static inflate and bind methods
 * create the binding for fragment_create_playlist through the default component.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class FragmentCreatePlaylistBinding extends ViewDataBinding {
    public final android.widget.EditText textPlaylistName;
    /**
     * Null until setIsLoading is called; the getter hands back the stored value.
     */
    @Bindable
    protected java.lang.Boolean mIsLoading;

    protected FragmentCreatePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText textPlaylistName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPlaylistName = textPlaylistName;
    }

    public abstract void setIsLoading(java.lang.Boolean isLoading);

    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    public static FragmentCreatePlaylistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCreatePlaylistBinding>inflateInternal(inflater, R.layout.fragment_create_playlist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCreatePlaylistBinding inflate(LayoutInflater inflater) {
        // Uses no parent and attachToRoot false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentCreatePlaylistBinding bind(View view) {
        // Works only on a view inflated from fragment_create_playlist.
        return (FragmentCreatePlaylistBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_create_playlist);
    }
}
