/*
 * Drives the profile screen from two values: the user details fill the email, first-name and
 * last-name texts, and the loading flag swaps the whole form for a progress bar. Setters store
 * their value, set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and touches only the views they affect, with bit 0x4 as the full-refresh bit
 * that belongs to both test masks.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.user.entity.UserDetails;

public class FragmentMyprofileBindingImpl extends FragmentMyprofileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // guideline1 has no binding expression, so it is placed by id at slot 9; the other views
        // are found by their binding tags in slots 0 to 8.
        sViewsWithIds.put(R.id.guideline1, 9);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // every binding is dirty until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMyprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root layout, 1 to 3 the first-name, last-name and email
        // placeholders, 4 to 6 the matching values, 7 the back button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.btnBack.setTag(null);
        this.mTextViewEmail.setTag(null);
        this.mTextViewEmailPlaceholder.setTag(null);
        this.mTextViewFName.setTag(null);
        this.mTextViewFNamePlaceholder.setTag(null);
        this.mTextViewLName.setTag(null);
        this.mTextViewLNamePlaceholder.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Marks the root so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 makes both masks 0x5 and 0x6 match, so the first pass sets texts
                // and visibilities.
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
        if (32 == variableId) {
            setUserDetail((UserDetails) variable);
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
    public void setUserDetail(@Nullable UserDetails userDetail) {
        this.mUserDetail = userDetail;
        synchronized(this) {
            // Bit 0x1 selects the text update under mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x2 selects the visibility update under mask 0x6.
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
        com.dorrator.sdk.user.entity.UserDetails userDetail = mUserDetail;
        java.lang.String userDetailEmail = null;
        java.lang.String userDetailLastName = null;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String userDetailFirstName = null;
        boolean isLoadingBoolean = false;
        int isLoadingViewGONEViewVISIBLE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null userDetail leaves all three strings null, and those nulls are still passed to
            // setText below, so the texts show nothing.
            if (userDetail != null) {
                // read userDetail.email
                userDetailEmail = userDetail.getEmail();
                // read userDetail.lastName
                userDetailLastName = userDetail.getLastName();
                // read userDetail.firstName
                userDetailFirstName = userDetail.getFirstName();
            }
        }
        // safeUnbox turns a null Boolean into false, so an unset loading flag shows the form.
        if ((dirtyFlags & 0x6L) != 0) {


                // read isLoading
                isLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x6L) != 0) {
                // These branch bits live only in the local copy and are not tested again.
                if(isLoadingBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read isLoading ? View.GONE : View.VISIBLE
                isLoadingViewGONEViewVISIBLE = ((isLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The placeholders are hidden along with the values, so while loading only the
            // progress bar is shown among the bound views.
            this.btnBack.setVisibility(isLoadingViewGONEViewVISIBLE);
            this.mTextViewEmail.setVisibility(isLoadingViewGONEViewVISIBLE);
            this.mTextViewEmailPlaceholder.setVisibility(isLoadingViewGONEViewVISIBLE);
            this.mTextViewFName.setVisibility(isLoadingViewGONEViewVISIBLE);
            this.mTextViewFNamePlaceholder.setVisibility(isLoadingViewGONEViewVISIBLE);
            this.mTextViewLName.setVisibility(isLoadingViewGONEViewVISIBLE);
            this.mTextViewLNamePlaceholder.setVisibility(isLoadingViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the three value texts are bound; this binding never sets the placeholders'
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTextViewEmail, userDetailEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTextViewFName, userDetailFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTextViewLName, userDetailLastName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
