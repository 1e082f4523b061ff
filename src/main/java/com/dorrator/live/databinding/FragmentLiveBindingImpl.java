/*
 * Concrete binding for the live fragment layout. It finds the root linear layout, the tab selector
 * and the container in one pass over the view tree and keeps them as fields. With no variables and
 * no observed fields, a rebind only clears the dirty flag, and setVariable refuses every id.
 */
package com.dorrator.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;

public class FragmentLiveBindingImpl extends FragmentLiveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The views with ids take slots 1 and 2 and the root takes slot 0, so the scan in the
        // constructor needs an array of 3.
        sViewsWithIds.put(R.id.tabSelector, 1);
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.dorrator.live.view.LiveTabSelector) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then marks the root with this
        // binding so that later lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 marks the first full rebind, and there is nothing else to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set when fields initialize, then invalidateAll at the end of the constructor
     * narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
