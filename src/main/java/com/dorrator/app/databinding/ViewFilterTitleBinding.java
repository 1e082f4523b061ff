/*
 * Binds the filter title layout, which exposes no views or variables. Static inflate and bind
 * create instances; the subclass keeps the root.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewFilterTitleBinding extends ViewDataBinding {

    /**
     * Called only by the subclass; callers use inflate or bind.
     */
    protected ViewFilterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewFilterTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewFilterTitleBinding>inflateInternal(inflater, R.layout.view_filter_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root is not attached.
     */
    public static ViewFilterTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Valid only for a view from view_filter_title; the result is cast to this type.
     */
    public static ViewFilterTitleBinding bind(View view) {
        return (ViewFilterTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_filter_title);
    }
}
