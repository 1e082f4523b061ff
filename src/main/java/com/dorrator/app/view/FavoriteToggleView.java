/*
 * Shows a heart icon that swaps between a normal and a selected drawable. Taps and setSelected
 * both change the mSelected flag, and updateView picks the drawable from it.
 */
package com.dorrator.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.dorrator.app.R;

public class FavoriteToggleView extends FrameLayout {
    /**
     * Drives which drawable is shown; the click listener flips only this flag, without calling
     * super.setSelected.
     */
    private boolean mSelected = false;

    protected ImageView favoriteIcon;

    protected TextView favoriteLabel;

    private VectorDrawableCompat favoriteIconDrawable;
    private VectorDrawableCompat favoriteIconSelectedDrawable;

    public FavoriteToggleView(Context context) {
        this(context, null);
    }

    public FavoriteToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavoriteToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflates the icon and label layout into this frame; the findViewById calls below depend
        // on it.
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_toggle_favorite, this);
        favoriteIcon = this.findViewById(R.id.favorite_icon);
        favoriteLabel = this.findViewById(R.id.favorite_label);

        // Both drawables are created once here and reused on every toggle.
        favoriteIconDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_favorite_heart, null);
        favoriteIconSelectedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_favorite_heart_selected, null);

        favoriteIcon.setImageDrawable(favoriteIconDrawable);

        updateView();

        // Set on click listener
        this.setOnClickListener(v ->  {
            // Flips the state on each tap and redraws the icon.
            mSelected = !mSelected;
            updateView();
        });
    }

    public void setColorStates(int normalColor, int selectedColor){
        updateView();
    }

    /**
     * Changes the selected state of this view
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Keeps the view's own selected state and the local flag together, then refreshes the
        // icon.
        mSelected = selected;
        updateView();
    }

    /**
     * Updates the icon for the selected state
     */
    private void updateView(){

        if (mSelected){
            favoriteIcon.setImageDrawable(favoriteIconSelectedDrawable);
        }else {
            favoriteIcon.setImageDrawable(favoriteIconDrawable);
        }

        // Invalidates so the swapped drawable is redrawn right away.
        favoriteIcon.invalidate();
    }
}
