/*
 * Typed entry point for the playlist card layout, which exposes no named views and no variables.
 * Its static methods either inflate the layout or attach to an existing view, always with
 * DataBindingUtil's default binding component.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardPlaylistBinding extends ViewDataBinding {

    /**
     * Passes the local field count straight to the superclass, since this type adds no fields of
     * its own.
     */
    protected ViewListCardPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the playlist card layout and returns the binding created for it. root only supplies
     * layout parameters unless attachToRoot is true.
     */
    public static ViewListCardPlaylistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListCardPlaylistBinding>inflateInternal(inflater, R.layout.view_list_card_playlist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListCardPlaylistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from this layout and casts the result to this type.
     */
    public static ViewListCardPlaylistBinding bind(View view) {
        return (ViewListCardPlaylistBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_card_playlist);
    }
}
