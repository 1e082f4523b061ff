/*
 * Declares the binding for the categories layout: the RecyclerView found in it and an isLoading
 * input. The setter is abstract and the getter returns the stored field. Static inflate and bind
 * methods create the binding for fragment_categories through the default component.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class FragmentCategoriesBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Stays null until setIsLoading is called; the getter returns it unchanged.
     */
    @Bindable
    protected java.lang.Boolean mIsLoading;

    protected FragmentCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setIsLoading(java.lang.Boolean isLoading);

    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    public static FragmentCategoriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoriesBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and attachToRoot false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static FragmentCategoriesBinding bind(View view) {
        // Valid only for a view inflated from fragment_categories.
        return (FragmentCategoriesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_categories);
    }
}
