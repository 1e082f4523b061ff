/*
 * Login layout binding that maps only its root FrameLayout, declares no variables and keeps a
 * single dirty bit. invalidateAll sets that bit and asks for a rebind, and hasPendingBindings
 * reports it. executeBindings only clears the bit, since nothing is bound.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout mboundView0;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills one slot, index 0, with the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so its first rebind is scheduled.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        // Always false, because the layout has no variables to set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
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
     * The initial all-ones value is replaced by 0x1 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
