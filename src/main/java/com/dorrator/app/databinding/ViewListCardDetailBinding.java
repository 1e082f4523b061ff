/*
 * Typed binding for the list card detail layout, exposing eighteen views as public final fields
 * and two bindable values, a title and a loading flag. The static inflate and bind methods go
 * through the default DataBindingComponent for R.layout.view_list_card_detail. The
 * implementation's constructor passes each located view into the protected constructor, which
 * stores them in order. Only itemTitle receives a bound value; the other view fields are handed
 * out untouched for outside code to wire up.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardDetailBinding extends ViewDataBinding {
    /**
     * The rating controls are filled from fixed slots of the implementation's bindings array, for
     * example cancelRating from slot 18 and simpleRatingBar from slot 19.
     */
    public final android.widget.Button cancelRating;
    public final android.widget.Button clearRating;
    public final com.dorrator.app.view.ExpandableTextView itemDescription;
    public final android.widget.TextView itemDuration;
    public final android.widget.TextView itemTitle;
    public final android.widget.TextView ratingCount;
    public final android.widget.TextView ratingExpand;
    public final android.widget.LinearLayout ratingFeedback;
    public final android.widget.EditText ratingFeedbackText;
    public final android.widget.RelativeLayout ratingSection;
    public final android.widget.ImageView ratingStar;
    public final android.widget.TextView ratingValue;
    public final android.widget.LinearLayout ratingsLayout;
    public final android.widget.RatingBar simpleRatingBar;
    public final android.widget.Button submitRating;
    public final com.dorrator.app.view.FavoriteToggleView viewFavoriteToggle;
    public final androidx.appcompat.widget.SwitchCompat viewOfflineToggle;
    public final com.dorrator.app.view.PlaylistToggleView viewPlaylistToggle;
    /**
     * Title text that the implementation copies into itemTitle.
     */
    @Bindable
    protected String mTitle;
    /**
     * Boxed loading flag; the implementation treats null as false, which shows the content and
     * hides the progress bar.
     */
    @Bindable
    protected Boolean mIsLoading;

    /**
     * Takes each view in the same order as the fields; the implementation supplies them from fixed
     * array slots, so reordering parameters here requires reordering the casts there.
     */
    protected ViewListCardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button cancelRating, android.widget.Button clearRating, com.dorrator.app.view.ExpandableTextView itemDescription, android.widget.TextView itemDuration, android.widget.TextView itemTitle, android.widget.TextView ratingCount, android.widget.TextView ratingExpand, android.widget.LinearLayout ratingFeedback, android.widget.EditText ratingFeedbackText, android.widget.RelativeLayout ratingSection, android.widget.ImageView ratingStar, android.widget.TextView ratingValue, android.widget.LinearLayout ratingsLayout, android.widget.RatingBar simpleRatingBar, android.widget.Button submitRating, com.dorrator.app.view.FavoriteToggleView viewFavoriteToggle, androidx.appcompat.widget.SwitchCompat viewOfflineToggle, com.dorrator.app.view.PlaylistToggleView viewPlaylistToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelRating = cancelRating;
        this.clearRating = clearRating;
        this.itemDescription = itemDescription;
        this.itemDuration = itemDuration;
        this.itemTitle = itemTitle;
        this.ratingCount = ratingCount;
        this.ratingExpand = ratingExpand;
        this.ratingFeedback = ratingFeedback;
        this.ratingFeedbackText = ratingFeedbackText;
        this.ratingSection = ratingSection;
        this.ratingStar = ratingStar;
        this.ratingValue = ratingValue;
        this.ratingsLayout = ratingsLayout;
        this.simpleRatingBar = simpleRatingBar;
        this.submitRating = submitRating;
        this.viewFavoriteToggle = viewFavoriteToggle;
        this.viewOfflineToggle = viewOfflineToggle;
        this.viewPlaylistToggle = viewPlaylistToggle;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    /**
     * Implementations store the flag, mark it dirty and schedule a rebind that toggles the
     * progress bar and the content container.
     */
    public abstract void setIsLoading(Boolean isLoading);

    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public static ViewListCardDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListCardDetailBinding>inflateInternal(inflater, R.layout.view_list_card_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListCardDetailBinding inflate(LayoutInflater inflater) {
        // Detached inflate: no parent, and attachToRoot is false.
        return inflate(inflater, null, false);
    }

    public static ViewListCardDetailBinding bind(View view) {
        // Expects a view inflated from view_list_card_detail and casts the result to this type.
        return (ViewListCardDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_card_detail);
    }
}
