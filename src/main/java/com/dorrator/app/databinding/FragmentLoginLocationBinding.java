/*
 * Holds typed references to the views of the fragment_login_location layout, including four
 * ToggleButtons, plus one bindable loading flag. It also provides static factories that inflate
 * the layout or bind an existing view tree. The short inflate and bind overloads pass
 * DataBindingUtil's default component to the overloads that take one, and those call
 * ViewDataBinding with R.layout.fragment_login_location. A subclass supplies the views through the
 * constructor and implements setIsLoading.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.app.preload.view.BackgroundVideoView;

public abstract class FragmentLoginLocationBinding extends ViewDataBinding {
    @NonNull
    public final BackgroundVideoView backgroundVideoView;

    @NonNull
    public final ToggleButton btnLoc1;

    @NonNull
    public final ToggleButton btnLoc2;

    @NonNull
    public final ToggleButton btnLoc3;

    @NonNull
    public final ToggleButton btnLoc4;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final LinearLayout layoutAccountName;

    @NonNull
    public final RelativeLayout layoutProgress;

    @NonNull
    public final RelativeLayout loginLayout;

    @NonNull
    public final View relatedMediaDivider;

    @NonNull
    public final TextView signUp;

    @NonNull
    public final TextView textCrumchMemberLogin;

    @NonNull
    public final TextView textSelect;

    @NonNull
    public final TextView textWelcome;

    /**
     * Null until setIsLoading runs; FragmentLoginLocationBindingImpl treats null as false when it
     * sets visibility.
     */
    @Bindable
    protected Boolean mIsLoading;

    /**
     * Each view is stored as passed, so the subclass's argument order decides which view each
     * field holds; relatedMediaDivider is typed only as View.
     */
    protected FragmentLoginLocationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BackgroundVideoView backgroundVideoView, ToggleButton btnLoc1,
        ToggleButton btnLoc2, ToggleButton btnLoc3, ToggleButton btnLoc4, Button btnNext,
        LinearLayout layoutAccountName, RelativeLayout layoutProgress, RelativeLayout loginLayout,
        View relatedMediaDivider, TextView signUp, TextView textCrumchMemberLogin,
        TextView textSelect, TextView textWelcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundVideoView = backgroundVideoView;
        this.btnLoc1 = btnLoc1;
        this.btnLoc2 = btnLoc2;
        this.btnLoc3 = btnLoc3;
        this.btnLoc4 = btnLoc4;
        this.btnNext = btnNext;
        this.layoutAccountName = layoutAccountName;
        this.layoutProgress = layoutProgress;
        this.loginLayout = loginLayout;
        this.relatedMediaDivider = relatedMediaDivider;
        this.signUp = signUp;
        this.textCrumchMemberLogin = textCrumchMemberLogin;
        this.textSelect = textSelect;
        this.textWelcome = textWelcome;
    }

    /**
     * Implementations store the value and schedule a rebind, so the views reflect it only after
     * the next binding pass, while getIsLoading reflects it at once.
     */
    public abstract void setIsLoading( @Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    @NonNull
    public static FragmentLoginLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout parameters; attachToRoot decides whether the inflated tree is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects both the resource and the binding class returned; component may be
        // null.
        return ViewDataBinding.<FragmentLoginLocationBinding>inflateInternal(inflater, R.layout.fragment_login_location, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginLocationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller must place getRoot() in a hierarchy.
        return ViewDataBinding.<FragmentLoginLocationBinding>inflateInternal(inflater, R.layout.fragment_login_location, null, false, component);
    }

    @NonNull
    public static FragmentLoginLocationBinding bind( @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginLocationBinding bind( @NonNull View view,
        @Nullable Object component) {
        // The cast relies on view being the root of a fragment_login_location layout.
        return (FragmentLoginLocationBinding)bind(component, view, R.layout.fragment_login_location);
    }
}
