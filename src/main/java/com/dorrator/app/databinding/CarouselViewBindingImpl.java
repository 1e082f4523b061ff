/*
 * Carousel binding that maps five views: the root container at slot 0 and four views with ids at
 * slots 1 to 4. Its constructor reorders those slots into the superclass's parameters. The layout
 * has no variables, so one dirty bit tracks a pending rebind; invalidateAll sets it and
 * executeBindings clears it.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class CarouselViewBindingImpl extends CarouselViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, row_title goes to slot 1, which the constructor passes last as rowTitle,
        // while more_btn at slot 2 is passed second as moreBtn.
        sViewsWithIds.put(R.id.row_title, 1);
        sViewsWithIds.put(R.id.more_btn, 2);
        sViewsWithIds.put(R.id.row_recycler_view, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    public CarouselViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CarouselViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root is also a field here, so its tag is cleared through itemRowContainer.
        this.itemRowContainer.setTag(null);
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
        return variableSet;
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
            // Reads and clears the flags under the lock; nothing is bound.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
