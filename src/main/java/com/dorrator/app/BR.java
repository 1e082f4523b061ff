/*
 * Holds the integer ids that name bindable variables and properties, which bindings check in
 * setVariable to pick the variable to store and pass to notifyPropertyChanged to signal a change;
 * FragmentAddToPlaylistBindingImpl compares against 15 from this table.
 */
package com.dorrator.app;

public class BR {
    /**
     * Zero is reserved for _all, so the named ids run from 1 to 33 in alphabetical order.
     */
    public static final int _all = 0;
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
    /**
     * Bindings compare against the literal 15 rather than this field, so renumbering it means
     * changing those literals too.
     */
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
