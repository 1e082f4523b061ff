/*
 * Binds the progress recycler layout, which exposes no views or variables. Static inflate and bind
 * return instances; the subclass keeps the root view.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class LayoutProgressRecyclerBinding extends ViewDataBinding {

    /**
     * Only the subclass calls this; callers go through inflate or bind.
     */
    protected LayoutProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LayoutProgressRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LayoutProgressRecyclerBinding>inflateInternal(inflater, R.layout.layout_progress_recycler, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is not attached to any container.
     */
    public static LayoutProgressRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a view from layout_progress_recycler; the base result is cast to this type.
     */
    public static LayoutProgressRecyclerBinding bind(View view) {
        return (LayoutProgressRecyclerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_progress_recycler);
    }
}
