/*
 * Binds the common web view layout and exposes its WebView to callers. Static inflate and bind
 * produce instances; the concrete subclass finds the WebView by its id and passes it to the
 * constructor.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class FragmentWebViewCommonBinding extends ViewDataBinding {
    /**
     * The WebView from the layout, located by the id web_view1 and fixed for the binding's life.
     */
    public final android.webkit.WebView webView1;

    /**
     * Called only by the subclass once it has found the WebView.
     */
    protected FragmentWebViewCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView webView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView1 = webView1;
    }

    public static FragmentWebViewCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentWebViewCommonBinding>inflateInternal(inflater, R.layout.fragment_web_view_common, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, leaving the root unattached.
     */
    public static FragmentWebViewCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must come from fragment_web_view_common; the base result is cast to this type.
     */
    public static FragmentWebViewCommonBinding bind(View view) {
        return (FragmentWebViewCommonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_web_view_common);
    }
}
