/*
 * Resolves the app's data-binding layouts to concrete binding classes and translates between
 * layout resource ids, root-view tags and bindable property names. A layout resource id is first
 * turned into a small local id (1 to 51) through a sparse table. That local id then picks one
 * switch case, which checks the root view's tag and constructs the matching binding class.
 * getLayoutId runs the same relation in reverse, from tag string to resource id, and
 * convertBrIdToString turns numeric property ids into names. collectDependencies names mappers
 * from three other modules so that their layouts can be resolved alongside these.
 */
package com.dorrator.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrator.app.databinding.ActivityFullscreenBindingImpl;
import com.dorrator.app.databinding.ActivityLoginBindingImpl;
import com.dorrator.app.databinding.ActivityMainBindingImpl;
import com.dorrator.app.databinding.ActivityPauseSubscriptionBindingImpl;
import com.dorrator.app.databinding.CarouselViewBindingImpl;
import com.dorrator.app.databinding.ExoLiveStreamPlaybackControlViewBindingImpl;
import com.dorrator.app.databinding.ExoPlaybackControlViewBindingImpl;
import com.dorrator.app.databinding.FragmentAddToPlaylistBindingImpl;
import com.dorrator.app.databinding.FragmentBasicMediaListBindingImpl;
import com.dorrator.app.databinding.FragmentCategoriesBindingImpl;
import com.dorrator.app.databinding.FragmentCategoryDetailBindingImpl;
import com.dorrator.app.databinding.FragmentCreatePlaylistBindingImpl;
import com.dorrator.app.databinding.FragmentFavoritesBindingImpl;
import com.dorrator.app.databinding.FragmentFilterBindingImpl;
import com.dorrator.app.databinding.FragmentFullscreenBindingImpl;
import com.dorrator.app.databinding.FragmentHomeBindingImpl;
import com.dorrator.app.databinding.FragmentLibraryBindingImpl;
import com.dorrator.app.databinding.FragmentLoginBindingImpl;
import com.dorrator.app.databinding.FragmentLoginLocationBindingImpl;
import com.dorrator.app.databinding.FragmentMediaDetailBindingImpl;
import com.dorrator.app.databinding.FragmentMyprofileBindingImpl;
import com.dorrator.app.databinding.FragmentOfflineMediaBindingImpl;
import com.dorrator.app.databinding.FragmentPlaylistDetailBindingImpl;
import com.dorrator.app.databinding.FragmentPlaylistsBindingImpl;
import com.dorrator.app.databinding.FragmentProductDetailBindingImpl;
import com.dorrator.app.databinding.FragmentSearchBindingImpl;
import com.dorrator.app.databinding.FragmentSplashBindingImpl;
import com.dorrator.app.databinding.FragmentWebViewCommonBindingImpl;
import com.dorrator.app.databinding.LayoutProgressRecyclerBindingImpl;
import com.dorrator.app.databinding.ViewCardDeleteOfflineMediaBindingImpl;
import com.dorrator.app.databinding.ViewFilterCardBindingImpl;
import com.dorrator.app.databinding.ViewFilterGroupBindingImpl;
import com.dorrator.app.databinding.ViewFilterTitleBindingImpl;
import com.dorrator.app.databinding.ViewHomeFilterBindingImpl;
import com.dorrator.app.databinding.ViewLibraryItemBindingImpl;
import com.dorrator.app.databinding.ViewListCardDetailBindingImpl;
import com.dorrator.app.databinding.ViewListCardDetailPlaylistBindingImpl;
import com.dorrator.app.databinding.ViewListCardDetailProductBindingImpl;
import com.dorrator.app.databinding.ViewListCardLoadingItemBindingImpl;
import com.dorrator.app.databinding.ViewListCardMediaBindingImpl;
import com.dorrator.app.databinding.ViewListCardMediaHeaderRelatedContentBindingImpl;
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemBindingImpl;
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemV2BindingImpl;
import com.dorrator.app.databinding.ViewListCardPlaylistBindingImpl;
import com.dorrator.app.databinding.ViewListCardProductBindingImpl;
import com.dorrator.app.databinding.ViewListCardVerticalMediaBindingImpl;
import com.dorrator.app.databinding.ViewListCardVerticalPlaylistBindingImpl;
import com.dorrator.app.databinding.ViewListCardVerticalProductBindingImpl;
import com.dorrator.app.databinding.ViewListItemCategoryBindingImpl;
import com.dorrator.app.databinding.ViewListItemPlaylistAddNewBindingImpl;
import com.dorrator.app.databinding.ViewListItemPlaylistCheckboxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: the lookup tables are static and filled once, so one mapper object can
 * serve any number of calls. Adding a layout means touching four places in step: a new local-id
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the single-view getDataBinder,
 * and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 to 51 with no gaps and no zero, because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYFULLSCREEN = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPAUSESUBSCRIPTION = 4;

  private static final int LAYOUT_CAROUSELVIEW = 5;

  private static final int LAYOUT_EXOLIVESTREAMPLAYBACKCONTROLVIEW = 6;

  private static final int LAYOUT_EXOPLAYBACKCONTROLVIEW = 7;

  private static final int LAYOUT_FRAGMENTADDTOPLAYLIST = 8;

  private static final int LAYOUT_FRAGMENTBASICMEDIALIST = 9;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 10;

  private static final int LAYOUT_FRAGMENTCATEGORYDETAIL = 11;

  private static final int LAYOUT_FRAGMENTCREATEPLAYLIST = 12;

  private static final int LAYOUT_FRAGMENTFAVORITES = 13;

  private static final int LAYOUT_FRAGMENTFILTER = 14;

  private static final int LAYOUT_FRAGMENTFULLSCREEN = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTLIBRARY = 17;

  private static final int LAYOUT_FRAGMENTLOGIN = 18;

  private static final int LAYOUT_FRAGMENTLOGINLOCATION = 19;

  private static final int LAYOUT_FRAGMENTMEDIADETAIL = 20;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 21;

  private static final int LAYOUT_FRAGMENTOFFLINEMEDIA = 22;

  private static final int LAYOUT_FRAGMENTPLAYLISTDETAIL = 23;

  private static final int LAYOUT_FRAGMENTPLAYLISTS = 24;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 25;

  private static final int LAYOUT_FRAGMENTSEARCH = 26;

  private static final int LAYOUT_FRAGMENTSPLASH = 27;

  private static final int LAYOUT_FRAGMENTWEBVIEWCOMMON = 28;

  private static final int LAYOUT_LAYOUTPROGRESSRECYCLER = 29;

  private static final int LAYOUT_VIEWCARDDELETEOFFLINEMEDIA = 30;

  private static final int LAYOUT_VIEWFILTERCARD = 31;

  private static final int LAYOUT_VIEWFILTERGROUP = 32;

  private static final int LAYOUT_VIEWFILTERTITLE = 33;

  private static final int LAYOUT_VIEWHOMEFILTER = 34;

  private static final int LAYOUT_VIEWLIBRARYITEM = 35;

  private static final int LAYOUT_VIEWLISTCARDDETAIL = 36;

  private static final int LAYOUT_VIEWLISTCARDDETAILPLAYLIST = 37;

  private static final int LAYOUT_VIEWLISTCARDDETAILPRODUCT = 38;

  private static final int LAYOUT_VIEWLISTCARDLOADINGITEM = 39;

  private static final int LAYOUT_VIEWLISTCARDMEDIA = 40;

  private static final int LAYOUT_VIEWLISTCARDMEDIAHEADERRELATEDCONTENT = 41;

  private static final int LAYOUT_VIEWLISTCARDMEDIARELATEDITEM = 42;

  private static final int LAYOUT_VIEWLISTCARDMEDIARELATEDITEMV2 = 43;

  private static final int LAYOUT_VIEWLISTCARDPLAYLIST = 44;

  private static final int LAYOUT_VIEWLISTCARDPRODUCT = 45;

  private static final int LAYOUT_VIEWLISTCARDVERTICALMEDIA = 46;

  private static final int LAYOUT_VIEWLISTCARDVERTICALPLAYLIST = 47;

  private static final int LAYOUT_VIEWLISTCARDVERTICALPRODUCT = 48;

  private static final int LAYOUT_VIEWLISTITEMCATEGORY = 49;

  private static final int LAYOUT_VIEWLISTITEMPLAYLISTADDNEW = 50;

  /**
   * The highest local id, 51, equals the entry count used to size both lookup tables. A new layout
   * would take 52 and should raise those sizes to match.
   */
  private static final int LAYOUT_VIEWLISTITEMPLAYLISTCHECKBOX = 51;

  /**
   * Keyed by R.layout resource ids, which are large and scattered ints, with the small local ids
   * as values. SparseIntArray avoids boxing here, and its initial capacity of 51 fits every entry
   * below without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each layout resource appears once, and the order of the puts does not matter because
    // SparseIntArray keeps its keys sorted. The static block runs once, when the class is
    // initialized, before any method can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen, LAYOUT_ACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pause_subscription, LAYOUT_ACTIVITYPAUSESUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_view, LAYOUT_CAROUSELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_live_stream_playback_control_view, LAYOUT_EXOLIVESTREAMPLAYBACKCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_playback_control_view, LAYOUT_EXOPLAYBACKCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_to_playlist, LAYOUT_FRAGMENTADDTOPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_media_list, LAYOUT_FRAGMENTBASICMEDIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_detail, LAYOUT_FRAGMENTCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_playlist, LAYOUT_FRAGMENTCREATEPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fullscreen, LAYOUT_FRAGMENTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_location, LAYOUT_FRAGMENTLOGINLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_detail, LAYOUT_FRAGMENTMEDIADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myprofile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_media, LAYOUT_FRAGMENTOFFLINEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlist_detail, LAYOUT_FRAGMENTPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playlists, LAYOUT_FRAGMENTPLAYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view_common, LAYOUT_FRAGMENTWEBVIEWCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_recycler, LAYOUT_LAYOUTPROGRESSRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_delete_offline_media, LAYOUT_VIEWCARDDELETEOFFLINEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_card, LAYOUT_VIEWFILTERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_group, LAYOUT_VIEWFILTERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_title, LAYOUT_VIEWFILTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_filter, LAYOUT_VIEWHOMEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_library_item, LAYOUT_VIEWLIBRARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_detail, LAYOUT_VIEWLISTCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_detail_playlist, LAYOUT_VIEWLISTCARDDETAILPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_detail_product, LAYOUT_VIEWLISTCARDDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_loading_item, LAYOUT_VIEWLISTCARDLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_media, LAYOUT_VIEWLISTCARDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_media_header_related_content, LAYOUT_VIEWLISTCARDMEDIAHEADERRELATEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_media_related_item, LAYOUT_VIEWLISTCARDMEDIARELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_media_related_item_v2, LAYOUT_VIEWLISTCARDMEDIARELATEDITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_playlist, LAYOUT_VIEWLISTCARDPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_product, LAYOUT_VIEWLISTCARDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_vertical_media, LAYOUT_VIEWLISTCARDVERTICALMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_vertical_playlist, LAYOUT_VIEWLISTCARDVERTICALPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_card_vertical_product, LAYOUT_VIEWLISTCARDVERTICALPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_category, LAYOUT_VIEWLISTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_playlist_add_new, LAYOUT_VIEWLISTITEMPLAYLISTADDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_item_playlist_checkbox, LAYOUT_VIEWLISTITEMPLAYLISTCHECKBOX);
  }

  /**
   * Called with the root view of one inflated layout. Returns a new binding for layouts this
   * module owns, throws when the root tag is missing or does not match, and returns null for any
   * other layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that was never put into the table this yields 0, not an exception. For
    // example, a layout that belongs to one of the dependency modules gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Non-positive results skip all checks and fall through to return null. Returning null rather
    // than throwing lets the caller go on to try another mapper for that layout.
    if(localizedLayoutId > 0) {
      // The root view's tag must hold the layout's tag string. The cases below compare against it
      // before choosing a binding class.
      final Object tag = view.getTag();
      // A tagged layout whose root lost its tag cannot be matched to a binding, so this fails at
      // once instead of returning null. A null return would look like "unknown layout" to the
      // caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape. An exact string compare of the tag against
      // "layout/<resource name>_0" either constructs that layout's binding or throws an
      // IllegalArgumentException that quotes the received tag. Trace: R.layout.fragment_home maps
      // to 16, case LAYOUT_FRAGMENTHOME is taken, and the tag "layout/fragment_home_0" yields a
      // new FragmentHomeBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFULLSCREEN: {
          // The literal comes first so that equals works for any Object tag. A tag that is not a
          // String, or a String with different text or case, is never equal, so it goes to the
          // throw.
          if ("layout/activity_fullscreen_0".equals(tag)) {
            return new ActivityFullscreenBindingImpl(component, view);
          }
          // Reached when the root carries some other non-null tag. The message names the expected
          // layout and prints the tag it actually received, to help trace a mismatched view.
          throw new IllegalArgumentException("The tag for activity_fullscreen is invalid. Received: " + tag);
        }
        // activity_login and fragment_login are separate layouts, with local ids 2 and 18 and
        // distinct tag strings. A root tagged for one of them fails the check for the other.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAUSESUBSCRIPTION: {
          if ("layout/activity_pause_subscription_0".equals(tag)) {
            return new ActivityPauseSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pause_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELVIEW: {
          if ("layout/carousel_view_0".equals(tag)) {
            return new CarouselViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_view is invalid. Received: " + tag);
        }
        // The live-stream control layout and the plain exo_playback_control_view below are
        // separate entries with separate binding classes. Their tags differ only by the
        // live_stream part of the name.
        case  LAYOUT_EXOLIVESTREAMPLAYBACKCONTROLVIEW: {
          if ("layout/exo_live_stream_playback_control_view_0".equals(tag)) {
            return new ExoLiveStreamPlaybackControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exo_live_stream_playback_control_view is invalid. Received: " + tag);
        }
        case  LAYOUT_EXOPLAYBACKCONTROLVIEW: {
          if ("layout/exo_playback_control_view_0".equals(tag)) {
            return new ExoPlaybackControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exo_playback_control_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTOPLAYLIST: {
          if ("layout/fragment_add_to_playlist_0".equals(tag)) {
            return new FragmentAddToPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_to_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASICMEDIALIST: {
          if ("layout/fragment_basic_media_list_0".equals(tag)) {
            return new FragmentBasicMediaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basic_media_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYDETAIL: {
          if ("layout/fragment_category_detail_0".equals(tag)) {
            return new FragmentCategoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPLAYLIST: {
          if ("layout/fragment_create_playlist_0".equals(tag)) {
            return new FragmentCreatePlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if ("layout/fragment_filter_0".equals(tag)) {
            return new FragmentFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        // fragment_fullscreen (15) is distinct from activity_fullscreen (1). Each builds its own
        // binding class from its own tag.
        case  LAYOUT_FRAGMENTFULLSCREEN: {
          if ("layout/fragment_fullscreen_0".equals(tag)) {
            return new FragmentFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINLOCATION: {
          if ("layout/fragment_login_location_0".equals(tag)) {
            return new FragmentLoginLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIADETAIL: {
          if ("layout/fragment_media_detail_0".equals(tag)) {
            return new FragmentMediaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_myprofile_0".equals(tag)) {
            return new FragmentMyprofileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFLINEMEDIA: {
          if ("layout/fragment_offline_media_0".equals(tag)) {
            return new FragmentOfflineMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTDETAIL: {
          if ("layout/fragment_playlist_detail_0".equals(tag)) {
            return new FragmentPlaylistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLISTS: {
          if ("layout/fragment_playlists_0".equals(tag)) {
            return new FragmentPlaylistsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playlists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWCOMMON: {
          if ("layout/fragment_web_view_common_0".equals(tag)) {
            return new FragmentWebViewCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_common is invalid. Received: " + tag);
        }
        // The layout_progress_recycler resource keeps its full name in the tag, so the expected
        // string repeats the word layout: "layout/layout_progress_recycler_0".
        case  LAYOUT_LAYOUTPROGRESSRECYCLER: {
          if ("layout/layout_progress_recycler_0".equals(tag)) {
            return new LayoutProgressRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_progress_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCARDDELETEOFFLINEMEDIA: {
          if ("layout/view_card_delete_offline_media_0".equals(tag)) {
            return new ViewCardDeleteOfflineMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_card_delete_offline_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERCARD: {
          if ("layout/view_filter_card_0".equals(tag)) {
            return new ViewFilterCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERGROUP: {
          if ("layout/view_filter_group_0".equals(tag)) {
            return new ViewFilterGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERTITLE: {
          if ("layout/view_filter_title_0".equals(tag)) {
            return new ViewFilterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEFILTER: {
          if ("layout/view_home_filter_0".equals(tag)) {
            return new ViewHomeFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIBRARYITEM: {
          if ("layout/view_library_item_0".equals(tag)) {
            return new ViewLibraryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_library_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDDETAIL: {
          if ("layout/view_list_card_detail_0".equals(tag)) {
            return new ViewListCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDDETAILPLAYLIST: {
          if ("layout/view_list_card_detail_playlist_0".equals(tag)) {
            return new ViewListCardDetailPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_detail_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDDETAILPRODUCT: {
          if ("layout/view_list_card_detail_product_0".equals(tag)) {
            return new ViewListCardDetailProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_detail_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDLOADINGITEM: {
          if ("layout/view_list_card_loading_item_0".equals(tag)) {
            return new ViewListCardLoadingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_loading_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDMEDIA: {
          if ("layout/view_list_card_media_0".equals(tag)) {
            return new ViewListCardMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDMEDIAHEADERRELATEDCONTENT: {
          if ("layout/view_list_card_media_header_related_content_0".equals(tag)) {
            return new ViewListCardMediaHeaderRelatedContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_media_header_related_content is invalid. Received: " + tag);
        }
        // The related-item layout and its _v2 variant below are separate resources. The v2 tag
        // carries "_v2" before the "_0" suffix, so an exact compare keeps the two apart.
        case  LAYOUT_VIEWLISTCARDMEDIARELATEDITEM: {
          if ("layout/view_list_card_media_related_item_0".equals(tag)) {
            return new ViewListCardMediaRelatedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_media_related_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDMEDIARELATEDITEMV2: {
          if ("layout/view_list_card_media_related_item_v2_0".equals(tag)) {
            return new ViewListCardMediaRelatedItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_media_related_item_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDPLAYLIST: {
          if ("layout/view_list_card_playlist_0".equals(tag)) {
            return new ViewListCardPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDPRODUCT: {
          if ("layout/view_list_card_product_0".equals(tag)) {
            return new ViewListCardProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDVERTICALMEDIA: {
          if ("layout/view_list_card_vertical_media_0".equals(tag)) {
            return new ViewListCardVerticalMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_vertical_media is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDVERTICALPLAYLIST: {
          if ("layout/view_list_card_vertical_playlist_0".equals(tag)) {
            return new ViewListCardVerticalPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_vertical_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTCARDVERTICALPRODUCT: {
          if ("layout/view_list_card_vertical_product_0".equals(tag)) {
            return new ViewListCardVerticalProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_card_vertical_product is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEMCATEGORY: {
          if ("layout/view_list_item_category_0".equals(tag)) {
            return new ViewListItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTITEMPLAYLISTADDNEW: {
          if ("layout/view_list_item_playlist_add_new_0".equals(tag)) {
            return new ViewListItemPlaylistAddNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_playlist_add_new is invalid. Received: " + tag);
        }
        // Last case, local id 51. Any positive local id must have a case; an id with no case would
        // leave the switch and return null even though its layout is registered.
        case  LAYOUT_VIEWLISTITEMPLAYLISTCHECKBOX: {
          if ("layout/view_list_item_playlist_checkbox_0".equals(tag)) {
            return new ViewListItemPlaylistCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_item_playlist_checkbox is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Every registered id
    // either returns from its case or throws.
    return null;
  }

  /**
   * Multi-root variant that receives an array of views instead of one root. It reads the tag from
   * the first view only, and it has no binding case for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view method, so an unknown layout id also ends in null
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the remaining views in the array are never
      // read.
      final Object tag = views[0].getTag();
      // As in the single-view method, a registered layout with an untagged first view throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases are listed, so a registered layout whose first view has a tag falls through to
      // the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout resource id, the reverse of the check done in
   * getDataBinder. Returns 0 for a null tag and for any tag this module does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here initializes InnerLayoutIdLookup and fills its map. Before that, the
    // holder class and its 51 entries are not built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0 before unboxing, so an unknown tag such as
    // "layout/unknown_0" returns 0 instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric bindable-property id into its name using InnerBrLookup. Ids 0 to 33 have
   * names; any other id returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding the base-adapter mapper and the mappers of two other
   * modules in a fixed order. The capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrator.live.DataBinderMapperImpl());
    result.add(new com.dorrator.sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built the first time convertBrIdToString reads it, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized 34 for ids 0 through 33, one entry per property name below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Key 0 is reserved for "_all". Named properties start at 1.
      sKeys.put(0, "_all");
      // Names are listed in ASCII order with consecutive ids, so a name's id equals its position
      // in the list. For example, "isEditMode" (11) comes before "isEditable" (12) because
      // uppercase M sorts before lowercase a.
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
      // viewModel is last at 33, so the largest key equals the capacity minus one.
      sKeys.put(33, "viewModel");
    }
  }

  /**
   * Reverse table from tag strings to R.layout ids. It must stay in step with the switch in
   * getDataBinder: each key here is the exact string that the matching case compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with initial capacity 51. The default load factor of 0.75 means it may resize once
     * while all 51 entries are being put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Round trip example: "layout/activity_fullscreen_0" gives R.layout.activity_fullscreen.
      // INTERNAL_LAYOUT_ID_LOOKUP maps that id to 1, and case 1 accepts exactly this tag.
      sKeys.put("layout/activity_fullscreen_0", R.layout.activity_fullscreen);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_pause_subscription_0", R.layout.activity_pause_subscription);
      sKeys.put("layout/carousel_view_0", R.layout.carousel_view);
      sKeys.put("layout/exo_live_stream_playback_control_view_0", R.layout.exo_live_stream_playback_control_view);
      sKeys.put("layout/exo_playback_control_view_0", R.layout.exo_playback_control_view);
      sKeys.put("layout/fragment_add_to_playlist_0", R.layout.fragment_add_to_playlist);
      sKeys.put("layout/fragment_basic_media_list_0", R.layout.fragment_basic_media_list);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_category_detail_0", R.layout.fragment_category_detail);
      sKeys.put("layout/fragment_create_playlist_0", R.layout.fragment_create_playlist);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_fullscreen_0", R.layout.fragment_fullscreen);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_location_0", R.layout.fragment_login_location);
      sKeys.put("layout/fragment_media_detail_0", R.layout.fragment_media_detail);
      sKeys.put("layout/fragment_myprofile_0", R.layout.fragment_myprofile);
      sKeys.put("layout/fragment_offline_media_0", R.layout.fragment_offline_media);
      sKeys.put("layout/fragment_playlist_detail_0", R.layout.fragment_playlist_detail);
      sKeys.put("layout/fragment_playlists_0", R.layout.fragment_playlists);
      sKeys.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_web_view_common_0", R.layout.fragment_web_view_common);
      sKeys.put("layout/layout_progress_recycler_0", R.layout.layout_progress_recycler);
      sKeys.put("layout/view_card_delete_offline_media_0", R.layout.view_card_delete_offline_media);
      sKeys.put("layout/view_filter_card_0", R.layout.view_filter_card);
      sKeys.put("layout/view_filter_group_0", R.layout.view_filter_group);
      sKeys.put("layout/view_filter_title_0", R.layout.view_filter_title);
      sKeys.put("layout/view_home_filter_0", R.layout.view_home_filter);
      sKeys.put("layout/view_library_item_0", R.layout.view_library_item);
      sKeys.put("layout/view_list_card_detail_0", R.layout.view_list_card_detail);
      sKeys.put("layout/view_list_card_detail_playlist_0", R.layout.view_list_card_detail_playlist);
      sKeys.put("layout/view_list_card_detail_product_0", R.layout.view_list_card_detail_product);
      sKeys.put("layout/view_list_card_loading_item_0", R.layout.view_list_card_loading_item);
      sKeys.put("layout/view_list_card_media_0", R.layout.view_list_card_media);
      sKeys.put("layout/view_list_card_media_header_related_content_0", R.layout.view_list_card_media_header_related_content);
      sKeys.put("layout/view_list_card_media_related_item_0", R.layout.view_list_card_media_related_item);
      sKeys.put("layout/view_list_card_media_related_item_v2_0", R.layout.view_list_card_media_related_item_v2);
      sKeys.put("layout/view_list_card_playlist_0", R.layout.view_list_card_playlist);
      sKeys.put("layout/view_list_card_product_0", R.layout.view_list_card_product);
      sKeys.put("layout/view_list_card_vertical_media_0", R.layout.view_list_card_vertical_media);
      sKeys.put("layout/view_list_card_vertical_playlist_0", R.layout.view_list_card_vertical_playlist);
      sKeys.put("layout/view_list_card_vertical_product_0", R.layout.view_list_card_vertical_product);
      sKeys.put("layout/view_list_item_category_0", R.layout.view_list_item_category);
      sKeys.put("layout/view_list_item_playlist_add_new_0", R.layout.view_list_item_playlist_add_new);
      // Last of the 51 tags, matching the final switch case, LAYOUT_VIEWLISTITEMPLAYLISTCHECKBOX.
      sKeys.put("layout/view_list_item_playlist_checkbox_0", R.layout.view_list_item_playlist_checkbox);
    }
  }
}
