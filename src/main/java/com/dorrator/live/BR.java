/*
 * Maps 34 property names to distinct int ids from 0 to 33, so code can refer to a property by
 * constant instead of by its name string.
 */
package com.dorrator.live;

public class BR {
  /**
   * Takes 0, so every named property, numbered from 1, differs from it.
   */
  public static final int _all = 0;

  /**
   * Values rise by one in alphabetical order of the names, up to 33 at viewModel; as compile-time
   * constants they are copied into the classes that read them.
   */
  public static final int bottomViewVisibility = 1;

  public static final int category = 2;

  public static final int date = 3;

  public static final int day = 4;

  public static final int description = 5;

  public static final int filter = 6;

  public static final int hasStreams = 7;

  public static final int hidePlayer = 8;

  public static final int isDisplaySelectDate = 9;

  public static final int isDownload = 10;

  public static final int isEditMode = 11;

  public static final int isEditable = 12;

  public static final int isEmpty = 13;

  public static final int isLive = 14;

  public static final int isLoading = 15;

  public static final int isLoadingLiveStreams = 16;

  public static final int isLoadingPlayer = 17;

  public static final int isOffline = 18;

  public static final int isPlaying = 19;

  public static final int isSelected = 20;

  public static final int isUnavailable = 21;

  public static final int item = 22;

  public static final int liveStreamDetail = 23;

  public static final int media = 24;

  public static final int playlist = 25;

  public static final int product = 26;

  public static final int ratingsEnabled = 27;

  public static final int showButton = 28;

  public static final int showDelete = 29;

  public static final int text = 30;

  public static final int title = 31;

  public static final int userDetail = 32;

  public static final int viewModel = 33;
}
