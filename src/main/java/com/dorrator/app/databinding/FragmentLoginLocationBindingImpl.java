/*
 * Concrete binding for fragment_login_location. It locates the views once and ties the single
 * isLoading variable to the visibility of layoutProgress and of the second bound RelativeLayout.
 * setIsLoading and invalidateAll set bits in mDirtyFlags under the object's lock, then request a
 * rebind. executeBindings later swaps those bits out and updates both views only when bit 0x1 or
 * 0x2 was set. invalidateAll runs last in the constructor, so the first pass applies the null flag
 * as "not loading".
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class FragmentLoginLocationBindingImpl extends FragmentLoginLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0, 1 and 2 (root, mboundView1,
     * layoutProgress) are not listed and are found by mapBindings without an id here. The slots do
     * not follow field order: btnLoc4 is 8 while btnLoc1 to btnLoc3 are 11 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_video_view, 3);
        sViewsWithIds.put(R.id.login_layout, 4);
        sViewsWithIds.put(R.id.text_welcome, 5);
        sViewsWithIds.put(R.id.layout_account_name, 6);
        sViewsWithIds.put(R.id.text_select, 7);
        sViewsWithIds.put(R.id.btn_loc4, 8);
        sViewsWithIds.put(R.id.related_media_divider, 9);
        sViewsWithIds.put(R.id.text_crumch_member_login, 10);
        sViewsWithIds.put(R.id.btn_loc1, 11);
        sViewsWithIds.put(R.id.btn_loc2, 12);
        sViewsWithIds.put(R.id.btn_loc3, 13);
        sViewsWithIds.put(R.id.sign_up, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Shown when not loading and hidden while loading, always opposite to layoutProgress.
     */
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentLoginLocationBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 16 is the array length, the highest slot 15 plus one; any new slot above 15 needs a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLoginLocationBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Casts must follow the superclass parameter order. For example, slot 2 feeds
        // layoutProgress and slot 9 feeds relatedMediaDivider; a mismatch throws
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (com.dorrator.app.preload.view.BackgroundVideoView) bindings[3]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.ToggleButton) bindings[12]
            , (android.widget.ToggleButton) bindings[13]
            , (android.widget.ToggleButton) bindings[8]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Lookup tags on the three bound views are cleared once the views are held in fields.
        this.layoutProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so the root can later lead back to it.
        setRootTag(root);
        // Runs after every field is assigned, because the pass it schedules reads layoutProgress
        // and mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2; executeBindings' 0x3 mask treats this the
                // same as a setIsLoading change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 15 means isLoading here. Other ids return false so the caller knows this
        // layout has no such variable; a non-Boolean value throws ClassCastException.
        if (15 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        // The field is written before the dirty bit is set, so the pass that bit triggers sees the
        // new value.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding about property 15, apart from the view update.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the setters' lock, so a concurrent setIsLoading
        // leaves bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        int isLoadingViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read isLoading
                androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                        // These bits only mark the chosen branch in the local copy and are not
                        // read afterwards.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.GONE : View.VISIBLE
            isLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are set from one unboxed value in the same pass, so exactly one of the
            // two is VISIBLE.
            this.layoutProgress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
