/*
 * Exposes the library screen as a set of nested bindings: a CarouselViewBinding for recently
 * viewed items and four ViewLibraryItemBinding rows for downloads, favorites, history and
 * playlists. It also holds a bindable offline flag. An instance is built by inflating
 * fragment_library or by binding an existing root. The subclass passes lifecycle, invalidation and
 * bind passes on to the nested bindings.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
    public final ViewLibraryItemBinding itemDownloads;
    public final ViewLibraryItemBinding itemFavorites;
    public final ViewLibraryItemBinding itemHistory;
    public final ViewLibraryItemBinding itemPlaylists;
    public final CarouselViewBinding recentlyViewed;
    @Bindable
    protected java.lang.Boolean mIsOffline;

    /**
     * Each include arrives as its own binding object, so a caller can set variables on each child
     * binding directly.
     */
    protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewLibraryItemBinding itemDownloads, ViewLibraryItemBinding itemFavorites, ViewLibraryItemBinding itemHistory, ViewLibraryItemBinding itemPlaylists, CarouselViewBinding recentlyViewed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDownloads = itemDownloads;
        this.itemFavorites = itemFavorites;
        this.itemHistory = itemHistory;
        this.itemPlaylists = itemPlaylists;
        this.recentlyViewed = recentlyViewed;
    }

    public abstract void setIsOffline(java.lang.Boolean isOffline);

    public java.lang.Boolean getIsOffline() {
        return mIsOffline;
    }

    public static FragmentLibraryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLibraryBinding inflate(LayoutInflater inflater) {
        // Returns a detached root that the caller must attach.
        return inflate(inflater, null, false);
    }

    public static FragmentLibraryBinding bind(View view) {
        return (FragmentLibraryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_library);
    }
}
