/*
 * Typed entry point for the product card layout, which declares no views or variables of its own.
 * Its static methods inflate that layout, or wrap an existing view of it, through
 * DataBindingUtil's default binding component.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardProductBinding extends ViewDataBinding {

    /**
     * Hands the local field count to the superclass unchanged, since nothing else is stored here.
     */
    protected ViewListCardProductBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the product card layout and returns its binding. attachToRoot decides whether root
     * receives the view or only lends layout parameters.
     */
    public static ViewListCardProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListCardProductBinding>inflateInternal(inflater, R.layout.view_list_card_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListCardProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the binding for an already inflated view of this layout and casts it to this type.
     */
    public static ViewListCardProductBinding bind(View view) {
        return (ViewListCardProductBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_card_product);
    }
}
