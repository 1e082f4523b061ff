/*
 * Abstract data-binding base for the view_list_item_playlist_checkbox layout, exposing its
 * checkbox as a public field set once by the subclass constructor. The inflate overloads go
 * through inflateInternal with the default binding component, and bind looks up the binding for a
 * view already inflated from that layout.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListItemPlaylistCheckboxBinding extends ViewDataBinding {
    /**
     * Filled from the view the subclass maps at index 1, and final, so it never changes after
     * construction.
     */
    public final android.widget.CheckBox checkbox;

    protected ViewListItemPlaylistCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
    }

    public static ViewListItemPlaylistCheckboxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListItemPlaylistCheckboxBinding>inflateInternal(inflater, R.layout.view_list_item_playlist_checkbox, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListItemPlaylistCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewListItemPlaylistCheckboxBinding bind(View view) {
        return (ViewListItemPlaylistCheckboxBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_item_playlist_checkbox);
    }
}
