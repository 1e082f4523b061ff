/*
 * Declares the binding for the basic media list layout. It exposes three views (an empty-state
 * image, an empty-state message and the RecyclerView) and two Boolean inputs, isLoading and
 * isEmpty. The setters are abstract, so a subclass decides how the values reach the views, and the
 * getters only return the stored fields. Static inflate and bind methods build the binding for
 * fragment_basic_media_list through the default component.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class FragmentBasicMediaListBinding extends ViewDataBinding {
    public final android.widget.ImageView emptyImageview;
    public final android.widget.TextView emptyMessageTextview;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Both Booleans start as null and stay null until their setter runs, so callers of the getters
     * must handle null.
     */
    @Bindable
    protected java.lang.Boolean mIsLoading;
    @Bindable
    protected java.lang.Boolean mIsEmpty;

    protected FragmentBasicMediaListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView emptyImageview, android.widget.TextView emptyMessageTextview, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImageview = emptyImageview;
        this.emptyMessageTextview = emptyMessageTextview;
        this.recyclerView = recyclerView;
    }

    public abstract void setIsLoading(java.lang.Boolean isLoading);

    public java.lang.Boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setIsEmpty(java.lang.Boolean isEmpty);

    public java.lang.Boolean getIsEmpty() {
        return mIsEmpty;
    }

    public static FragmentBasicMediaListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentBasicMediaListBinding>inflateInternal(inflater, R.layout.fragment_basic_media_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBasicMediaListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view
        // to a container.
        return inflate(inflater, null, false);
    }

    public static FragmentBasicMediaListBinding bind(View view) {
        // The view must come from fragment_basic_media_list for the cast to the abstract type to
        // hold.
        return (FragmentBasicMediaListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_basic_media_list);
    }
}
