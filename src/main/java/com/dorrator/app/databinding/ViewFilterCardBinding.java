/*
 * Binds the filter card layout, which exposes no views or variables. Static inflate and bind give
 * instances; the subclass keeps the root.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewFilterCardBinding extends ViewDataBinding {

    /**
     * Only the subclass calls this; callers use inflate or bind.
     */
    protected ViewFilterCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewFilterCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewFilterCardBinding>inflateInternal(inflater, R.layout.view_filter_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static ViewFilterCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from view_filter_card; the result is cast to this type.
     */
    public static ViewFilterCardBinding bind(View view) {
        return (ViewFilterCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_filter_card);
    }
}
