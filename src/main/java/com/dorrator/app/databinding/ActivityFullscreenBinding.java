/*
 * Typed binding base for the fullscreen activity layout; it declares no view fields. Both inflate
 * overloads go through the data binding runtime with the default component, and the short one
 * passes no parent and no attach. bind wraps a view already inflated from this layout.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ActivityFullscreenBinding extends ViewDataBinding {

    protected ActivityFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityFullscreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFullscreenBinding>inflateInternal(inflater, R.layout.activity_fullscreen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullscreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFullscreenBinding bind(View view) {
        // The cast assumes bind returns the subclass for this layout's id.
        return (ActivityFullscreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fullscreen);
    }
}
