/*
 * Typed binding base for the pause subscription layout that exposes its next button. Inflation and
 * bind use the data binding runtime with the default component.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ActivityPauseSubscriptionBinding extends ViewDataBinding {
    public final android.widget.Button btnNext;

    /**
     * btnNext arrives from the subclass, which maps it by id.
     */
    protected ActivityPauseSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
    }

    public static ActivityPauseSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPauseSubscriptionBinding>inflateInternal(inflater, R.layout.activity_pause_subscription, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPauseSubscriptionBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    public static ActivityPauseSubscriptionBinding bind(View view) {
        // Casts the runtime's bind result for this layout to this type.
        return (ActivityPauseSubscriptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pause_subscription);
    }
}
