/*
 * Concrete binding for fragment_login: it locates every view once, then maps the single isLoading
 * variable onto the visibility of layoutProgress and of the second bound RelativeLayout.
 * setIsLoading and invalidateAll set bits in mDirtyFlags while holding the object's lock, then
 * request a rebind. executeBindings later takes the bits, clears them, and recomputes both
 * visibilities only when bit 0x1 or 0x2 is present. The constructor calls invalidateAll last, so
 * the first pass applies the initial null flag.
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

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slots 0, 1 and 2 are not
     * listed; they are the root, mboundView1 and layoutProgress, which mapBindings finds without
     * an id here, and the constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_video_view, 3);
        sViewsWithIds.put(R.id.icon_help, 4);
        sViewsWithIds.put(R.id.login_layout, 5);
        sViewsWithIds.put(R.id.text_welcome, 6);
        sViewsWithIds.put(R.id.layout_account_name, 7);
        sViewsWithIds.put(R.id.location, 8);
        sViewsWithIds.put(R.id.mTextViewDiffLoginOption, 9);
        sViewsWithIds.put(R.id.text_username, 10);
        sViewsWithIds.put(R.id.btn_next, 11);
        sViewsWithIds.put(R.id.layout_account_password, 12);
        sViewsWithIds.put(R.id.text_password, 13);
        sViewsWithIds.put(R.id.text_switch_login_type, 14);
        sViewsWithIds.put(R.id.btn_login, 15);
        sViewsWithIds.put(R.id.text_forgot_password, 16);
        sViewsWithIds.put(R.id.text_back, 17);
        sViewsWithIds.put(R.id.forgot_password_layout, 18);
        sViewsWithIds.put(R.id.text_forgot_password_username, 19);
        sViewsWithIds.put(R.id.btn_reset_password, 20);
        sViewsWithIds.put(R.id.text_forgot_description, 21);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The view that isLoading hides; it is always given the opposite visibility of layoutProgress.
     */
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length: the highest slot used, 21, plus one. Raising a slot number past
        // 21 without raising this count would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must follow the superclass constructor's parameter order. For example, slot 2
        // must be layoutProgress and slot 15 btnLogin; a wrong index throws ClassCastException or
        // puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (com.dorrator.app.preload.view.BackgroundVideoView) bindings[3]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // The tags on the three bound views are cleared once they are found, so they no longer
        // hold the lookup markers.
        this.layoutProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so a later bind or lookup on the same root can
        // find it.
        setRootTag(root);
        // Runs last because it schedules a pass that reads layoutProgress and mboundView1, which
        // must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces any pending bits; the 0x3 mask in
                // executeBindings still catches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the bits set by setIsLoading, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id this binding uses for isLoading. Any other id returns false, telling the
        // caller that the variable is not part of this layout.
        if (15 == variableId) {
            // Any non-Boolean value throws ClassCastException here; null is accepted.
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        // The field is written before the dirty bit, so a pass triggered by this bit reads the new
        // value.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 15 changed, separately from the
        // view update.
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
        // The bits are copied and cleared under the same lock the setters use, so a change
        // arriving during the pass sets fresh bits for the next pass instead of being lost.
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
                        // These extra bits only record in the local copy which branch was taken;
                        // every later test here checks only 0x3.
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

            // Both views are set in the same pass from the same unboxed value, so they are never
            // visible together.
            this.layoutProgress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoadingViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
