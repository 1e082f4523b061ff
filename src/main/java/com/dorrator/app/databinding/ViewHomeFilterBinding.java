/*
 * Binds the home filter layout, which exposes no views or variables. Only the static inflate and
 * bind factories create instances; the subclass holds the root.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewHomeFilterBinding extends ViewDataBinding {

    /**
     * Used only by the subclass; callers use inflate or bind.
     */
    protected ViewHomeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewHomeFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewHomeFilterBinding>inflateInternal(inflater, R.layout.view_home_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, leaving the root unattached.
     */
    public static ViewHomeFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from view_home_filter; the result is cast to this type.
     */
    public static ViewHomeFilterBinding bind(View view) {
        return (ViewHomeFilterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_home_filter);
    }
}
