/*
 * Coordinates the library screen's five included child bindings with its own offline flag. The
 * constructor adopts each child through setContainedBinding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to all five children in the same fixed order.
 * setIsOffline records the value under a dirty bit and schedules a bind, but the bind pass sets no
 * view from it and only runs the children's pending bindings.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, and the includes under it take slots 1 to 5, the
        // carousel first and then four item rows that share one layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"carousel_view", "view_library_item", "view_library_item", "view_library_item", "view_library_item"}, new int[] {1, 2, 3, 4, 5}, new int[] {R.layout.carousel_view, R.layout.view_library_item, R.layout.view_library_item, R.layout.view_library_item, R.layout.view_library_item});
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentLibraryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the local field count, not the six lookup slots. Slots map to
        // fields in the base constructor's parameter order, so slot 1 becomes recentlyViewed and
        // slots 2 to 5 become the four items.
        super(bindingComponent, root, 5
            , (ViewLibraryItemBinding) bindings[2]
            , (ViewLibraryItemBinding) bindings[3]
            , (ViewLibraryItemBinding) bindings[4]
            , (ViewLibraryItemBinding) bindings[5]
            , (CarouselViewBinding) bindings[1]
            );
        // Adopting a child makes its rebind requests go through this binding, so the children
        // update during the parent's pass and not on their own schedule.
        setContainedBinding(this.recentlyViewed);
        setContainedBinding(this.itemDownloads);
        setContainedBinding(this.itemFavorites);
        setContainedBinding(this.itemHistory);
        setContainedBinding(this.itemPlaylists);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh also reaches the included rows.
        recentlyViewed.invalidateAll();
        itemDownloads.invalidateAll();
        itemFavorites.invalidateAll();
        itemHistory.invalidateAll();
        itemPlaylists.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags, in a fixed order, and the first
        // child with pending work ends the scan with true.
        if (recentlyViewed.hasPendingBindings()) {
            return true;
        }
        if (itemDownloads.hasPendingBindings()) {
            return true;
        }
        if (itemFavorites.hasPendingBindings()) {
            return true;
        }
        if (itemHistory.hasPendingBindings()) {
            return true;
        }
        if (itemPlaylists.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 18 is the id that setIsOffline announces; any other id returns false.
        if (18 == variableId) {
            setIsOffline((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsOffline(java.lang.Boolean IsOffline) {
        this.mIsOffline = IsOffline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so any LiveData a child observes follows the same
        // lifecycle as the parent.
        recentlyViewed.setLifecycleOwner(lifecycleOwner);
        itemDownloads.setLifecycleOwner(lifecycleOwner);
        itemFavorites.setLifecycleOwner(lifecycleOwner);
        itemHistory.setLifecycleOwner(lifecycleOwner);
        itemPlaylists.setLifecycleOwner(lifecycleOwner);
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
        java.lang.Boolean isOffline = mIsOffline;
        // Runs each child's pending bindings now, in declaration order, so all five children are
        // up to date when this pass returns.
        executeBindingsOn(recentlyViewed);
        executeBindingsOn(itemDownloads);
        executeBindingsOn(itemFavorites);
        executeBindingsOn(itemHistory);
        executeBindingsOn(itemPlaylists);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll sets 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
