/*
 * Abstract data-binding base for the view_list_item_playlist_add_new layout, with no child view
 * fields and only static factories. Both inflate overloads end in inflateInternal with the default
 * binding component, and bind casts the binding found for a view already inflated from that
 * layout.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListItemPlaylistAddNewBinding extends ViewDataBinding {

    protected ViewListItemPlaylistAddNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewListItemPlaylistAddNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListItemPlaylistAddNewBinding>inflateInternal(inflater, R.layout.view_list_item_playlist_add_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the layout params declared on the root are not
     * applied by a parent.
     */
    public static ViewListItemPlaylistAddNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewListItemPlaylistAddNewBinding bind(View view) {
        return (ViewListItemPlaylistAddNewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_item_playlist_add_new);
    }
}
