/*
 * Shows one of three states in the basic media list layout, driven by the isLoading and isEmpty
 * inputs. Each setter stores its value, sets its dirty bit and asks for a rebind; executeBindings
 * later takes and clears the bits and updates only the views that depend on the changed inputs.
 * Bit 0x1 stands for isLoading, 0x2 for isEmpty, and 0x4 refreshes every view. The RecyclerView
 * shows only when neither input is true, the ProgressBar only while loading, and the LinearLayout
 * only when the list is empty.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class FragmentBasicMediaListBindingImpl extends FragmentBasicMediaListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two empty-state views are found by id, at slots 4 and 5. mapBindings fills
        // slots 0 to 3 from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_imageview, 4);
        sViewsWithIds.put(R.id.empty_message_textview, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ProgressBar mboundView2;
    private final android.widget.LinearLayout mboundView3;

    public FragmentBasicMediaListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBasicMediaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside every mask in executeBindings (0x7, 0x5 and 0x6), so the next
                // pass sets all three visibilities even if no setter has run.
                mDirtyFlags = 0x4L;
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
        // Id 15 routes to setIsLoading and id 13 to setIsEmpty, the same ids the setters notify. A
        // value of any other type makes the cast throw ClassCastException.
        if (15 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLoading(java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, so setting isLoading and then isEmpty
            // before one pass gives 0x3, and both are applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setIsEmpty(java.lang.Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are taken. A setter that runs meanwhile sets its bit
        // again, so its value is applied on a later pass at the latest.
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.Boolean isEmpty = mIsEmpty;
        // safeUnbox turns a null Boolean into false, so with both inputs null the list is VISIBLE
        // and the other two views are GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.recyclerView.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(isLoading) || androidx.databinding.ViewDataBinding.safeUnbox(isEmpty)) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Example: after only setIsEmpty(true) the flags are 0x2. 0x2 & 0x7 hides the list, 0x2 &
        // 0x5 is 0 so the ProgressBar keeps its visibility, and 0x2 & 0x6 shows the empty layout.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isEmpty) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
