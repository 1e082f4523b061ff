/*
 * Abstract binding for the my-streams layout that exposes the progress bar, the info message and
 * the recycler view. It also holds the layout's one bindable variable, the view model, which
 * subclasses store and observe. Factories inflate or bind through the data-binding library with
 * its default component.
 */
package com.dorrator.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.R;

public abstract class FragmentLiveMyStreamsBinding extends ViewDataBinding {
    public final android.widget.ProgressBar mProgressBar;
    public final android.widget.TextView mTextViewInfoMessage;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Bindable, so setting it raises a property change under the viewModel id for anything that
     * observes this binding.
     */
    @Bindable
    protected com.dorrator.live.mystreams.viewmodel.LiveMyStreamsViewModel mViewModel;

    protected FragmentLiveMyStreamsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar mProgressBar, android.widget.TextView mTextViewInfoMessage, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mProgressBar = mProgressBar;
        this.mTextViewInfoMessage = mTextViewInfoMessage;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the view model and schedule a rebind, which recomputes the progress
     * bar from the model's live streams.
     */
    public abstract void setViewModel(com.dorrator.live.mystreams.viewmodel.LiveMyStreamsViewModel viewModel);

    public com.dorrator.live.mystreams.viewmodel.LiveMyStreamsViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentLiveMyStreamsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentLiveMyStreamsBinding>inflateInternal(inflater, R.layout.fragment_live_my_streams, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLiveMyStreamsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binding a view whose tag names a different layout makes the mapper throw instead of
     * returning a mismatched binding.
     */
    public static FragmentLiveMyStreamsBinding bind(View view) {
        return (FragmentLiveMyStreamsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live_my_streams);
    }
}
