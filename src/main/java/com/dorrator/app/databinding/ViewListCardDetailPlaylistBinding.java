/*
 * Typed binding for the playlist detail header layout, exposing its description and title
 * TextViews and the play-all Button as public final fields. It carries no bindable values, so the
 * fields are handles for other code to fill and wire up. inflate and bind resolve
 * R.layout.view_list_card_detail_playlist through the default DataBindingComponent.
 */
package com.dorrator.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public abstract class ViewListCardDetailPlaylistBinding extends ViewDataBinding {
    public final android.widget.TextView description;
    public final android.widget.Button playAll;
    public final android.widget.TextView title;

    /**
     * Stores the views in the order the implementation takes them from its bindings array:
     * description, playAll, title.
     */
    protected ViewListCardDetailPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, android.widget.Button playAll, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.playAll = playAll;
        this.title = title;
    }

    public static ViewListCardDetailPlaylistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewListCardDetailPlaylistBinding>inflateInternal(inflater, R.layout.view_list_card_detail_playlist, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListCardDetailPlaylistBinding inflate(LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    public static ViewListCardDetailPlaylistBinding bind(View view) {
        return (ViewListCardDetailPlaylistBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_list_card_detail_playlist);
    }
}
