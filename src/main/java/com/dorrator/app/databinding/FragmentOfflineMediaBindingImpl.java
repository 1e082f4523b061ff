/*
 * Switches the offline media screen between three states driven by isLoading and isEmpty: a
 * progress bar while loading, an empty-state layout when there is nothing to list, and the
 * recycler view otherwise. Setters store a value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits and recomputes only the visibilities whose inputs
 * changed, with 0x4 as the full-refresh bit inside every mask.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class FragmentOfflineMediaBindingImpl extends FragmentOfflineMediaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // text_no_offline_view has no binding expression, so it is placed by id at slot 4; the
        // other views are found by tag in slots 0 to 3.
        sViewsWithIds.put(R.id.text_no_offline_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // every binding is dirty until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOfflineMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOfflineMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the recycler view from slot 1 and the id-only text view from
        // slot 4; the root, progress bar and empty-state layout stay private here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 makes every mask match, so the first pass sets all three
                // visibilities.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic id to its typed setter; any other id returns false, and a wrongly typed
        // value throws ClassCastException.
        if (13 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (15 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            // Bit 0x1 feeds the empty-state layout through mask 0x5 and the recycler through 0x7.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x2 feeds the progress bar through mask 0x6 and the recycler through 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEmpty = mIsEmpty;
        java.lang.Boolean isLoading = mIsLoading;

        int mboundView2AndroidVisibilityIsLoadingViewVISIBLEViewGONE = 0;
        boolean isEmptyBoolean = false;
        boolean isLoadingBoolean = false;
        boolean isEmptyIsLoadingBoolean = false;
        int recyclerViewAndroidVisibilityViewGONEViewVISIBLE = 0;
        int isEmptyViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null isEmpty into false, so the empty-state layout becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {


                // read isEmpty
                isEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);
            if((dirtyFlags & 0x5L) != 0) {
                if(isEmptyBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isEmpty ? View.VISIBLE : View.GONE
                isEmptyViewVISIBLEViewGONE = ((isEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {


                // read isLoading
                isLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x7L) != 0) {
                if(isLoadingBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        // 0x20 records isLoading false, the case in which the recycler expression
                        // goes on to read isEmpty.
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isLoadingBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Computed only when isLoading or a full refresh is pending, matching the 0x6 test
            // that applies it.
            if((dirtyFlags & 0x6L) != 0) {
                // read isLoading ? View.VISIBLE : View.GONE
                mboundView2AndroidVisibilityIsLoadingViewVISIBLEViewGONE = ((isLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // When only isLoading changed, the 0x5 block was skipped and isEmptyBoolean would still be
        // false; this supplies the real value, and only when isLoading is false, since otherwise
        // the result is already true.
        if ((dirtyFlags & 0x20L) != 0) {


                // read isEmpty
                isEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);
            if((dirtyFlags & 0x5L) != 0) {
                if(isEmptyBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // isLoading false with isEmpty true gives true, so the recycler is GONE while the empty
        // layout shows; isLoading true hides the recycler whatever isEmpty is.
        if ((dirtyFlags & 0x7L) != 0) {


                // read isLoading ? true : isEmpty
                isEmptyIsLoadingBoolean = (isLoadingBoolean) ? true : (isEmptyBoolean);
            if((dirtyFlags & 0x7L) != 0) {
                if(isEmptyIsLoadingBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read isLoading ? true : isEmpty ? View.GONE : View.VISIBLE
                recyclerViewAndroidVisibilityViewGONEViewVISIBLE = ((isEmptyIsLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Applied only under 0x6 because the progress bar depends on isLoading alone.
            this.mboundView2.setVisibility(mboundView2AndroidVisibilityIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Follows isEmpty alone, so it can show together with the progress bar when both flags
            // are true.
            this.mboundView3.setVisibility(isEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied under 0x7 because the recycler depends on both flags.
            this.recyclerView.setVisibility(recyclerViewAndroidVisibilityViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
