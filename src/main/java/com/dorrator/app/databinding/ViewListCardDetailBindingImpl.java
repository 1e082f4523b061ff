/*
 * Concrete binding for the list card detail layout that drives the title text and a loading state
 * that swaps a ProgressBar with the content container. setTitle, setIsLoading and invalidateAll
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings snapshots
 * and clears the bits and updates only the views whose bits are set. The bits are 0x1 for the
 * title, 0x2 for loading and 0x4 for a full refresh.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrator.app.BR;
import com.dorrator.app.R;

public class ViewListCardDetailBindingImpl extends ViewListCardDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 4 to 20 of the 21-entry bindings array; slots 0 to 3 hold the
        // views that carry bound values (root, progress bar, content container, title) and are
        // found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_description, 4);
        sViewsWithIds.put(R.id.item_duration, 5);
        sViewsWithIds.put(R.id.view_offline_toggle, 6);
        sViewsWithIds.put(R.id.view_favorite_toggle, 7);
        sViewsWithIds.put(R.id.view_playlist_toggle, 8);
        sViewsWithIds.put(R.id.rating_section, 9);
        sViewsWithIds.put(R.id.rating_star, 10);
        sViewsWithIds.put(R.id.rating_value, 11);
        sViewsWithIds.put(R.id.rating_count, 12);
        sViewsWithIds.put(R.id.rating_expand, 13);
        sViewsWithIds.put(R.id.ratings_layout, 14);
        sViewsWithIds.put(R.id.clear_rating, 15);
        sViewsWithIds.put(R.id.rating_feedback, 16);
        sViewsWithIds.put(R.id.rating_feedback_text, 17);
        sViewsWithIds.put(R.id.cancel_rating, 18);
        sViewsWithIds.put(R.id.simpleRatingBar, 19);
        sViewsWithIds.put(R.id.submit_rating, 20);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ProgressBar mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public ViewListCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 21 slots, one per located view, which the private constructor casts
        // and passes on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewListCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a base-class parameter, for example slot 18 becomes
        // cancelRating and slot 3 becomes itemTitle; a slot mismatch shows up as a
        // ClassCastException or the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[15]
            , (com.dorrator.app.view.ExpandableTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RatingBar) bindings[19]
            , (android.widget.Button) bindings[20]
            , (com.dorrator.app.view.FavoriteToggleView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (com.dorrator.app.view.PlaylistToggleView) bindings[8]
            );
        // Clears the binding tags on the views that receive values, now that mapBindings has
        // located them.
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass applies both the loading visibility and the title.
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
        // Dispatches by BR id and returns false for unknown ids, so the caller knows nothing was
        // set.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(java.lang.Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Loading bit or full refresh. Example: setIsLoading(true) gives flags 0x2, and 0x2 & 0x6
        // is nonzero, so the progress bar turns VISIBLE and the content GONE; the title check 0x2
        // & 0x5 is zero, so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox maps null to false, so an unset flag shows the content and hides the
            // progress bar.
            boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox(mIsLoading);
            // The two views always get opposite visibility, so exactly one of them is shown.
            this.mboundView1.setVisibility(isLoading ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView2.setVisibility(isLoading ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // Title bit or full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, mTitle);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
