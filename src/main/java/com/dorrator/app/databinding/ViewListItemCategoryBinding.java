/*
 * Typed entry point for the category list item layout, with no named views or variables. Its
 * static methods inflate the layout or wrap an existing view of it through DataBindingUtil's
 * default binding component.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListItemCategoryBinding extends ViewDataBinding {

    /**
     * Forwards the local field count to the superclass, since this type holds no state of its own.
     */
    protected ViewListItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates the category item layout and returns its binding. root lends layout parameters and
     * receives the view only if attachToRoot is true.
     */
    public static ViewListItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListItemCategoryBinding>inflateInternal(inflater, R.layout.view_list_item_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Produces the binding for a view already inflated from this layout.
     */
    public static ViewListItemCategoryBinding bind(View view) {
        return (ViewListItemCategoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_item_category);
    }
}
