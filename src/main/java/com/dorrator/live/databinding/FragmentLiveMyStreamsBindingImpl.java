/*
 * Concrete my-streams binding that keeps the progress bar visible until the view model's
 * live-stream LiveData holds a value. Setting the view model marks bit 0x2, a change in the
 * observed LiveData marks bit 0x1, and invalidateAll marks bit 0x4. executeBindings reads and
 * clears these flags, re-registers the LiveData observer, and updates the bar's visibility.
 */
package com.dorrator.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrator.live.BR;
import com.dorrator.live.R;

public class FragmentLiveMyStreamsBindingImpl extends FragmentLiveMyStreamsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view and the info message are found by id. The progress bar fills slot
        // 1 from its tag, so the scan needs four slots with the root at 0.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.mTextViewInfoMessage, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLiveMyStreamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLiveMyStreamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the view model's live-stream LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mProgressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted, and a value of another type passed under that id
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrator.live.mystreams.viewmodel.LiveMyStreamsViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(com.dorrator.live.mystreams.viewmodel.LiveMyStreamsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is scheduled rather than run at once, so several changes before the next
        // frame lead to a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the live-stream LiveData. A new value there sets bit 0x1, and returning true
        // asks the library to rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<?> viewModelMyLiveStreams = null;
        Object myLiveStreams = null;
        // Mask 0x7 covers all three bits, so any of them makes the view model and its LiveData be
        // read again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (mViewModel != null) {
                viewModelMyLiveStreams = mViewModel.getMyLiveStreams();
            }
            // Registering even a null LiveData drops the observer on the previous one when the
            // view model changes or is cleared.
            updateLiveDataRegistration(0, viewModelMyLiveStreams);
            if (viewModelMyLiveStreams != null) {
                myLiveStreams = viewModelMyLiveStreams.getValue();
            }
            // With no view model, or with a LiveData that has no value yet, myLiveStreams stays
            // null and the bar is visible. Any emitted value, even an empty list, hides the bar.
            this.mProgressBar.setVisibility(myLiveStreams == null ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
