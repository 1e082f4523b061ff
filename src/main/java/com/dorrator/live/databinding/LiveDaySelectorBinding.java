/*
 * Abstract binding for one day cell of the live day selector that exposes the date container, the
 * day text and the live indicator. It holds four bindable variables: whether the day is selected,
 * the date text, the day text, and whether the day has streams. Subclasses implement each setter,
 * the getters return the stored fields, and the factories inflate or bind through the default
 * component.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;

public abstract class LiveDaySelectorBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout dateContainer;
    public final android.widget.TextView dayTv;
    public final android.widget.ImageView liveIndicator;
    /**
     * The boxed types leave each variable null until its setter runs, rather than defaulting to
     * false.
     */
    @Bindable
    protected Boolean mIsSelected;
    @Bindable
    protected String mDate;
    @Bindable
    protected String mDay;
    @Bindable
    protected Boolean mHasStreams;

    protected LiveDaySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout dateContainer, android.widget.TextView dayTv, android.widget.ImageView liveIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateContainer = dateContainer;
        this.dayTv = dayTv;
        this.liveIndicator = liveIndicator;
    }

    public abstract void setIsSelected(Boolean isSelected);

    public Boolean getIsSelected() {
        return mIsSelected;
    }

    public abstract void setDate(String date);

    public String getDate() {
        return mDate;
    }

    public abstract void setDay(String day);

    public String getDay() {
        return mDay;
    }

    public abstract void setHasStreams(Boolean hasStreams);

    public Boolean getHasStreams() {
        return mHasStreams;
    }

    /**
     * Inflation goes through the library, so the module's mapper chooses the concrete binding by
     * checking the root tag.
     */
    public static LiveDaySelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LiveDaySelectorBinding>inflateInternal(inflater, R.layout.live_day_selector, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LiveDaySelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Works only on a view whose root tag matches live_day_selector's expected tag, because the
     * mapper throws on any other tag.
     */
    public static LiveDaySelectorBinding bind(View view) {
        return (LiveDaySelectorBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_day_selector);
    }
}
