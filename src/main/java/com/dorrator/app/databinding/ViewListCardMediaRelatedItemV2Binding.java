/*
 * Declares the typed binding for the V2 related-media card layout: fourteen public view
 * references, two bindable variables, and static factories that inflate or attach to that layout.
 * A concrete subclass passes the views in through the protected constructor and implements
 * setIsPlaying and setMedia. The getters only read the protected fields those setters are meant to
 * fill. Every factory uses DataBindingUtil's default binding component, so a component installed
 * there applies to cards built here.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardMediaRelatedItemV2Binding extends ViewDataBinding {
    /**
     * The views are final and assigned once in the constructor, so they point at the same inflated
     * views for the binding's lifetime.
     */
    public final android.widget.ImageView blurCardImage;
    public final android.widget.TextView cardDescription;
    public final com.dorrator.app.home.view.custom.FavoriteCardFlagView cardFavoriteFlag;
    public final android.widget.ImageView cardImage;
    public final android.widget.RelativeLayout cardImageContainer;
    public final com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView cardItemViewedProgress;
    public final com.dorrator.app.home.view.custom.LiveCardFlagView cardLiveFlag;
    public final com.dorrator.app.home.view.custom.NewCardFlagView cardNewFlag;
    public final android.widget.TextView cardNowPlaying;
    public final android.widget.TextView cardTitle;
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.appcompat.widget.AppCompatImageButton deleteButton;
    public final android.widget.RelativeLayout editingLayout;
    public final android.widget.LinearLayout root;
    @Bindable
    protected Boolean mIsPlaying;
    @Bindable
    protected com.dorrator.sdk.media.entity.Media mMedia;

    /**
     * Arguments are stored in the order given. Several share a type, so a subclass that passes two
     * in swapped order still compiles but binds to the wrong views.
     */
    protected ViewListCardMediaRelatedItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView blurCardImage, android.widget.TextView cardDescription, com.dorrator.app.home.view.custom.FavoriteCardFlagView cardFavoriteFlag, android.widget.ImageView cardImage, android.widget.RelativeLayout cardImageContainer, com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView cardItemViewedProgress, com.dorrator.app.home.view.custom.LiveCardFlagView cardLiveFlag, com.dorrator.app.home.view.custom.NewCardFlagView cardNewFlag, android.widget.TextView cardNowPlaying, android.widget.TextView cardTitle, androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatImageButton deleteButton, android.widget.RelativeLayout editingLayout, android.widget.LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurCardImage = blurCardImage;
        this.cardDescription = cardDescription;
        this.cardFavoriteFlag = cardFavoriteFlag;
        this.cardImage = cardImage;
        this.cardImageContainer = cardImageContainer;
        this.cardItemViewedProgress = cardItemViewedProgress;
        this.cardLiveFlag = cardLiveFlag;
        this.cardNewFlag = cardNewFlag;
        this.cardNowPlaying = cardNowPlaying;
        this.cardTitle = cardTitle;
        this.cardView = cardView;
        this.deleteButton = deleteButton;
        this.editingLayout = editingLayout;
        this.root = root;
    }

    /**
     * Left to subclasses. getIsPlaying returns whatever ends up in mIsPlaying, which is null until
     * set.
     */
    public abstract void setIsPlaying(Boolean isPlaying);

    public Boolean getIsPlaying() {
        return mIsPlaying;
    }

    /**
     * Left to subclasses. getMedia returns mMedia, which is null until a media object is set.
     */
    public abstract void setMedia(com.dorrator.sdk.media.entity.Media media);

    public com.dorrator.sdk.media.entity.Media getMedia() {
        return mMedia;
    }

    /**
     * Inflates the layout and returns the binding created for it. With attachToRoot false, root
     * only supplies layout parameters.
     */
    public static ViewListCardMediaRelatedItemV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListCardMediaRelatedItemV2Binding>inflateInternal(inflater, R.layout.view_list_card_media_related_item_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the view is inflated detached and without parent layout parameters.
     */
    public static ViewListCardMediaRelatedItemV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches to a view that is already inflated. The layout id selects which binding class the
     * default component creates for it.
     */
    public static ViewListCardMediaRelatedItemV2Binding bind(View view) {
        return (ViewListCardMediaRelatedItemV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_card_media_related_item_v2);
    }
}
