/*
 * Concrete binding for the checkbox row, where mapBindings fills a two-slot array with the root
 * FrameLayout at index 0 and the checkbox at index 1 through the id table. With no variables or
 * observed fields, a rebind only resets mDirtyFlags, which is read and written under the instance
 * lock.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class ViewListItemPlaylistCheckboxBindingImpl extends ViewListItemPlaylistCheckboxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the checkbox id to slot 1 of the bindings array, since slot 0 holds the root.
        sViewsWithIds.put(R.id.checkbox, 1);
    }
    private final android.widget.FrameLayout mboundView0;

    public ViewListItemPlaylistCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewListItemPlaylistCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the checkbox from slot 1 to the base class field before the root is tagged and
        // invalidated.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set at first, so hasPendingBindings is true until invalidateAll and the first
     * executeBindings run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
