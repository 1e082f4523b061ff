/*
 * Exposes the views of the list_item_live_sign_up layout as final fields and holds one nullable
 * LiveStreamClassListItem whose setter is abstract. Instances come from the static inflate or bind
 * methods, which all pass this layout id to ViewDataBinding. setItem then supplies the data the
 * row shows, and getItem reads back the last value stored.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;
import com.dorrator.live.schedule.list.LiveStreamClassListItem;
import com.dorrator.live.view.LiveSignupStatusView;

/**
 * ListItemLiveSignUpBindingImpl implements setItem, copying the item's title, image, instructor
 * name and other info into the views.
 */
public abstract class ListItemLiveSignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView instructorTv;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final CardView mCardImageView;

  /**
   * Typed as a plain View rather than a widget type, so only View methods are available through
   * this field.
   */
  @NonNull
  public final View rootItem;

  @NonNull
  public final LiveSignupStatusView statusView;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds the last item passed to setItem. It stays null until set, and while it is null the bound
   * texts and image receive null.
   */
  @Bindable
  protected LiveStreamClassListItem mItem;

  /**
   * Only stores the views the subclass located and binds no data.
   */
  protected ListItemLiveSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TextView infoTv, TextView instructorTv,
      ConstraintLayout layout_2, CardView mCardImageView, View rootItem,
      LiveSignupStatusView statusView, LinearLayout textContainer, TextView timeTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.infoTv = infoTv;
    this.instructorTv = instructorTv;
    this.layout_2 = layout_2;
    this.mCardImageView = mCardImageView;
    this.rootItem = rootItem;
    this.statusView = statusView;
    this.textContainer = textContainer;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  public abstract void setItem(@Nullable LiveStreamClassListItem item);

  @Nullable
  public LiveStreamClassListItem getItem() {
    return mItem;
  }

  /**
   * Uses the default component; prefer this overload to the deprecated variant that takes a
   * component argument.
   */
  @NonNull
  public static ListItemLiveSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, the returned root is not added to root, which only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ListItemLiveSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemLiveSignUpBinding>inflateInternal(inflater, R.layout.list_item_live_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLiveSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLiveSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemLiveSignUpBinding>inflateInternal(inflater, R.layout.list_item_live_sign_up, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_live_sign_up instead of inflating a new one.
   */
  public static ListItemLiveSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLiveSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemLiveSignUpBinding)bind(component, view, R.layout.list_item_live_sign_up);
  }
}
