/*
 * Declares the binding for the add-to-playlist layout. It holds the RecyclerView and the save
 * Button found in that layout, plus an isLoading value. Static inflate and bind methods create the
 * concrete binding for fragment_add_to_playlist through the data binding library's default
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

public abstract class FragmentAddToPlaylistBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Button save;
    /**
     * Holds the last value given to setIsLoading and stays null until then. The setter is
     * abstract, so a subclass decides how the value reaches the views.
     */
    @Bindable
    protected java.lang.Boolean mIsLoading;

    protected FragmentAddToPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.Button save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.save = save;
    }

    public abstract void setIsLoading(java.lang.Boolean isLoading);

    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    public static FragmentAddToPlaylistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentAddToPlaylistBinding>inflateInternal(inflater, R.layout.fragment_add_to_playlist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddToPlaylistBinding inflate(LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the returned binding's root is not attached
        // to any ViewGroup.
        return inflate(inflater, null, false);
    }

    public static FragmentAddToPlaylistBinding bind(View view) {
        // Expects a view already inflated from fragment_add_to_playlist; the cast assumes the
        // library returns this binding type for that layout.
        return (FragmentAddToPlaylistBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_add_to_playlist);
    }
}
