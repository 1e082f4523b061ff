/*
 * Typed binding base for the carousel layout. It exposes the row container, the title, the more
 * button, the recycler view and the progress bar as final fields, which the subclass constructor
 * fills. Inflate and bind go through the data binding runtime with the default component. The
 * one-argument inflate uses no parent and does not attach.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class CarouselViewBinding extends ViewDataBinding {
    /**
     * itemRowContainer is the layout's root view.
     */
    public final android.widget.LinearLayout itemRowContainer;
    public final android.widget.TextView moreBtn;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView rowRecyclerView;
    public final android.widget.TextView rowTitle;

    /**
     * Parameters run in alphabetical order of field name, not in the order the views are mapped.
     */
    protected CarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout itemRowContainer, android.widget.TextView moreBtn, android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView rowRecyclerView, android.widget.TextView rowTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRowContainer = itemRowContainer;
        this.moreBtn = moreBtn;
        this.progressBar = progressBar;
        this.rowRecyclerView = rowRecyclerView;
        this.rowTitle = rowTitle;
    }

    public static CarouselViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CarouselViewBinding>inflateInternal(inflater, R.layout.carousel_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CarouselViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CarouselViewBinding bind(View view) {
        // Casts the runtime's bind result to this type.
        return (CarouselViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.carousel_view);
    }
}
