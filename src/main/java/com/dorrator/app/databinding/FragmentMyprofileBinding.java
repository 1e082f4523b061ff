/*
 * Declares the public shape of the profile screen binding: view fields for the back button,
 * guideline, name and email texts with their placeholders and the root layout, two bindable
 * values, and static factories that inflate or bind the fragment_myprofile layout.
 * FragmentMyprofileBindingImpl fills in the abstract setters; the getters return the last value
 * stored, which may be null.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.user.entity.UserDetails;

public abstract class FragmentMyprofileBinding extends ViewDataBinding {

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final AppCompatTextView mTextViewEmail;

    @NonNull
    public final AppCompatTextView mTextViewEmailPlaceholder;

    @NonNull
    public final AppCompatTextView mTextViewFName;

    @NonNull
    public final AppCompatTextView mTextViewFNamePlaceholder;

    @NonNull
    public final AppCompatTextView mTextViewLName;

    @NonNull
    public final AppCompatTextView mTextViewLNamePlaceholder;

    @NonNull
    public final ConstraintLayout swipeRefreshLayout;

    /**
     * FragmentMyprofileBindingImpl writes these in its setters, which also mark the change and
     * request a rebind.
     */
    @Bindable
    protected UserDetails mUserDetail;

    @Bindable
    protected Boolean mIsLoading;

    /**
     * The views arrive already located by the subclass; _localFieldCount is passed straight
     * through to ViewDataBinding.
     */
    protected FragmentMyprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBack, Guideline guideline1, AppCompatTextView mTextViewEmail,
        AppCompatTextView mTextViewEmailPlaceholder, AppCompatTextView mTextViewFName,
        AppCompatTextView mTextViewFNamePlaceholder, AppCompatTextView mTextViewLName,
        AppCompatTextView mTextViewLNamePlaceholder, ConstraintLayout swipeRefreshLayout) {
        super( _bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.guideline1 = guideline1;
        this.mTextViewEmail = mTextViewEmail;
        this.mTextViewEmailPlaceholder = mTextViewEmailPlaceholder;
        this.mTextViewFName = mTextViewFName;
        this.mTextViewFNamePlaceholder = mTextViewFNamePlaceholder;
        this.mTextViewLName = mTextViewLName;
        this.mTextViewLNamePlaceholder = mTextViewLNamePlaceholder;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * The implementation stores the value and schedules a rebind that refreshes the three detail
     * texts.
     */
    public abstract void setUserDetail(@Nullable UserDetails userDetail);

    @Nullable
    public UserDetails getUserDetail() {
        return mUserDetail;
    }

    /**
     * The implementation stores the value and schedules a rebind that toggles the form and the
     * progress bar.
     */
    public abstract void setIsLoading(@Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    @NonNull
    public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_myprofile into root, attaching only when attachToRoot is
        // true, and returns the binding created for it.
        return ViewDataBinding.<FragmentMyprofileBinding>inflateInternal(inflater, R.layout.fragment_myprofile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the returned root itself.
        return ViewDataBinding.<FragmentMyprofileBinding>inflateInternal(inflater, R.layout.fragment_myprofile, null, false, component);
    }

    public static FragmentMyprofileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyprofileBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a fragment_myprofile layout for this cast to hold.
        return (FragmentMyprofileBinding)bind(component, view, R.layout.fragment_myprofile);
    }
}
