/*
 * Fills a media card from a Media object and a ratings switch, setting the title, description,
 * badge flags, viewed-progress bar and the rating star, value and count. setMedia and
 * setRatingsEnabled set bits 0x1 and 0x2 in mDirtyFlags, invalidateAll sets 0x4, and each
 * schedules a rebind. executeBindings clears the bits but then recomputes and writes every view on
 * each pass, whichever bit was set. As a result, a change to one variable also refreshes the
 * other's views.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrator.app.BR;
import com.dorrator.app.R;

public class ViewListCardMediaBindingImpl extends ViewListCardMediaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the cover image and description container are found by id, at slots 11 and 12;
        // slots 0 to 10 come from binding tags on the views that receive values.
        sViewsWithIds.put(R.id.cover_image, 11);
        sViewsWithIds.put(R.id.description_container, 12);
    }

    public ViewListCardMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 13 slots, matching the highest index 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewListCardMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (com.dorrator.app.home.view.custom.FavoriteCardFlagView) bindings[3]
            , (com.dorrator.app.home.view.custom.LiveCardFlagView) bindings[2]
            , (com.dorrator.app.home.view.custom.NewCardFlagView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView) bindings[4]
            );
        // Clears the binding tags on every view that executeBindings writes.
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.downloadIcon.setTag(null);
        this.favoriteCardFlag.setTag(null);
        this.liveCardFlag.setTag(null);
        this.newCardFlag.setTag(null);
        this.ratingCount.setTag(null);
        this.ratingStar.setTag(null);
        this.ratingValue.setTag(null);
        this.title.setTag(null);
        this.viewedProgress.setTag(null);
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
        // Returns true only for BR.media and BR.ratingsEnabled; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.media == variableId) {
            setMedia((com.dorrator.sdk.media.entity.Media) variable);
        }
        else if (BR.ratingsEnabled == variableId) {
            setRatingsEnabled((java.lang.Boolean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setMedia(com.dorrator.sdk.media.entity.Media media) {
        this.mMedia = media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }

    @Override
    public void setRatingsEnabled(java.lang.Boolean ratingsEnabled) {
        this.mRatingsEnabled = ratingsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ratingsEnabled);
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
        // Reads the field once into a local so the whole pass uses one object. When media is null,
        // the defaults below hold: null texts and all flags false.
        com.dorrator.sdk.media.entity.Media media = mMedia;
        String title = null, description = null, ratingValue = null, ratingCount = null;
        boolean favorite = false, isNew = false, isStream = false, isOffline = false, isDocument = false, notViewed = false;
        if (media != null) {
            title = media.getTitle();
            // The description needs a Context, taken from the root view.
            description = media.getMediaDescription(getRoot().getContext());
            // safeUnbox turns a null favorite value, and on the offline line a null offline value,
            // into false.
            favorite = safeUnbox(media.getFavorite());
            isNew = media.isNewMedia();
            isStream = media.isStream();
            isOffline = safeUnbox(media.isOffline());
            isDocument = media.isDocument();
            // Uses an exact comparison with zero, so any positive percent counts as viewed.
            // Example: 0.0 sets notViewed, which hides the progress bar; 0.25 leaves it visible
            // unless the media is a document.
            notViewed = media.getViewedPercent() == 0.00;
            // Without a rating object both rating texts stay null, while the visibility of the
            // star, value and count still follows mRatingsEnabled.
            if (media.getRating() != null) {
                ratingValue = String.valueOf(safeUnbox(media.getRating().getRatingAverage()));
                // Example: a count of 12 gives the text (12); a null count unboxes to 0 and gives
                // (0).
                ratingCount = "(" + (int) safeUnbox(media.getRating().getRatingCount()) + ")";
            }
        }
        // One visibility value is shared by the star, value and count; a null switch counts as
        // disabled and hides all three.
        int ratingVisibility = safeUnbox(mRatingsEnabled) ? android.view.View.VISIBLE : android.view.View.GONE;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, description);
        this.newCardFlag.setVisibility(isNew ? android.view.View.VISIBLE : android.view.View.GONE);
        this.liveCardFlag.setVisibility(isStream ? android.view.View.VISIBLE : android.view.View.GONE);
        this.favoriteCardFlag.setVisibility(favorite ? android.view.View.VISIBLE : android.view.View.GONE);
        this.downloadIcon.setVisibility(isOffline ? android.view.View.VISIBLE : android.view.View.GONE);
        // INVISIBLE rather than GONE keeps the bar's space in the layout. With media null, both
        // tests are false, so the bar shows.
        this.viewedProgress.setVisibility(isDocument || notViewed ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        this.ratingStar.setVisibility(ratingVisibility);
        this.ratingValue.setVisibility(ratingVisibility);
        this.ratingCount.setVisibility(ratingVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingValue, ratingValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCount, ratingCount);
    }

    /**
     * All bits are set at construction; the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
