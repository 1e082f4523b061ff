/*
 * Exposes the views of the fragment_live_schedule layout as final fields and holds three nullable
 * Boolean states whose setters are abstract. Callers get an instance from one of the static
 * inflate or bind methods, which all pass this layout id to ViewDataBinding. They then push state
 * through the setters, and the getters only read back the last value stored.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrator.live.R;
import com.dorrator.live.view.LiveScheduleDatePicker;

/**
 * FragmentLiveScheduleBindingImpl supplies the setter bodies: each one stores the value, marks it
 * dirty and schedules a rebind that updates view visibility.
 */
public abstract class FragmentLiveScheduleBinding extends ViewDataBinding {
  @NonNull
  public final LiveScheduleDatePicker datePicker;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final ProgressBar mProgressBarSecond;

  @NonNull
  public final AppCompatTextView mTextViewInfoMessage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the last value given to setIsLoading. It is null until set, and the binding pass treats
   * null as false.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsLoadingLiveStreams;

  @Bindable
  protected Boolean mIsDisplaySelectDate;

  /**
   * Receives views the subclass has already located and only stores them, without changing any
   * view state.
   */
  protected FragmentLiveScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveScheduleDatePicker datePicker, TextView dateText, ConstraintLayout layout_2,
      ProgressBar mProgressBar, ProgressBar mProgressBarSecond,
      AppCompatTextView mTextViewInfoMessage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
    this.dateText = dateText;
    this.layout_2 = layout_2;
    this.mProgressBar = mProgressBar;
    this.mProgressBarSecond = mProgressBarSecond;
    this.mTextViewInfoMessage = mTextViewInfoMessage;
    this.recyclerView = recyclerView;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsLoadingLiveStreams(@Nullable Boolean isLoadingLiveStreams);

  @Nullable
  public Boolean getIsLoadingLiveStreams() {
    return mIsLoadingLiveStreams;
  }

  public abstract void setIsDisplaySelectDate(@Nullable Boolean isDisplaySelectDate);

  @Nullable
  public Boolean getIsDisplaySelectDate() {
    return mIsDisplaySelectDate;
  }

  /**
   * Uses the process-wide default binding component, so prefer this overload to the deprecated one
   * that takes a component.
   */
  @NonNull
  public static FragmentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveScheduleBinding>inflateInternal(inflater, R.layout.fragment_live_schedule, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view has no parent layout parameters
   * until something adds it.
   */
  @NonNull
  public static FragmentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveScheduleBinding>inflateInternal(inflater, R.layout.fragment_live_schedule, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_live_schedule instead of inflating a new one.
   */
  public static FragmentLiveScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveScheduleBinding)bind(component, view, R.layout.fragment_live_schedule);
  }
}
