/*
 * Concrete binding for the vertical playlist card. It finds the description and title by id and
 * the root LinearLayout by its tag, then passes the two TextViews up to the superclass. Because
 * there are no variables, a bind pass only clears mDirtyFlags, which is set to 0x1 by the
 * invalidateAll call that ends construction.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class ViewListCardVerticalPlaylistBindingImpl extends ViewListCardVerticalPlaylistBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the two ids to slots 1 and 2. Slot 0 is reserved for the tagged root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    /**
     * The root LinearLayout from slot 0.
     */
    private final android.widget.LinearLayout mboundView0;

    public ViewListCardVerticalPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 3 covers the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewListCardVerticalPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. A slot that does not hold a TextView makes the cast throw.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear, because the two TextViews were found by
        // id.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because the layout has nothing else to track.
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
        // Every id is rejected, since no variable is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass consists only of the reset, which makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten with 0x1 by the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
