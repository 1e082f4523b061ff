/*
 * Holds typed references to the views of the fragment_login layout and one bindable loading flag,
 * and offers static factories that either inflate that layout or attach to a view tree that is
 * already inflated. A subclass finds the views and passes each one to the constructor, and it also
 * implements setIsLoading so that the flag drives view visibility; getIsLoading only reads the
 * stored field. The inflate and bind variants without a component fill in DataBindingUtil's
 * default component and delegate to the variants that take one. Those variants hand
 * R.layout.fragment_login to ViewDataBinding's inflateInternal or bind.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.app.preload.view.BackgroundVideoView;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final BackgroundVideoView backgroundVideoView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnResetPassword;

    @NonNull
    public final LinearLayout forgotPasswordLayout;

    @NonNull
    public final ImageView iconHelp;

    @NonNull
    public final LinearLayout layoutAccountName;

    @NonNull
    public final LinearLayout layoutAccountPassword;

    @NonNull
    public final RelativeLayout layoutProgress;

    @NonNull
    public final TextView location;

    @NonNull
    public final RelativeLayout loginLayout;

    @NonNull
    public final TextView mTextViewDiffLoginOption;

    @NonNull
    public final TextView textBack;

    @NonNull
    public final TextView textForgotDescription;

    @NonNull
    public final TextView textForgotPassword;

    @NonNull
    public final TextView textForgotPasswordUsername;

    @NonNull
    public final EditText textPassword;

    @NonNull
    public final TextView textSwitchLoginType;

    @NonNull
    public final EditText textUsername;

    @NonNull
    public final TextView textWelcome;

    /**
     * Boxed, so it is null until setIsLoading runs; FragmentLoginBindingImpl unboxes null as
     * false, so a fresh binding shows the form and hides the progress layout.
     */
    @Bindable
    protected Boolean mIsLoading;

    /**
     * Stores each view exactly as passed, so the caller decides which view fills each field.
     * _localFieldCount is the number of observable objects the base class tracks, and
     * FragmentLoginBindingImpl passes 0.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BackgroundVideoView backgroundVideoView, Button btnLogin, Button btnNext,
        Button btnResetPassword, LinearLayout forgotPasswordLayout, ImageView iconHelp,
        LinearLayout layoutAccountName, LinearLayout layoutAccountPassword,
        RelativeLayout layoutProgress, TextView location, RelativeLayout loginLayout,
        TextView mTextViewDiffLoginOption, TextView textBack, TextView textForgotDescription,
        TextView textForgotPassword, TextView textForgotPasswordUsername, EditText textPassword,
        TextView textSwitchLoginType, EditText textUsername, TextView textWelcome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundVideoView = backgroundVideoView;
        this.btnLogin = btnLogin;
        this.btnNext = btnNext;
        this.btnResetPassword = btnResetPassword;
        this.forgotPasswordLayout = forgotPasswordLayout;
        this.iconHelp = iconHelp;
        this.layoutAccountName = layoutAccountName;
        this.layoutAccountPassword = layoutAccountPassword;
        this.layoutProgress = layoutProgress;
        this.location = location;
        this.loginLayout = loginLayout;
        this.mTextViewDiffLoginOption = mTextViewDiffLoginOption;
        this.textBack = textBack;
        this.textForgotDescription = textForgotDescription;
        this.textForgotPassword = textForgotPassword;
        this.textForgotPasswordUsername = textForgotPasswordUsername;
        this.textPassword = textPassword;
        this.textSwitchLoginType = textSwitchLoginType;
        this.textUsername = textUsername;
        this.textWelcome = textWelcome;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind, so getIsLoading
     * returns the new value at once while the views change only on the next binding pass.
     */
    public abstract void setIsLoading( @Nullable Boolean isLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters for the inflated tree, and attachToRoot decides
        // whether that tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks both the resource to inflate and the binding class that comes back;
        // component may be null.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // view hierarchy itself.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    @NonNull
    public static FragmentLoginBinding bind( @NonNull View view) {
        // view must be the root of an inflated fragment_login layout, otherwise the binding cannot
        // map its views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding bind( @NonNull View view,
        @Nullable Object component) {
        // The cast relies on bind returning a binding for R.layout.fragment_login, which is the id
        // passed here.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
