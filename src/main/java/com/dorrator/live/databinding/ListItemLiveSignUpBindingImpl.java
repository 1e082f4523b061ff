/*
 * Implements the sign-up row binding. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind; executeBindings later reads the item's title, image, instructor name and other info and
 * writes them to four views. Only those four views and the root layout carry binding tags. The
 * other views are found by id and are never updated here.
 */
package com.dorrator.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrator.live.BR;
import com.dorrator.live.R;

public class ListItemLiveSignUpBindingImpl extends ListItemLiveSignUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expressions, keyed to array slots 5 to 9; slots 0
     * to 4 hold the tagged, bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timeTv, 5);
        sViewsWithIds.put(R.id.mCardImageView, 6);
        sViewsWithIds.put(R.id.textContainer, 7);
        sViewsWithIds.put(R.id.root_item, 8);
        sViewsWithIds.put(R.id.status_view, 9);
    }

    public ListItemLiveSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots cover the five tagged views plus the five id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemLiveSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.view.View) bindings[8]
            , (com.dorrator.live.view.LiveSignupStatusView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged views in slots 0 to 4 have binding tags to clear, so the id-only views
        // are left untouched.
        this.imageView.setTag(null);
        this.infoTv.setTag(null);
        this.instructorTv.setTag(null);
        this.layout_2.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag. The 0x3 mask includes it, so the first pass
                // binds the item even if setItem is never called.
                mDirtyFlags = 0x2L;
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
     * Accepts only BR.item; any other id returns false, and a value that is not a
     * LiveStreamClassListItem fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dorrator.live.schedule.list.LiveStreamClassListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * For example, setItem(x) sets 0x1; the next pass sees 0x1 & 0x3 != 0 and refreshes all four
     * views from x.
     */
    public void setItem(@Nullable com.dorrator.live.schedule.list.LiveStreamClassListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and resets the mask under the lock, so a setItem call during binding
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrator.live.schedule.list.LiveStreamClassListItem item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemImage = null;
        java.lang.String itemInstructorName = null;
        java.lang.String itemOtherInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all four strings null, so the texts and the image are bound
                // with null rather than skipped.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.instructorName
                    itemInstructorName = item.getInstructorName();
                    // read item.otherInfo
                    itemOtherInfo = item.getOtherInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorrator.live.utils.BindingAdapterKt.setImage(this.imageView, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTv, itemOtherInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructorTv, itemInstructorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
