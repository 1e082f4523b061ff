package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardVerticalMediaBinding extends ViewDataBinding {

    protected ViewListCardVerticalMediaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ViewListCardVerticalMediaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListCardVerticalMediaBinding>inflateInternal(inflater, R.layout.view_list_card_vertical_media, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListCardVerticalMediaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewListCardVerticalMediaBinding bind(View view) {
        return (ViewListCardVerticalMediaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_card_vertical_media);
    }
}
