/*
 * Keeps the media detail screen's view visibility in step with five bindable values. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed: the cover art, download
 * button, live view, an unavailable text, a progress bar and the player view. Bit 0x20 stands for
 * a full refresh and is part of every test mask, so after invalidateAll every view is set once.
 * The shared flags are guarded by synchronizing on the binding itself.
 */
package com.dorrator.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.R;
import com.dorrator.sdk.media.entity.Media;

public class FragmentMediaDetailBindingImpl extends FragmentMediaDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no binding expressions, so mapBindings places them by id
        // at slots 7, 8 and 9, after the tagged views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_container, 7);
        sViewsWithIds.put(R.id.mMainPlayerContainer, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    // every binding is dirty until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMediaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each view index 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMediaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.dorrator.app.home.view.custom.LiveView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Clearing the tags used to locate the bound views leaves those tags free once mapping is
        // done.
        this.coverArt.setTag(null);
        this.downloadButton.setTag(null);
        this.liveView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.playerView.setTag(null);
        // Marks the root so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones start value with the single full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier per-variable bits are dropped; 0x20 alone
                // still makes every mask test below true.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked a change that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to the typed setter that passes the same id to
        // notifyPropertyChanged; any other id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (21 == variableId) {
            setIsUnavailable((Boolean) variable);
        }
        else if (17 == variableId) {
            setIsLoadingPlayer((Boolean) variable);
        }
        else if (8 == variableId) {
            setHidePlayer((Boolean) variable);
        }
        else if (15 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (24 == variableId) {
            setMedia((Media) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUnavailable(@Nullable Boolean IsUnavailable) {
        this.mIsUnavailable = IsUnavailable;
        synchronized(this) {
            // Bit 0x1 is tested through mask 0x21 for the unavailable text and 0x27 for the cover
            // art.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of this id; the rebind request that follows is what updates
        // the views.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsLoadingPlayer(@Nullable Boolean IsLoadingPlayer) {
        this.mIsLoadingPlayer = IsLoadingPlayer;
        synchronized(this) {
            // Bit 0x2 reaches the progress bar through mask 0x22 and the cover art through 0x27.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHidePlayer(@Nullable Boolean hidePlayer) {
        this.mHidePlayer = hidePlayer;
        synchronized(this) {
            // Bit 0x4 reaches the player view through mask 0x24 and the cover art through 0x27.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
    }
    @Override
    public void setMedia(@Nullable Media media) {
        this.mMedia = media;
        synchronized(this) {
            // Bit 0x10 reaches the download button and live view through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each field once gives the whole pass one consistent set of values.
        java.lang.Boolean isUnavailable = mIsUnavailable;
        java.lang.Boolean isLoadingPlayer = mIsLoadingPlayer;
        java.lang.Boolean hidePlayer = mHidePlayer;
        boolean mediaIsDocument = false;
        boolean mediaIsStream = false;
        com.dorrator.sdk.media.entity.Media media = mMedia;

        int mboundView1AndroidVisibilityVisibleViewGONE = 0;
        boolean isLoadingPlayerBoolean = false;
        int isLoadingPlayerViewVISIBLEViewGONE = 0;
        boolean hidePlayerBoolean = false;
        int playerViewAndroidVisibilityVisibleViewINVISIBLE = 0;
        boolean isUnavailableBoolean = false;
        boolean hidePlayerBooleanIsUnavailableBoolean = false;
        boolean hidePlayerBooleanIsUnavailableBooleanIsLoadingPlayerBoolean = false;
        int coverArtAndroidVisibilityVisibleViewINVISIBLE = 0;
        int mediaIsStreamViewVISIBLEViewINVISIBLE = 0;
        int mediaIsDocumentViewVISIBLEViewINVISIBLE = 0;

        // safeUnbox turns a null Boolean into false, so an unset isUnavailable removes the text
        // (GONE).
        if ((dirtyFlags & 0x21L) != 0) {


                // read isUnavailable
                isUnavailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isUnavailable);
            if((dirtyFlags & 0x21L) != 0) {
                if(isUnavailableBoolean) {
                        // Branch bits like these live only in the local copy and vanish after the
                        // pass; 0x40 and 0x1000 are the ones that steer later reads.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isUnavailable ? View.VISIBLE : View.GONE
                mboundView1AndroidVisibilityVisibleViewGONE = ((isUnavailableBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isLoadingPlayer true shows the progress bar; false or null makes it GONE.
        if ((dirtyFlags & 0x22L) != 0) {


                // read isLoadingPlayer
                isLoadingPlayerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingPlayer);
            if((dirtyFlags & 0x22L) != 0) {
                if(isLoadingPlayerBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read isLoadingPlayer ? View.VISIBLE : View.GONE
                isLoadingPlayerViewVISIBLEViewGONE = ((isLoadingPlayerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x27 covers all three inputs of the cover-art expression, of which hidePlayer is
        // the first operand.
        if ((dirtyFlags & 0x27L) != 0) {


                // read hidePlayer
                hidePlayerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hidePlayer);
            if((dirtyFlags & 0x27L) != 0) {
                if(hidePlayerBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        // 0x40 marks hidePlayer false, the case in which the cover-art expression
                        // goes on to read isUnavailable.
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(hidePlayerBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read hidePlayer ? View.INVISIBLE : View.VISIBLE
                playerViewAndroidVisibilityVisibleViewINVISIBLE = ((hidePlayerBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {


            // With a null media both flags stay false, so the download button and live view become
            // INVISIBLE.
            if (media != null) {
                // read media.isDocument()
                mediaIsDocument = media.isDocument();
                // read media.isStream()
                mediaIsStream = media.isStream();
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(mediaIsDocument) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(mediaIsStream) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read media.isDocument() ? View.VISIBLE : View.INVISIBLE
                mediaIsDocumentViewVISIBLEViewINVISIBLE = ((mediaIsDocument) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read media.isStream() ? View.VISIBLE : View.INVISIBLE
                mediaIsStreamViewVISIBLEViewINVISIBLE = ((mediaIsStream) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // When only hidePlayer changed, the 0x21 block was skipped and isUnavailableBoolean would
        // still be false; this reads the real value, and only when hidePlayer is false, as the
        // expression needs it.
        if ((dirtyFlags & 0x40L) != 0) {


                // read isUnavailable
                isUnavailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isUnavailable);
            if((dirtyFlags & 0x21L) != 0) {
                if(isUnavailableBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x27L) != 0) {


                // read hidePlayer ? true : isUnavailable
                hidePlayerBooleanIsUnavailableBoolean = (hidePlayerBoolean) ? true : (isUnavailableBoolean);
            if((dirtyFlags & 0x27L) != 0) {
                if(hidePlayerBooleanIsUnavailableBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Same reason for isLoadingPlayer: the 0x22 block runs only when it or a full refresh is
        // pending, so when hidePlayer and isUnavailable are both false it is read here.
        if ((dirtyFlags & 0x1000L) != 0) {


                // read isLoadingPlayer
                isLoadingPlayerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingPlayer);
            if((dirtyFlags & 0x22L) != 0) {
                if(isLoadingPlayerBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Cover art is VISIBLE when any of the three is true; for example hidePlayer false,
        // isUnavailable false and isLoadingPlayer true give true, so the cover art and progress
        // bar both show.
        if ((dirtyFlags & 0x27L) != 0) {


                // read hidePlayer ? true : isUnavailable ? true : isLoadingPlayer
                hidePlayerBooleanIsUnavailableBooleanIsLoadingPlayerBoolean = (hidePlayerBooleanIsUnavailableBoolean) ? true : (isLoadingPlayerBoolean);
            if((dirtyFlags & 0x27L) != 0) {
                if(hidePlayerBooleanIsUnavailableBooleanIsLoadingPlayerBoolean) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read hidePlayer ? true : isUnavailable ? true : isLoadingPlayer ? View.VISIBLE : View.INVISIBLE
                coverArtAndroidVisibilityVisibleViewINVISIBLE = ((hidePlayerBooleanIsUnavailableBooleanIsLoadingPlayerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Applied under 0x27, the union of the cover art's three inputs and the full-refresh
            // bit.
            this.coverArt.setVisibility(coverArtAndroidVisibilityVisibleViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Each depends only on media, so both are applied together under mask 0x30.
            this.downloadButton.setVisibility(mediaIsDocumentViewVISIBLEViewINVISIBLE);
            this.liveView.setVisibility(mediaIsStreamViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // GONE rather than INVISIBLE, so the text gives up its layout space when isUnavailable
            // is false.
            this.mboundView1.setVisibility(mboundView1AndroidVisibilityVisibleViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView4.setVisibility(isLoadingPlayerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // hidePlayer true makes the player INVISIBLE rather than GONE, so it keeps its place
            // in the layout.
            this.playerView.setVisibility(playerViewAndroidVisibilityVisibleViewINVISIBLE);
        }
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
