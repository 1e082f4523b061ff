/*
 * Typed binding for the product detail layout, exposing seven views as public final fields and two
 * bindable strings, a title and a description. inflate and bind go through the default
 * DataBindingComponent for R.layout.view_list_card_detail_product. An implementation must fill the
 * views through the protected constructor and supply setTitle and setDescription.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardDetailProductBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final com.dorrator.app.view.ExpandableTextView itemDescription;
    public final android.widget.TextView itemDuration;
    public final android.widget.TextView itemTitle;
    /**
     * Typed as a plain View, so any view type in the layout with this id fits.
     */
    public final View relatedMediaDivider;
    public final com.dorrator.app.view.FavoriteToggleView viewFavoriteToggle;
    public final androidx.appcompat.widget.SwitchCompat viewOfflineToggle;
    /**
     * Held for getTitle and for the implementation's bindings; the setter is abstract.
     */
    @Bindable
    protected String mTitle;
    /**
     * Follows the same pattern as mTitle: the implementation's setDescription writes it and
     * getDescription reads it back.
     */
    @Bindable
    protected String mDescription;

    /**
     * The parameter order fixes which located view lands in which field.
     */
    protected ViewListCardDetailProductBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView, com.dorrator.app.view.ExpandableTextView itemDescription, android.widget.TextView itemDuration, android.widget.TextView itemTitle, View relatedMediaDivider, com.dorrator.app.view.FavoriteToggleView viewFavoriteToggle, androidx.appcompat.widget.SwitchCompat viewOfflineToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.itemDescription = itemDescription;
        this.itemDuration = itemDuration;
        this.itemTitle = itemTitle;
        this.relatedMediaDivider = relatedMediaDivider;
        this.viewFavoriteToggle = viewFavoriteToggle;
        this.viewOfflineToggle = viewOfflineToggle;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setDescription(String description);

    public String getDescription() {
        return mDescription;
    }

    public static ViewListCardDetailProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListCardDetailProductBinding>inflateInternal(inflater, R.layout.view_list_card_detail_product, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListCardDetailProductBinding inflate(LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    public static ViewListCardDetailProductBinding bind(View view) {
        // Only valid for a view inflated from view_list_card_detail_product.
        return (ViewListCardDetailProductBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_card_detail_product);
    }
}
