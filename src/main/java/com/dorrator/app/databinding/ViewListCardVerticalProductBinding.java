/*
 * Typed binding for the vertical product card layout, exposing a cover image and description and
 * title TextViews with no variables. The static factories inflate the layout or attach to an
 * existing view through DataBindingUtil's default component, and callers set the exposed views
 * themselves.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardVerticalProductBinding extends ViewDataBinding {
    /**
     * Final references set once in the constructor and kept for the binding's lifetime.
     */
    public final android.widget.ImageView coverImage;
    public final android.widget.TextView description;
    public final android.widget.TextView title;

    /**
     * The two TextView parameters can be swapped without a compile error, so their order must
     * match the subclass call.
     */
    protected ViewListCardVerticalProductBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView coverImage, android.widget.TextView description, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.description = description;
        this.title = title;
    }

    /**
     * Inflates the vertical product card and returns its binding. attachToRoot decides whether
     * root gets the view or only supplies layout parameters.
     */
    public static ViewListCardVerticalProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListCardVerticalProductBinding>inflateInternal(inflater, R.layout.view_list_card_vertical_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the resulting view is detached.
     */
    public static ViewListCardVerticalProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps an already inflated view of this layout and casts the binding to this type.
     */
    public static ViewListCardVerticalProductBinding bind(View view) {
        return (ViewListCardVerticalProductBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_card_vertical_product);
    }
}
