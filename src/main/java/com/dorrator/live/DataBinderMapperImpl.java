/*
 * Maps layout resource ids from the live module to their binding classes for the data-binding
 * library. A layout id is first turned into a small local constant through a lookup table. The
 * root view's tag then picks and checks the binding class. A tag-to-layout table answers the
 * reverse query, and a table of variable names answers id-to-name queries. Mappers for the base
 * adapters and the SDK module are returned as dependencies, so their layouts resolve as well.
 */
package com.dorrator.live;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrator.live.databinding.FragmentLiveBindingImpl;
import com.dorrator.live.databinding.FragmentLiveMyStreamsBindingImpl;
import com.dorrator.live.databinding.FragmentLiveScheduleBindingImpl;
import com.dorrator.live.databinding.ListItemLiveSignUpBindingImpl;
import com.dorrator.live.databinding.LiveDaySelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because the lookup table yields 0 for an unknown layout id, and
   * getDataBinder treats 0 as not belonging to this module.
   */
  private static final int LAYOUT_FRAGMENTLIVE = 1;

  private static final int LAYOUT_FRAGMENTLIVEMYSTREAMS = 2;

  private static final int LAYOUT_FRAGMENTLIVESCHEDULE = 3;

  private static final int LAYOUT_LISTITEMLIVESIGNUP = 4;

  private static final int LAYOUT_LIVEDAYSELECTOR = 5;

  /**
   * Capacity 5 matches the five layouts added in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_my_streams, LAYOUT_FRAGMENTLIVEMYSTREAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_schedule, LAYOUT_FRAGMENTLIVESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_live_sign_up, LAYOUT_LISTITEMLIVESIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_day_selector, LAYOUT_LIVEDAYSELECTOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout from another module skips the
    // switch and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Choosing a binding needs the tag on the root, so an untagged view is an error here rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLIVE: {
          // The tag must equal this layout's expected string exactly. A view with any other tag
          // throws instead of getting a binding built for the wrong view tree, and the same rule
          // applies to each case below.
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEMYSTREAMS: {
          if ("layout/fragment_live_my_streams_0".equals(tag)) {
            return new FragmentLiveMyStreamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_my_streams is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVESCHEDULE: {
          if ("layout/fragment_live_schedule_0".equals(tag)) {
            return new FragmentLiveScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLIVESIGNUP: {
          if ("layout/list_item_live_sign_up_0".equals(tag)) {
            return new ListItemLiveSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_live_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEDAYSELECTOR: {
          if ("layout/live_day_selector_0".equals(tag)) {
            return new LiveDaySelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_day_selector is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant, where the first view carries the tag. After the tag check, every path
    // here returns null or throws, so none of these layouts gets a binding through this method.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from a root tag to its layout id. A null tag or an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // Unboxing is done only after the null check, because HashMap.get returns null for an absent
    // tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get has no default value, so an id outside 0 to 33 returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Every call builds new mapper instances, one for the base adapters and one for the SDK
    // module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrator.sdk.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Variable names indexed by data-binding id. Id 0 is _all, which the bindings use to mean that
     * an observed object changed as a whole.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(34);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bottomViewVisibility");
      sKeys.put(2, "category");
      sKeys.put(3, "date");
      sKeys.put(4, "day");
      sKeys.put(5, "description");
      sKeys.put(6, "filter");
      sKeys.put(7, "hasStreams");
      sKeys.put(8, "hidePlayer");
      sKeys.put(9, "isDisplaySelectDate");
      sKeys.put(10, "isDownload");
      sKeys.put(11, "isEditMode");
      sKeys.put(12, "isEditable");
      sKeys.put(13, "isEmpty");
      sKeys.put(14, "isLive");
      sKeys.put(15, "isLoading");
      sKeys.put(16, "isLoadingLiveStreams");
      sKeys.put(17, "isLoadingPlayer");
      sKeys.put(18, "isOffline");
      sKeys.put(19, "isPlaying");
      sKeys.put(20, "isSelected");
      sKeys.put(21, "isUnavailable");
      sKeys.put(22, "item");
      sKeys.put(23, "liveStreamDetail");
      sKeys.put(24, "media");
      sKeys.put(25, "playlist");
      sKeys.put(26, "product");
      sKeys.put(27, "ratingsEnabled");
      sKeys.put(28, "showButton");
      sKeys.put(29, "showDelete");
      sKeys.put(30, "text");
      sKeys.put(31, "title");
      sKeys.put(32, "userDetail");
      sKeys.put(33, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root-view tags that getDataBinder checks, each mapped back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_live_my_streams_0", R.layout.fragment_live_my_streams);
      sKeys.put("layout/fragment_live_schedule_0", R.layout.fragment_live_schedule);
      sKeys.put("layout/list_item_live_sign_up_0", R.layout.list_item_live_sign_up);
      sKeys.put("layout/live_day_selector_0", R.layout.live_day_selector);
    }
  }
}
