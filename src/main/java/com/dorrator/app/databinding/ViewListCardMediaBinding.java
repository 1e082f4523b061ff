/*
 * Declares the view references and two bindable variables, a Media and a ratings Boolean, for the
 * media list card layout. It also provides static factories that either inflate
 * R.layout.view_list_card_media or attach to an existing root view of it, all going through
 * ViewDataBinding. Each view field is final and is set once in the constructor. The variables live
 * in protected fields that getters read directly, while their setters are left abstract.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public abstract class ViewListCardMediaBinding extends ViewDataBinding {
  @Bindable
  protected Media mMedia;

  @Bindable
  protected Boolean mRatingsEnabled;

  public final CardView cardView;

  public final ImageView coverImage;

  public final TextView description;

  public final ConstraintLayout descriptionContainer;

  public final ImageView downloadIcon;

  public final FavoriteCardFlagView favoriteCardFlag;

  public final LiveCardFlagView liveCardFlag;

  public final NewCardFlagView newCardFlag;

  public final TextView ratingCount;

  public final ImageView ratingStar;

  public final TextView ratingValue;

  public final TextView title;

  public final SimpleHorizontalProgressBarView viewedProgress;

  /**
   * Subclasses must pass the views in exactly this order. Swapping two of the same type, such as
   * title and description, still compiles but binds the wrong views.
   */
  protected ViewListCardMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView coverImage, TextView description,
      ConstraintLayout descriptionContainer, ImageView downloadIcon,
      FavoriteCardFlagView favoriteCardFlag, LiveCardFlagView liveCardFlag,
      NewCardFlagView newCardFlag, TextView ratingCount, ImageView ratingStar, TextView ratingValue,
      TextView title, SimpleHorizontalProgressBarView viewedProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.coverImage = coverImage;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.downloadIcon = downloadIcon;
    this.favoriteCardFlag = favoriteCardFlag;
    this.liveCardFlag = liveCardFlag;
    this.newCardFlag = newCardFlag;
    this.ratingCount = ratingCount;
    this.ratingStar = ratingStar;
    this.ratingValue = ratingValue;
    this.title = title;
    this.viewedProgress = viewedProgress;
  }

  /**
   * getMedia reads mMedia directly, so it returns null until something assigns the field.
   */
  public abstract void setMedia(@Nullable Media media);

  @Nullable
  public Media getMedia() {
    return mMedia;
  }

  /**
   * The Boolean is boxed, so null is a possible value distinct from false.
   */
  public abstract void setRatingsEnabled(@Nullable Boolean ratingsEnabled);

  @Nullable
  public Boolean getRatingsEnabled() {
    return mRatingsEnabled;
  }

  @NonNull
  public static ViewListCardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root; with false, root only supplies layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<ViewListCardMediaBinding>inflateInternal(inflater, R.layout.view_list_card_media, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListCardMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListCardMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card's root takes no layout parameters from a container.
    return ViewDataBinding.<ViewListCardMediaBinding>inflateInternal(inflater, R.layout.view_list_card_media, null, false, component);
  }

  public static ViewListCardMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListCardMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_list_card_media layout for the cast to hold.
    return (ViewListCardMediaBinding)bind(component, view, R.layout.view_list_card_media);
  }
}
