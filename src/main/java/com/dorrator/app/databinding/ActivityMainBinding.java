/*
 * Typed binding base for the main activity layout. It exposes the bottom navigation view and the
 * toolbar as final fields, which the subclass constructor fills from the mapped views. Inflation
 * and bind go through the data binding runtime with the default component, and the one-argument
 * inflate uses no parent.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The two views follow the local field count in this fixed order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavView, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavView = bottomNavView;
        this.toolbar = toolbar;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding bind(View view) {
        // Casts the runtime's bind result to this type.
        return (ActivityMainBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
    }
}
