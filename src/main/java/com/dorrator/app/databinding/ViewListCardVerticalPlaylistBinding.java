/*
 * Typed binding for the vertical playlist card layout, exposing its description and title
 * TextViews without any variables. Static methods inflate the layout or wrap an existing view of
 * it using DataBindingUtil's default component. Callers write the two views directly.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardVerticalPlaylistBinding extends ViewDataBinding {
    /**
     * Both views are final and fixed by the constructor to the views found in the layout.
     */
    public final android.widget.TextView description;
    public final android.widget.TextView title;

    /**
     * Both view parameters are TextViews, so their order is checked only by the order of the calls
     * in subclasses.
     */
    protected ViewListCardVerticalPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.title = title;
    }

    /**
     * Inflates the layout and returns the binding created for it. With attachToRoot false, the
     * view is not added to root.
     */
    public static ViewListCardVerticalPlaylistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListCardVerticalPlaylistBinding>inflateInternal(inflater, R.layout.view_list_card_vertical_playlist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent layout parameters.
     */
    public static ViewListCardVerticalPlaylistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Creates the binding for a view already inflated from this layout.
     */
    public static ViewListCardVerticalPlaylistBinding bind(View view) {
        return (ViewListCardVerticalPlaylistBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_card_vertical_playlist);
    }
}
