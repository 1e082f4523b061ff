/*
 * Typed binding for the library item layout. The static inflate and bind methods produce an
 * instance for R.layout.view_library_item through the default DataBindingComponent. Callers push
 * the row text through setTitle; the implementation stores it in mTitle and schedules a rebind.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewLibraryItemBinding extends ViewDataBinding {
    /**
     * Last value passed to setTitle, read back by getTitle and by the implementation's
     * executeBindings.
     */
    @Bindable
    protected String mTitle;

    protected ViewLibraryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public static ViewLibraryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewLibraryItemBinding>inflateInternal(inflater, R.layout.view_library_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewLibraryItemBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is detached, and the caller
        // must add it to a container.
        return inflate(inflater, null, false);
    }

    public static ViewLibraryItemBinding bind(View view) {
        return (ViewLibraryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_library_item);
    }
}
