// Stand-in for the Cast framework's CastButtonFactory (com.google.android.gms.cast.framework); the
// served framework needs Google Play services, which cannot run here. Without it no Cast device
// can be discovered, so the menu item's route button or action provider (real androidx.mediarouter
// classes) gets an empty route selector. A menu without the item is left alone.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

public final class CastButtonFactory {

    private CastButtonFactory() {
    }

    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) {
            return null;
        }
        ActionProvider provider = MenuItemCompat.getActionProvider(item);
        if (provider instanceof MediaRouteActionProvider) {
            ((MediaRouteActionProvider) provider).setRouteSelector(MediaRouteSelector.EMPTY);
        } else {
            View view = item.getActionView();
            if (view instanceof MediaRouteButton) {
                ((MediaRouteButton) view).setRouteSelector(MediaRouteSelector.EMPTY);
            }
        }
        return item;
    }
}
