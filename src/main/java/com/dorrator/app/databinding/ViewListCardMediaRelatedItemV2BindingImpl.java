/*
 * Binds a play state and a Media item to the views of a related-media card. These views are the
 * title, the description, a now-playing label, and the favorite, new, live, offline and
 * viewed-progress indicators. setIsPlaying and setMedia each store their value, set bit 0x1 or 0x2
 * in mDirtyFlags and request a rebind. executeBindings then takes those bits, reads each needed
 * Media getter once, and writes only the views tied to the changed input. The play state decides
 * whether the description or the label shows, while the media decides the texts and the indicator
 * visibilities.
 */
package com.dorrator.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;

public class ViewListCardMediaRelatedItemV2BindingImpl extends ViewListCardMediaRelatedItemV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 14 are views found by id that take no binding expression. Slots 0 to 8 come
        // from layout tags, which gives the fifteen slots that mapBindings allocates.
        sViewsWithIds.put(R.id.editing_layout, 9);
        sViewsWithIds.put(R.id.delete_button, 10);
        sViewsWithIds.put(R.id.card_view, 11);
        sViewsWithIds.put(R.id.card_image_container, 12);
        sViewsWithIds.put(R.id.blur_card_image, 13);
        sViewsWithIds.put(R.id.card_image, 14);
    }
    @NonNull
    private final android.widget.ImageView mboundView8;

    public ViewListCardMediaRelatedItemV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewListCardMediaRelatedItemV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.dorrator.app.home.view.custom.FavoriteCardFlagView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.dorrator.app.home.view.custom.SimpleHorizontalProgressBarView) bindings[4]
            , (com.dorrator.app.home.view.custom.LiveCardFlagView) bindings[3]
            , (com.dorrator.app.home.view.custom.NewCardFlagView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the layout tags used to locate the views whose properties are bound below.
        this.cardDescription.setTag(null);
        this.cardFavoriteFlag.setTag(null);
        this.cardItemViewedProgress.setTag(null);
        this.cardLiveFlag.setTag(null);
        this.cardNewFlag.setTag(null);
        this.cardNowPlaying.setTag(null);
        this.cardTitle.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // this.root is the LinearLayout field from slot 0. The root passed to setRootTag is the
        // constructor parameter, which shadows that field.
        this.root.setTag(null);
        setRootTag(root);
        // Bit 0x4 matches both masks in executeBindings, so the first pass writes every bound view
        // even if neither setter is called.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 19 and 24 are accepted; any other id stores nothing and returns false. A value
        // of the wrong type throws ClassCastException.
        if (19 == variableId) {
            setIsPlaying((java.lang.Boolean) variable);
        }
        else if (24 == variableId) {
            setMedia((com.dorrator.sdk.media.entity.Media) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
        this.mIsPlaying = IsPlaying;
        synchronized(this) {
            // Bit 0x1 belongs only to the 0x5 mask, so a play-state change flips the description
            // and label visibility without rereading the media.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable com.dorrator.sdk.media.entity.Media Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Bit 0x2 belongs only to the 0x6 mask, so a new media rewrites texts and indicators
            // but keeps the play-state visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so bits set by a setter during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPlaying = mIsPlaying;
        com.dorrator.sdk.media.entity.Media media = mMedia;
        int isPlayingViewVISIBLEViewGONE = 0;
        int isPlayingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so an unset play state counts as not playing.
            // Example: true gives the label VISIBLE and the description GONE.
            boolean isPlayingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isPlayingSafeUnbox) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            // read isPlaying ? View.VISIBLE : View.GONE
            isPlayingViewVISIBLEViewGONE = ((isPlayingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isPlaying ? View.GONE : View.VISIBLE
            isPlayingViewGONEViewVISIBLE = ((isPlayingSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // These defaults stand when media is null: no title or description, and every indicator
        // GONE. The label then takes the non-document string.
        java.lang.Boolean mediaGetFavorite = null;
        java.lang.String mediaGetTitle = null;
        boolean mediaIsDocument = false;
        int mediaIsNewMediaViewVISIBLEViewGONE = 0;
        int mediaIsStreamViewVISIBLEViewGONE = 0;
        java.lang.String mediaGetMediaDescriptionRootContext = null;
        int mediaIsOfflineViewVISIBLEViewGONE = 0;
        java.lang.String mediaIsDocumentTextNowViewingTextNowPlaying = null;
        int mediaGetFavoriteViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            boolean mediaIsNewMedia = false;
            java.lang.Boolean mediaIsOffline = null;
            boolean mediaIsStream = false;

            // A null media skips every getter; otherwise each value is read once per pass and
            // reused below.
            if (media != null) {
                // read media.getFavorite()
                mediaGetFavorite = media.getFavorite();
                // read media.isNewMedia()
                mediaIsNewMedia = media.isNewMedia();
                // read media.isOffline()
                mediaIsOffline = media.isOffline();
                // read media.getTitle()
                mediaGetTitle = media.getTitle();
                // read media.isDocument()
                mediaIsDocument = media.isDocument();
                // read media.getMediaDescription(root.getContext())
                mediaGetMediaDescriptionRootContext = media.getMediaDescription(getRoot().getContext());
                // read media.isStream()
                mediaIsStream = media.isStream();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (mediaIsNewMedia) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Only a non-document sets 0x80, the bit that gates reading the viewed percent below,
            // so a document's percent is never read.
            if ((dirtyFlags & 0x6L) != 0) {
                if (mediaIsDocument) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (mediaIsStream) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // A null favorite counts as false, which makes the favorite flag GONE.
            boolean mediaGetFavoriteSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mediaGetFavorite);
            // read media.isNewMedia() ? View.VISIBLE : View.GONE
            mediaIsNewMediaViewVISIBLEViewGONE = ((mediaIsNewMedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // A null offline value also counts as false. The label below takes text_now_viewing
            // for a document and text_now_playing otherwise, read through cardNowPlaying's
            // resources.
            boolean mediaIsOfflineSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(mediaIsOffline);
            // read media.isDocument() ? @string/text_now_viewing : @string/text_now_playing
            mediaIsDocumentTextNowViewingTextNowPlaying = ((mediaIsDocument) ? (cardNowPlaying.getResources().getString(R.string.text_now_viewing)) : (cardNowPlaying.getResources().getString(R.string.text_now_playing)));
            // read media.isStream() ? View.VISIBLE : View.GONE
            mediaIsStreamViewVISIBLEViewGONE = ((mediaIsStream) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x6L) != 0) {
                if (mediaGetFavoriteSafeUnbox) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (mediaIsOfflineSafeUnbox) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            // read media.isOffline() ? View.VISIBLE : View.GONE
            mediaIsOfflineViewVISIBLEViewGONE = ((mediaIsOfflineSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read media.getFavorite() ? View.VISIBLE : View.GONE
            mediaGetFavoriteViewVISIBLEViewGONE = ((mediaGetFavoriteSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        boolean mediaGetViewedPercentEquals00 = false;
        // Reached only when the media changed and is not a document. With a null media the percent
        // stays 0.0.
        if ((dirtyFlags & 0x80L) != 0) {
            double mediaGetViewedPercent = 0.0;
            if (media != null) {
                // read media.getViewedPercent()
                mediaGetViewedPercent = media.getViewedPercent();
            }
            // read (media.getViewedPercent()) == (0.00)
            mediaGetViewedPercentEquals00 = (mediaGetViewedPercent) == (0.00);
        }
        int cardItemViewedProgressVisibility = 0;
        // The test is an exact comparison with 0.00, so any positive percent, even 0.01, shows the
        // bar. Example: a null media gives 0.0 and the bar becomes INVISIBLE, while a video at 0.4
        // gets VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read media.isDocument() ? true : (media.getViewedPercent()) == (0.00)
            boolean mediaIsDocumentOrNotViewed = ((mediaIsDocument) ? (true) : (mediaGetViewedPercentEquals00));
            if ((dirtyFlags & 0x6L) != 0) {
                if (mediaIsDocumentOrNotViewed) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // documents and unviewed media keep the progress bar's space but hide it
            cardItemViewedProgressVisibility = ((mediaIsDocumentOrNotViewed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Applied when the media changed or on a full rebind; a null title or description leaves
        // its text view empty.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardDescription, mediaGetMediaDescriptionRootContext);
            this.cardFavoriteFlag.setVisibility(mediaGetFavoriteViewVISIBLEViewGONE);
            this.cardItemViewedProgress.setVisibility(cardItemViewedProgressVisibility);
            this.cardLiveFlag.setVisibility(mediaIsStreamViewVISIBLEViewGONE);
            this.cardNewFlag.setVisibility(mediaIsNewMediaViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNowPlaying, mediaIsDocumentTextNowViewingTextNowPlaying);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, mediaGetTitle);
            this.mboundView8.setVisibility(mediaIsOfflineViewVISIBLEViewGONE);
        }
        // Both values come from the same boolean, so exactly one of the description and the label
        // is VISIBLE. Example: a null isPlaying shows the description and hides the label.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cardDescription.setVisibility(isPlayingViewGONEViewVISIBLE);
            this.cardNowPlaying.setVisibility(isPlayingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPlaying
        flag 1 (0x2L): media
        flag 2 (0x4L): null
    flag mapping end*/
}
