/*
 * Connects the fullscreen layout's player views to the base class and tracks one media variable
 * through dirty bits. setMedia stores the value, sets bit 0x1, notifies listeners and schedules a
 * bind. executeBindings then reads and clears the bits under the instance lock. The bind pass
 * reads the media but sets no view property, so the views are reached only through the public
 * fields.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class FragmentFullscreenBindingImpl extends FragmentFullscreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found only by id get fixed slots: player view 1, live player view 2 and live view
        // 3. Slot 0 is the root, which is why mapBindings is given a count of 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.live_player_view, 2);
        sViewsWithIds.put(R.id.live_view, 3);
    }
    private final android.widget.FrameLayout mboundView0;

    public FragmentFullscreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFullscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, so slot 2 becomes
        // livePlayerView and slot 1 becomes playerView. Swapping them would give each field the
        // other player.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (com.dorrator.app.home.view.custom.LiveView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the refresh bit alone, then schedules a bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 24, the id that setMedia announces, is accepted. A value of any other type fails
        // the cast with a ClassCastException.
        if (24 == variableId) {
            setMedia((com.dorrator.sdk.media.entity.Media) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMedia(com.dorrator.sdk.media.entity.Media Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change made during the pass
            // schedules a new bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrator.sdk.media.entity.Media media = mMedia;
    }
    /**
     * Starts with all bits set, so pending bindings are reported until the constructor sets the
     * value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
