/*
 * Binds the filter group layout, which exposes no views or variables. Instances come from the
 * static inflate and bind; the subclass holds the root.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewFilterGroupBinding extends ViewDataBinding {

    /**
     * Reached only through the subclass; callers use inflate or bind.
     */
    protected ViewFilterGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewFilterGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewFilterGroupBinding>inflateInternal(inflater, R.layout.view_filter_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root stays unattached.
     */
    public static ViewFilterGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Expects a view from view_filter_group; the result is cast to this type.
     */
    public static ViewFilterGroupBinding bind(View view) {
        return (ViewFilterGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_filter_group);
    }
}
