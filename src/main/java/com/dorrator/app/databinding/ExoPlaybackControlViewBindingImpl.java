/*
 * Concrete binding for the player control layout: the constructor finds the eleven control views
 * plus the RelativeLayout root in one pass and passes them to the superclass in its parameter
 * order. Nothing is bound to variables, so executeBindings just resets the dirty flag that
 * invalidateAll raises.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.dorrator.app.R;

public class ExoPlaybackControlViewBindingImpl extends ExoPlaybackControlViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 hold the controls and slot 0 holds the root, so the bindings array needs 12
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.exo_prev, 1);
        sViewsWithIds.put(R.id.exo_rew, 2);
        sViewsWithIds.put(R.id.exo_play, 3);
        sViewsWithIds.put(R.id.exo_pause, 4);
        sViewsWithIds.put(R.id.exo_ffwd, 5);
        sViewsWithIds.put(R.id.exo_next, 6);
        sViewsWithIds.put(R.id.exo_position, 7);
        sViewsWithIds.put(R.id.exo_progress, 8);
        sViewsWithIds.put(R.id.exo_duration, 9);
        sViewsWithIds.put(R.id.exo_pip, 10);
        sViewsWithIds.put(R.id.exo_fullscreen, 11);
    }

    public ExoPlaybackControlViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ExoPlaybackControlViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: exoDuration, first,
        // comes from slot 9, and exoFfwd from slot 5.
        super(bindingComponent, root, 0, (TextView) bindings[9], (ImageButton) bindings[5], (ImageView) bindings[11], (ImageButton) bindings[6], (ImageButton) bindings[4], (ImageView) bindings[10], (ImageButton) bindings[3], (TextView) bindings[7], (ImageButton) bindings[1], (DefaultTimeBar) bindings[8], (ImageButton) bindings[2]);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag((Object) null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even though nothing has been set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Every id is accepted and ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, making hasPendingBindings false.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
