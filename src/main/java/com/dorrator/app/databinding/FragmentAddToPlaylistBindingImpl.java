/*
 * Binds the add-to-playlist layout to one Boolean variable, isLoading, which switches the progress
 * bar against the list and save button. setIsLoading stores the value, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings later takes and clears the
 * flags and applies visibility only when either bit is present. With no id map, the four views are
 * found by tag into slots 0 to 3.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentAddToPlaylistBindingImpl extends FragmentAddToPlaylistBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final ProgressBar mboundView3;

    public FragmentAddToPlaylistBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAddToPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (Button) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag((Object) null);
        ProgressBar progressBar = (ProgressBar) bindings[3];
        this.mboundView3 = progressBar;
        progressBar.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.save.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind; the mask 3 tested in executeBindings covers it and the
            // isLoading bit 1.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // 15 is BR.isLoading; any other id returns false so the caller can treat it as unknown.
        if (15 != variableId) {
            return false;
        }
        setIsLoading((Boolean) variable);
        return true;
    }

    public void setIsLoading(Boolean IsLoading) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new value.
        this.mIsLoading = IsLoading;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        int mboundView3VISIBLE;
        int mboundView3INVISIBLE;
        long dirtyFlags;
        long dirtyFlags2 = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock lets a later setIsLoading mark a fresh
            // change while this pass runs.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean IsLoading = this.mIsLoading;
        if ((dirtyFlags & 3) != 0) {
            // safeUnbox turns a null isLoading into false, so the list and save button show.
            boolean IsLoadingGetValue = ViewDataBinding.safeUnbox(IsLoading);
            if ((dirtyFlags & 3) != 0) {
                if (IsLoadingGetValue) {
                    dirtyFlags |= 8;
                    dirtyFlags2 = 32;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags2 = 16;
                }
                dirtyFlags |= dirtyFlags2;
            }
            // While loading, the progress bar is shown and the list and save button are hidden
            if (IsLoadingGetValue) {
                mboundView3VISIBLE = 8;
            } else {
                mboundView3VISIBLE = 0;
            }
            // For true, mboundView3INVISIBLE is 0 (View.VISIBLE) for the progress bar and
            // mboundView3VISIBLE is 8 (View.GONE) for the other two; false swaps them.
            if (IsLoadingGetValue) {
                mboundView3INVISIBLE = 0;
            } else {
                mboundView3INVISIBLE = 8;
            }
        } else {
            mboundView3VISIBLE = 0;
            mboundView3INVISIBLE = 0;
        }
        // Skips all view updates when neither bit is set, so the zero defaults above are never
        // applied.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView3.setVisibility(mboundView3INVISIBLE);
            this.recyclerView.setVisibility(mboundView3VISIBLE);
            this.save.setVisibility(mboundView3VISIBLE);
        }
    }
}
