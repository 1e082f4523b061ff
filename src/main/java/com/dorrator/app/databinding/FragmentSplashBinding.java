/*
 * Binds the splash layout, which has no variables and no views exposed to callers. Only the static
 * inflate and bind factories are offered; the concrete subclass holds the root view.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class FragmentSplashBinding extends ViewDataBinding {

    /**
     * Reached only through the subclass; callers use inflate or bind.
     */
    protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates the layout without a parent view and without attaching it.
     */
    public static FragmentSplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Valid only for a view inflated from fragment_splash; the result is cast to this type.
     */
    public static FragmentSplashBinding bind(View view) {
        return (FragmentSplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_splash);
    }
}
