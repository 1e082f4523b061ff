/*
 * Declares the views and bindable state of the related-media list card layout, plus static
 * factories that inflate it or attach to an already inflated copy. Four variables are tracked:
 * whether the item is a download, whether it is playing, the Media shown, and whether ratings are
 * enabled. Getters read protected fields directly, while the setters are left abstract. The view
 * fields cover the card image and its flag overlays, title and description texts, rating views,
 * and an editing layout with a delete button, download icon and progress text. Every factory
 * resolves through R.layout.view_list_card_media_related_item.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.app.home.view.custom.FavoriteCardFlagView;
import com.dorrator.app.home.view.custom.LiveCardFlagView;
import com.dorrator.app.home.view.custom.NewCardFlagView;
import com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView;
import com.dorrator.sdk.media.entity.Media;

public abstract class ViewListCardMediaRelatedItemBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsDownload;

  @Bindable
  protected Boolean mIsPlaying;

  @Bindable
  protected Media mMedia;

  @Bindable
  protected Boolean mRatingsEnabled;

  public final ImageView blurCardImage;

  public final TextView cardDescription;

  public final FavoriteCardFlagView cardFavoriteFlag;

  public final ImageView cardImage;

  public final ConstraintLayout cardImageContainer;

  public final SimpleHorizontalProgressBarView cardItemViewedProgress;

  public final LiveCardFlagView cardLiveFlag;

  public final NewCardFlagView cardNewFlag;

  public final TextView cardNowPlaying;

  public final TextView cardTitle;

  public final CardView cardView;

  public final AppCompatImageButton deleteButton;

  public final ImageView downloadIcon;

  public final TextView downloadProgress;

  public final RelativeLayout editingLayout;

  public final TextView ratingCount;

  public final ImageView ratingStar;

  public final TextView ratingValue;

  /**
   * This field is separate from the _root constructor argument. _root goes to ViewDataBinding and
   * is what getRoot() returns, while this field holds whatever LinearLayout the subclass passes as
   * root.
   */
  public final LinearLayout root;

  /**
   * Subclasses must pass the views in this exact order. Swapping two views of the same type, such
   * as cardTitle and cardDescription or ratingCount and ratingValue, compiles but wires the wrong
   * views.
   */
  protected ViewListCardMediaRelatedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView blurCardImage, TextView cardDescription,
      FavoriteCardFlagView cardFavoriteFlag, ImageView cardImage,
      ConstraintLayout cardImageContainer, SimpleHorizontalProgressBarView cardItemViewedProgress,
      LiveCardFlagView cardLiveFlag, NewCardFlagView cardNewFlag, TextView cardNowPlaying,
      TextView cardTitle, CardView cardView, AppCompatImageButton deleteButton,
      ImageView downloadIcon, TextView downloadProgress, RelativeLayout editingLayout,
      TextView ratingCount, ImageView ratingStar, TextView ratingValue, LinearLayout root) {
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
    this.downloadIcon = downloadIcon;
    this.downloadProgress = downloadProgress;
    this.editingLayout = editingLayout;
    this.ratingCount = ratingCount;
    this.ratingStar = ratingStar;
    this.ratingValue = ratingValue;
    this.root = root;
  }

  /**
   * Boolean variables are boxed, so null is a legal value distinct from false, and each getter
   * returns null until its field is assigned.
   */
  public abstract void setIsDownload(@Nullable Boolean isDownload);

  @Nullable
  public Boolean getIsDownload() {
    return mIsDownload;
  }

  public abstract void setIsPlaying(@Nullable Boolean isPlaying);

  @Nullable
  public Boolean getIsPlaying() {
    return mIsPlaying;
  }

  public abstract void setMedia(@Nullable Media media);

  @Nullable
  public Media getMedia() {
    return mMedia;
  }

  public abstract void setRatingsEnabled(@Nullable Boolean ratingsEnabled);

  @Nullable
  public Boolean getRatingsEnabled() {
    return mRatingsEnabled;
  }

  @NonNull
  public static ViewListCardMediaRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardMediaRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewListCardMediaRelatedItemBinding>inflateInternal(inflater, R.layout.view_list_card_media_related_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListCardMediaRelatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardMediaRelatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view takes no layout parameters from a container.
    return ViewDataBinding.<ViewListCardMediaRelatedItemBinding>inflateInternal(inflater, R.layout.view_list_card_media_related_item, null, false, component);
  }

  public static ViewListCardMediaRelatedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCardMediaRelatedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a view_list_card_media_related_item layout for the cast to hold.
    return (ViewListCardMediaRelatedItemBinding)bind(component, view, R.layout.view_list_card_media_related_item);
  }
}
