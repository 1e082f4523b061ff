/*
 * Implements the schedule fragment binding by recording in a bit mask which of its three Boolean
 * states changed, then turning them into view visibility in executeBindings. Each setter stores
 * its value, sets one dirty bit under the object's lock, notifies listeners and requests a rebind.
 * executeBindings later snapshots and clears the mask, then updates only the views whose bits are
 * set. A null state is treated as false, and invalidateAll sets a separate bit that every update
 * check includes, which forces all views to refresh.
 */
package com.dorrator.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrator.live.BR;

public class FragmentLiveScheduleBindingImpl extends FragmentLiveScheduleBinding  {

    /**
     * Both are null because the layout has no included layouts and no views reached only by id, so
     * mapBindings finds all seven views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentLiveScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The array slots follow the layout's tag order: slot 0 is the root layout_2, slots 1 and 5
     * are the two progress bars, 2 is the date picker, 3 the date text, 4 the list and 6 the info
     * message.
     */
    private FragmentLiveScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dorrator.live.view.LiveScheduleDatePicker) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find each view; from here on the views
        // are reached through the fields.
        this.datePicker.setTag(null);
        this.dateText.setTag(null);
        this.layout_2.setTag(null);
        this.mProgressBar.setTag(null);
        this.mProgressBarSecond.setTag(null);
        this.mTextViewInfoMessage.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply every visibility, even if no setter is ever
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to no variable. It replaces the all-ones initial mask and is
                // part of the 0x9, 0xa and 0xc checks, so every view group gets refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for ids this layout does not declare. A
     * value of the wrong type fails the Boolean cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isDisplaySelectDate == variableId) {
            setIsDisplaySelectDate((Boolean) variable);
        }
        else if (BR.isLoadingLiveStreams == variableId) {
            setIsLoadingLiveStreams((Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDisplaySelectDate(@Nullable Boolean isDisplaySelectDate) {
        this.mIsDisplaySelectDate = isDisplaySelectDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDisplaySelectDate);
        super.requestRebind();
    }
    public void setIsLoadingLiveStreams(@Nullable Boolean isLoadingLiveStreams) {
        this.mIsLoadingLiveStreams = isLoadingLiveStreams;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLoadingLiveStreams);
        super.requestRebind();
    }
    /**
     * Setting isLoading marks bit 0x4, which matches only the 0xc check. The next pass therefore
     * updates the date picker, the date text and the first progress bar, and leaves the other
     * views alone.
     */
    public void setIsLoading(@Nullable Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a setter called during this pass keeps its
        // bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDisplaySelectDate = mIsDisplaySelectDate;
        java.lang.Boolean isLoadingLiveStreams = mIsLoadingLiveStreams;
        java.lang.Boolean isLoading = mIsLoading;
        int isDisplaySelectDateViewVISIBLEViewGONE = 0;
        int isLoadingLiveStreamsViewINVISIBLEViewVISIBLE = 0;
        int isLoadingLiveStreamsViewGONEViewVISIBLE1 = 0;
        boolean isDisplaySelectDate1 = false;
        int isLoadingViewGONEViewVISIBLE = 0;
        boolean isLoadingLiveStreams1 = false;
        int isLoadingViewGONEViewVISIBLE1 = 0;
        boolean isLoading1 = false;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null Boolean stays false, so an unset state leaves the info message GONE.
                if (isDisplaySelectDate != null) {
                    // read isDisplaySelectDate
                    isDisplaySelectDate1 = isDisplaySelectDate;
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(isDisplaySelectDate1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read isDisplaySelectDate ? View.VISIBLE : View.GONE
                isDisplaySelectDateViewVISIBLEViewGONE = ((isDisplaySelectDate1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // While live streams load, the second progress bar is VISIBLE and the list is INVISIBLE,
        // keeping its layout space. Otherwise the bar is GONE and the list VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                if (isLoadingLiveStreams != null) {
                    // read isLoadingLiveStreams
                    isLoadingLiveStreams1 = isLoadingLiveStreams;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(isLoadingLiveStreams1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read isLoadingLiveStreams ? View.INVISIBLE : View.VISIBLE
                isLoadingLiveStreamsViewINVISIBLEViewVISIBLE = ((isLoadingLiveStreams1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));


                // read isLoadingLiveStreams ? View.VISIBLE : View.GONE
                isLoadingLiveStreamsViewGONEViewVISIBLE1 = ((isLoadingLiveStreams1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When isLoading is true, the date picker and date text are GONE and the first progress
        // bar is VISIBLE; when it is false, the three swap.
        if ((dirtyFlags & 0xcL) != 0) {



                if (isLoading != null) {
                    // read isLoading
                    isLoading1 = isLoading;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(isLoading1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read isLoading ? View.GONE : View.VISIBLE
                isLoadingViewGONEViewVISIBLE = ((isLoading1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read isLoading ? View.VISIBLE : View.GONE
                isLoadingViewGONEViewVISIBLE1 = ((isLoading1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written only when its state's bit or the full-refresh bit is set in the
        // snapshot.
        if ((dirtyFlags & 0xcL) != 0) {

            this.datePicker.setVisibility(isLoadingViewGONEViewVISIBLE);
            this.dateText.setVisibility(isLoadingViewGONEViewVISIBLE);
            this.mProgressBar.setVisibility(isLoadingViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mProgressBarSecond.setVisibility(isLoadingLiveStreamsViewGONEViewVISIBLE1);
            this.recyclerView.setVisibility(isLoadingLiveStreamsViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mTextViewInfoMessage.setVisibility(isDisplaySelectDateViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDisplaySelectDate
        flag 1 (0x2L): isLoadingLiveStreams
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
