/*
 * Typed binding for the list loading item layout, with no exposed views and no bindable values; it
 * only wraps an inflated R.layout.view_list_card_loading_item obtained through the default
 * DataBindingComponent.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardLoadingItemBinding extends ViewDataBinding {

    protected ViewListCardLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewListCardLoadingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListCardLoadingItemBinding>inflateInternal(inflater, R.layout.view_list_card_loading_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListCardLoadingItemBinding inflate(LayoutInflater inflater) {
        // Returns a detached root: no parent, and attachToRoot is false.
        return inflate(inflater, null, false);
    }

    public static ViewListCardLoadingItemBinding bind(View view) {
        // Returns a binding for an already inflated view of this layout through the default
        // component.
        return (ViewListCardLoadingItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_card_loading_item);
    }
}
