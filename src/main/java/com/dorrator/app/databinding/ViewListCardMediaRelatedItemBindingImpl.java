/*
 * Binds a Media item and three Boolean flags onto a media card row and keeps references to the
 * nineteen views mapped from its layout. Each setter stores its value, ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits under
 * the same lock and rewrites every bound text and visibility from the current fields. setVariable
 * routes BR ids to the same setters, so the card can be driven by typed calls or by generic
 * variable ids. The constructor ends with invalidateAll, so a first full bind is requested for
 * each new instance.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrator.app.BR;
import com.dorrator.app.R;

public class ViewListCardMediaRelatedItemBindingImpl extends ViewListCardMediaRelatedItemBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding tag to their slots in the bindings array. Slots 0
     * to 12 come from the layout's tags, and these six views take 13 to 18.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editing_layout, 13);
        sViewsWithIds.put(R.id.delete_button, 14);
        sViewsWithIds.put(R.id.card_view, 15);
        sViewsWithIds.put(R.id.card_image_container, 16);
        sViewsWithIds.put(R.id.blur_card_image, 17);
        sViewsWithIds.put(R.id.card_image, 18);
    }

    public ViewListCardMediaRelatedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size of 19 covers the 13 tagged views plus the 6 id-mapped ones, so every
        // index cast in the next constructor exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewListCardMediaRelatedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which matches onFieldChange never reacting.
        // Each slot is cast to the type the superclass parameter expects, so a view of another
        // type at that slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (com.dorrator.app.home.view.custom.FavoriteCardFlagView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView) bindings[4]
            , (com.dorrator.app.home.view.custom.LiveCardFlagView) bindings[3]
            , (com.dorrator.app.home.view.custom.NewCardFlagView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find these thirteen views.
        this.cardDescription.setTag(null);
        this.cardFavoriteFlag.setTag(null);
        this.cardItemViewedProgress.setTag(null);
        this.cardLiveFlag.setTag(null);
        this.cardNewFlag.setTag(null);
        this.cardNowPlaying.setTag(null);
        this.cardTitle.setTag(null);
        this.downloadIcon.setTag(null);
        this.downloadProgress.setTag(null);
        this.ratingCount.setTag(null);
        this.ratingStar.setTag(null);
        this.ratingValue.setTag(null);
        // this.root is the LinearLayout field taken from slot 0, not the constructor parameter of
        // the same name.
        this.root.setTag(null);
        // Stores this binding on the root view passed in, so a later lookup on that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 sits above the four variable bits (0x1 to 0x8) and replaces the initial
            // all-ones value to mark a full refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until an executeBindings pass clears the flags, and true
            // again after any setter runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each match casts the value to its setter's type. A wrong type for a known id throws
        // ClassCastException, while null passes through.
        if (BR.isDownload == variableId) {
            setIsDownload((java.lang.Boolean) variable);
        }
        else if (BR.isPlaying == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (BR.media == variableId) {
            setMedia((com.dorrator.sdk.media.entity.Media) variable);
        }
        else if (BR.ratingsEnabled == variableId) {
            setRatingsEnabled((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false, telling the caller that this layout has no such variable.
            return false;
        }
        return true;
    }

    @Override
    public void setIsDownload(java.lang.Boolean isDownload) {
        this.mIsDownload = isDownload;
        synchronized(this) {
            // Bits accumulate until the next pass. For example, setMedia followed by setIsPlaying
            // leaves 0x4 | 0x2 = 0x6.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.isDownload);
        super.requestRebind();
    }

    @Override
    public void setIsPlaying(java.lang.Boolean isPlaying) {
        this.mIsPlaying = isPlaying;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPlaying);
        super.requestRebind();
    }

    @Override
    public void setMedia(com.dorrator.sdk.media.entity.Media media) {
        // null is accepted, and executeBindings then renders the card as having no media.
        this.mMedia = media;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.media);
        super.requestRebind();
    }

    @Override
    public void setRatingsEnabled(java.lang.Boolean ratingsEnabled) {
        this.mRatingsEnabled = ratingsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Snapshots and clears the flags under the lock, so a setter arriving later sets fresh
            // bits and requests another pass. Every view below is rewritten on each pass from the
            // current fields.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrator.sdk.media.entity.Media media = mMedia;
        String title = null, description = null, ratingValue = null, ratingCount = null;
        boolean favorite = false, isNew = false, isStream = false, isOffline = false, isDocument = false, notViewed = false;
        // With null media every value keeps its default of null text and false flags, so the
        // favorite, new, live and download-icon views become GONE.
        if (media != null) {
            title = media.getTitle();
            description = media.getMediaDescription(getRoot().getContext());
            // safeUnbox turns a null Boolean into false instead of throwing.
            favorite = safeUnbox(media.getFavorite());
            isNew = media.isNewMedia();
            isStream = media.isStream();
            isOffline = safeUnbox(media.isOffline());
            isDocument = media.isDocument();
            // This is an exact comparison. A value of 0.0 hides the progress bar below, while any
            // other value, such as 0.25, leaves it visible unless the item is a document.
            notViewed = media.getViewedPercent() == 0.00;
            if (media.getRating() != null) {
                // The rating texts are filled only when a rating object exists. For example, an
                // average of 4.5 and a count of 12 give "4.5" and "(12)", and the int cast drops
                // any fraction of the count.
                ratingValue = String.valueOf(safeUnbox(media.getRating().getRatingAverage()));
                ratingCount = "(" + (int) safeUnbox(media.getRating().getRatingCount()) + ")";
            }
        }
        // A null or false mRatingsEnabled hides the star, value and count together. If they are
        // shown while the media has no rating, their texts are null.
        int ratingVisibility = safeUnbox(mRatingsEnabled) ? android.view.View.VISIBLE : android.view.View.GONE;
        boolean isPlaying = safeUnbox(mIsPlaying);
        // The label depends only on the document flag, so it is computed even while the label is
        // hidden.
        String nowPlaying = cardNowPlaying.getResources().getString(isDocument ? R.string.text_now_viewing : R.string.text_now_playing);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardDescription, description);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNowPlaying, nowPlaying);
        // isPlaying (with null counting as false) shows exactly one of the description and the
        // now-playing label.
        this.cardDescription.setVisibility(isPlaying ? android.view.View.GONE : android.view.View.VISIBLE);
        this.cardNowPlaying.setVisibility(isPlaying ? android.view.View.VISIBLE : android.view.View.GONE);
        this.cardFavoriteFlag.setVisibility(favorite ? android.view.View.VISIBLE : android.view.View.GONE);
        this.cardNewFlag.setVisibility(isNew ? android.view.View.VISIBLE : android.view.View.GONE);
        this.cardLiveFlag.setVisibility(isStream ? android.view.View.VISIBLE : android.view.View.GONE);
        // INVISIBLE keeps the bar's space in the layout, whereas GONE would not. With null media
        // both conditions are false, so the bar is VISIBLE.
        this.cardItemViewedProgress.setVisibility(isDocument || notViewed ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        this.ratingStar.setVisibility(ratingVisibility);
        this.ratingValue.setVisibility(ratingVisibility);
        this.ratingCount.setVisibility(ratingVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingValue, ratingValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCount, ratingCount);
        this.downloadIcon.setVisibility(isOffline ? android.view.View.VISIBLE : android.view.View.GONE);
        // downloadProgress follows the isDownload variable, while downloadIcon above follows the
        // media's offline flag.
        this.downloadProgress.setVisibility(safeUnbox(mIsDownload) ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 0x10, and is read
     * and written only while holding this object's monitor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
