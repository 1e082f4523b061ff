/*
 * Binds a day cell from four nullable values: selection, date text, day text and a has-streams
 * flag. Each setter stores its value, sets one dirty bit (0x1 to 0x8) under the lock, notifies
 * listeners and requests a rebind. executeBindings snapshots and clears the mask, then applies
 * only the groups whose own bit or the full-refresh bit 0x10 is set. Selection drives elevation
 * and text colors, the two strings go to two text views, and the flag toggles the live indicator;
 * null Booleans count as false.
 */
package com.dorrator.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrator.live.BR;
import com.dorrator.live.R;

public class LiveDaySelectorBindingImpl extends LiveDaySelectorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout (slot 0) and the date text view (slot 3) are kept only in these private
     * fields. The date text view receives both the date string and the selection color.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public LiveDaySelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All five slots are found by binding tag because sViewsWithIds is null: root 0,
        // dateContainer 1, dayTv 2, date text 3, liveIndicator 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveDaySelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.dateContainer.setTag(null);
        this.dayTv.setTag(null);
        this.liveIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets colors, elevation, texts and indicator visibility before any
        // setter runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and it is part of every mask below (0x11, 0x12,
                // 0x14, 0x18).
                mDirtyFlags = 0x10L;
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
     * Dispatches by BR id; unknown ids return false, and a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (BR.date == variableId) {
            setDate((String) variable);
        }
        else if (BR.day == variableId) {
            setDay((String) variable);
        }
        else if (BR.hasStreams == variableId) {
            setHasStreams((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(@Nullable Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    /**
     * For example, setDate sets 0x2, which only the 0x12 check matches. The next pass changes the
     * date text alone and leaves its color as it was.
     */
    public void setDate(@Nullable String date) {
        this.mDate = date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    public void setDay(@Nullable String day) {
        this.mDay = day;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.day);
        super.requestRebind();
    }
    public void setHasStreams(@Nullable Boolean hasStreams) {
        this.mHasStreams = hasStreams;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasStreams);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask together under the lock keeps any bit set by a concurrent
        // setter for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String date = mDate;
        java.lang.String day = mDay;
        java.lang.Boolean hasStreams = mHasStreams;
        int isSelectedInt2dp0dp = 0;
        int isSelectedColorColorWhiteColorTextLight = 0;
        int isSelectedColorColorWhiteColorTextLight1 = 0;
        boolean isSelected1 = false;
        int hasStreamsViewVISIBLEViewINVISIBLE = 0;
        boolean hasStreams1 = false;

        if ((dirtyFlags & 0x11L) != 0) {



                // An unset selection counts as not selected, which gives elevation 0 and
                // colorTextLight text.
                if (isSelected != null) {
                    // read isSelected
                    isSelected1 = isSelected;
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(isSelected1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read isSelected ? 2 : 0
                isSelectedInt2dp0dp = ((isSelected1) ? (2) : (0));


                // read isSelected ? @color/colorWhite : @color/colorTextLight
                isSelectedColorColorWhiteColorTextLight = ((isSelected1) ? (getColorFromResource(dayTv, R.color.colorWhite)) : (getColorFromResource(dayTv, R.color.colorTextLight)));


                // read isSelected ? @color/colorWhite : @color/colorTextLight
                isSelectedColorColorWhiteColorTextLight1 = ((isSelected1) ? (getColorFromResource(mboundView3, R.color.colorWhite)) : (getColorFromResource(mboundView3, R.color.colorTextLight)));
        }
        // When hasStreams is true the live indicator is shown. When it is false or null the
        // indicator is INVISIBLE, so it still takes its layout space.
        if ((dirtyFlags & 0x18L) != 0) {



                if (hasStreams != null) {
                    // read hasStreams
                    hasStreams1 = hasStreams;
                }
            if((dirtyFlags & 0x18L) != 0) {
                if(hasStreams1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read hasStreams ? View.VISIBLE : View.INVISIBLE
                hasStreamsViewVISIBLEViewINVISIBLE = ((hasStreams1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // View.setElevation exists only from API 21, so on older devices selection changes
            // only the text colors.
            if (getBuildSdkInt() >= 21) {
                this.dateContainer.setElevation(isSelectedInt2dp0dp);
            }
            this.dayTv.setTextColor(isSelectedColorColorWhiteColorTextLight);
            this.mboundView3.setTextColor(isSelectedColorColorWhiteColorTextLight1);
        }
        // The day string goes to dayTv, whose text color also follows selection in the 0x11 group.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTv, day);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.liveIndicator.setVisibility(hasStreamsViewVISIBLEViewINVISIBLE);
        }
        // The date string goes to mboundView3, which has no public field in this binding.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, date);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): date
        flag 2 (0x4L): day
        flag 3 (0x8L): hasStreams
        flag 4 (0x10L): null
    flag mapping end*/
}
