/*
 * Binds the offline media delete card layout, which exposes no views or variables. Only the static
 * inflate and bind factories create instances; the subclass holds the root view.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewCardDeleteOfflineMediaBinding extends ViewDataBinding {

    /**
     * Used only by the subclass; callers use inflate or bind.
     */
    protected ViewCardDeleteOfflineMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewCardDeleteOfflineMediaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewCardDeleteOfflineMediaBinding>inflateInternal(inflater, R.layout.view_card_delete_offline_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is supplied, so the root is left unattached.
     */
    public static ViewCardDeleteOfflineMediaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Valid only for a view from view_card_delete_offline_media; the result is cast to this type.
     */
    public static ViewCardDeleteOfflineMediaBinding bind(View view) {
        return (ViewCardDeleteOfflineMediaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_card_delete_offline_media);
    }
}
