/*
 * Abstract data binding for the live fragment layout that exposes its tab selector and fragment
 * container views. The layout declares no variables, so the class adds only view fields plus
 * inflate and bind factories that route through the data-binding library with its default
 * component.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;

public abstract class FragmentLiveBinding extends ViewDataBinding {
    public final android.widget.FrameLayout fragmentContainer;
    public final com.dorrator.live.view.LiveTabSelector tabSelector;

    protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout fragmentContainer, com.dorrator.live.view.LiveTabSelector tabSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.tabSelector = tabSelector;
    }

    /**
     * Inflation goes through the library, so the module's mapper picks the concrete binding from
     * the root view's tag.
     */
    public static FragmentLiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view that is already inflated. A view whose tag does not name this layout makes the
     * mapper throw, so the cast is never reached with the wrong binding.
     */
    public static FragmentLiveBinding bind(View view) {
        return (FragmentLiveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live);
    }
}
