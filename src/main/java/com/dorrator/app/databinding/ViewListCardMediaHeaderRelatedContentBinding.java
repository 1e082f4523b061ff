/*
 * Typed binding for the related-content header layout, exposing its single title TextView as a
 * public final field with no bindable values, so nothing in the binding writes its text. inflate
 * and bind resolve R.layout.view_list_card_media_header_related_content through the default
 * DataBindingComponent.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardMediaHeaderRelatedContentBinding extends ViewDataBinding {
    public final android.widget.TextView title;

    /**
     * Receives the title view from slot 1 of the implementation's bindings array.
     */
    protected ViewListCardMediaHeaderRelatedContentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public static ViewListCardMediaHeaderRelatedContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListCardMediaHeaderRelatedContentBinding>inflateInternal(inflater, R.layout.view_list_card_media_header_related_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListCardMediaHeaderRelatedContentBinding inflate(LayoutInflater inflater) {
        // Detached inflate: no parent, not attached.
        return inflate(inflater, null, false);
    }

    public static ViewListCardMediaHeaderRelatedContentBinding bind(View view) {
        return (ViewListCardMediaHeaderRelatedContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_card_media_header_related_content);
    }
}
