/*
 * Runs substring searches over three SQLite tables (media, products and playlists) through Room
 * and turns each matching row into an entity object. Each search joins an entity table with a
 * companion full-text table and binds the caller's text into two LIKE clauses, one for title and
 * one for description. It then hands the query to Room's coroutine runner, which returns the list
 * asynchronously. Inside the runner, a cursor is read row by row. Plain columns are copied
 * directly, INTEGER flags become booleans, and JSON-like string columns go through the shared type
 * converters. The cursor and the pooled statement are always released in a finally block.
 */
package com.dorrator.sdk.search;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorrator.sdk.base.database.BaseTypeConverter;
import com.dorrator.sdk.base.entity.FavoriteInfo;
import com.dorrator.sdk.base.entity.Image;
import com.dorrator.sdk.download.Download;
import com.dorrator.sdk.download.DownloadTypeConverter;
import com.dorrator.sdk.download.StreamResolution;
import com.dorrator.sdk.media.entity.AssociatedMedia;
import com.dorrator.sdk.media.entity.AssociatedProduct;
import com.dorrator.sdk.media.entity.LiveStreamData;
import com.dorrator.sdk.media.entity.Media;
import com.dorrator.sdk.media.entity.MediaInstance;
import com.dorrator.sdk.media.entity.MediaStreamInfo;
import com.dorrator.sdk.media.entity.MediaTypeConverter;
import com.dorrator.sdk.media.entity.MediaViewingInfo;
import com.dorrator.sdk.playlist.Playlist;
import com.dorrator.sdk.playlist.PlaylistItems;
import com.dorrator.sdk.playlist.PlaylistTypeConverter;
import com.dorrator.sdk.product.entity.BannerImage;
import com.dorrator.sdk.product.entity.Product;
import com.dorrator.sdk.product.entity.ProductTypeConverter;
import com.dorrator.sdk.ratings.entity.Rating;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements SearchDao over a single RoomDatabase. The five converter fields are created once per
 * DAO instance and shared by all three searches, so any state a converter keeps would be seen by
 * every query made through this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl implements SearchDao {
  // Database every query runs against. It is passed to CoroutinesRoom.execute, which schedules the
  // work, and to DBUtil.query, which opens the cursor.
  private final RoomDatabase db;

  // Rebuilds the media cover-art Image from its stored string form.
  private final BaseTypeConverter baseTypeConverter = new BaseTypeConverter();

  // Decodes media's structured columns: viewing info, instances, rating, stream info, associated
  // media and products, and live stream data.
  private final MediaTypeConverter mediaTypeConverter = new MediaTypeConverter();

  // Used by both the media and playlist searches: it decodes a media row's download column and a
  // playlist row's resolution column.
  private final DownloadTypeConverter downloadTypeConverter = new DownloadTypeConverter();

  // Decodes product-only columns (favorite info, banner images). It also decodes the media-list
  // string for both media.relatedMedia and product.media.
  private final ProductTypeConverter productTypeConverter = new ProductTypeConverter();

  // Decodes a playlist's mediaIds list and its items structure.
  private final PlaylistTypeConverter playlistTypeConverter = new PlaylistTypeConverter();

  // The database is only stored here, and no query runs until a search method is called.
  public SearchDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // Finds media whose full-text row contains searchText in its title or description. This is a
  // suspend function seen from Java, so it returns Object and delivers the List<Media> through the
  // continuation. No match yields an empty list, not null.
  @Override
  public Object findMediaMatchingSearch(final String searchText,
      Continuation<? super List<Media>> continuation) {
    // The pattern '%' || ? || '%' wraps the text in wildcards, so "cat" matches "Concatenate".
    // SQLite's LIKE ignores ASCII case by default. A % or _ typed by the user also acts as a
    // wildcard because the text is bound as-is. Matching is done on the fts table's columns, while
    // the media row supplies the entity data.
    final String _sql = "\n"
            + "        SELECT * FROM media JOIN mediafts ON media.resourceId == mediafts.resourceId \n"
            + "            WHERE mediafts.title LIKE '%' || ? || '%'\n"
            + "            OR mediaFts.description LIKE '%' || ? || '%'\n"
            + "            ";
    // Takes a statement from Room's shared pool, sized for exactly two bind arguments. It must be
    // returned with release() once the cursor is finished, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same searchText fills both placeholders, so title and description are tested against
    // identical text. Bind indexes start at 1, not 0.
    int _argIndex = 1;
    // A null searchText binds SQL NULL. In SQLite '%' || NULL || '%' is NULL, and LIKE NULL is
    // never true, so a null search returns an empty list rather than every row.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // The second argument, false, means the query is not wrapped in a transaction. The Callable
    // runs on Room's background executor, and its return value resumes the caller's coroutine.
    return CoroutinesRoom.execute(db, false, new Callable<List<Media>>() {
      @Override
      public List<Media> call() throws Exception {
        // The final false means the cursor is not copied into memory first, so rows are read
        // straight from the live cursor inside the try block.
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // Every column index is resolved once, before the loop, and then reused for each row.
          // getColumnIndexOrThrow throws if a name is absent from the result set, so a schema
          // mismatch fails before any entity is built.
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfRecentlyViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyViewed");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfCoverArt = CursorUtil.getColumnIndexOrThrow(_cursor, "coverArt");
          final int _cursorIndexOfViewingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingInfo");
          final int _cursorIndexOfInstances = CursorUtil.getColumnIndexOrThrow(_cursor, "instances");
          final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfStreamInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "streamInfo");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
          final int _cursorIndexOfRelatedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedMedia");
          final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
          final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
          final int _cursorIndexOfRegistrationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationCount");
          final int _cursorIndexOfSvodCount = CursorUtil.getColumnIndexOrThrow(_cursor, "svodCount");
          final int _cursorIndexOfParticipatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participatingCount");
          final int _cursorIndexOfAssociatedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedMedia");
          final int _cursorIndexOfAssociatedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedProducts");
          final int _cursorIndexOfLiveStreamData = CursorUtil.getColumnIndexOrThrow(_cursor, "liveStreamData");
          // Because SELECT * spans both joined tables, resourceId, title and description each
          // appear twice in the result. These second lookups use the same names as the first, so
          // which physical column each one resolves to is decided by the cursor's name lookup.
          final int _cursorIndexOfResourceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Presizing with getCount() avoids regrowth while filling. A cursor with no rows gives
          // an empty list with capacity zero.
          final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
          // Each pass builds one Media from the current row. The row order is whatever SQLite
          // produces, since the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final Media media;
            final long _tmpResourceId;
            _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpItemType;
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            // Nullable flags are stored as INTEGER. SQL NULL stays null, 0 becomes false, and any
            // other value is true, so a stored 2 reads as true.
            final Boolean _tmpFavorite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpRecentlyViewed;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRecentlyViewed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRecentlyViewed);
            }
            _tmpRecentlyViewed = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            final String _tmpDownloadUrl;
            _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            final String _tmpExtension;
            _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            // Nullable numeric columns are checked with isNull before reading, because the wrapper
            // types must preserve the absent state instead of collapsing it to 0.
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            }
            final Long _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            }
            // Structured fields are stored as strings. The raw text is read first and then passed
            // to the matching converter, so the converter alone decides how a null or malformed
            // value is handled.
            final Image _tmpCoverArt;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCoverArt);
            _tmpCoverArt = baseTypeConverter.fromStringToImage(_tmp_2);
            final MediaViewingInfo _tmpViewingInfo;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfViewingInfo);
            _tmpViewingInfo = mediaTypeConverter.fromStringToMediaViewingInfo(_tmp_3);
            final List<MediaInstance> _tmpInstances;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfInstances);
            _tmpInstances = mediaTypeConverter.fromStringToMediaInstanceList(_tmp_4);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final Rating _tmpRating;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfRating);
            _tmpRating = mediaTypeConverter.fromStringToRating(_tmp_5);
            final MediaStreamInfo _tmpStreamInfo;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfStreamInfo);
            _tmpStreamInfo = mediaTypeConverter.fromStringToMediaStreamInfo(_tmp_6);
            final Boolean _tmpIsOffline;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsOffline)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsOffline);
            }
            _tmpIsOffline = _tmp_7 == null ? null : _tmp_7 != 0;
            final Download _tmpDownload;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfDownload);
            _tmpDownload = downloadTypeConverter.fromStringToDownload(_tmp_8);
            // relatedMedia is decoded with the product converter's media-list method, the same one
            // the product search uses for its media column.
            final List<Media> _tmpRelatedMedia;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfRelatedMedia);
            _tmpRelatedMedia = productTypeConverter.fromStringToMediaList(_tmp_9);
            // live is a primitive boolean with no isNull check, so the raw integer is compared to
            // 0 directly: 0 is false and anything else is true.
            final boolean _tmpLive;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfLive);
            _tmpLive = _tmp_10 != 0;
            // The registration and count columns are Long wrappers. NULL remains null, and a
            // stored 0 stays a real 0.
            final Long _tmpRegistrationId;
            if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
              _tmpRegistrationId = null;
            } else {
              _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
            }
            final Long _tmpRegistrationCount;
            if (_cursor.isNull(_cursorIndexOfRegistrationCount)) {
              _tmpRegistrationCount = null;
            } else {
              _tmpRegistrationCount = _cursor.getLong(_cursorIndexOfRegistrationCount);
            }
            final Long _tmpSvodCount;
            if (_cursor.isNull(_cursorIndexOfSvodCount)) {
              _tmpSvodCount = null;
            } else {
              _tmpSvodCount = _cursor.getLong(_cursorIndexOfSvodCount);
            }
            final Long _tmpParticipatingCount;
            if (_cursor.isNull(_cursorIndexOfParticipatingCount)) {
              _tmpParticipatingCount = null;
            } else {
              _tmpParticipatingCount = _cursor.getLong(_cursorIndexOfParticipatingCount);
            }
            // The associated media, associated products and live stream columns are all decoded by
            // the media converter from their stored strings.
            final List<AssociatedMedia> _tmpAssociatedMedia;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfAssociatedMedia);
            _tmpAssociatedMedia = mediaTypeConverter.fromStringToAssociatedMediaList(_tmp_11);
            final List<AssociatedProduct> _tmpAssociatedProducts;
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfAssociatedProducts);
            _tmpAssociatedProducts = mediaTypeConverter.fromStringToAssociatedProductList(_tmp_12);
            final LiveStreamData _tmpLiveStreamData;
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfLiveStreamData);
            _tmpLiveStreamData = mediaTypeConverter.fromStringToLiveStreamData(_tmp_13);
            final long _tmpResourceId_1;
            _tmpResourceId_1 = _cursor.getLong(_cursorIndexOfResourceId_1);
            final String _tmpTitle_1;
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
            final String _tmpDescription_1;
            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
            // The arguments are positional and must follow the Media constructor's parameter order
            // exactly. Adding or moving a column means updating both the index lookups above and
            // this call. The three _1 values are not passed here.
            media = new Media(_tmpResourceId,_tmpType,_tmpItemType,_tmpTitle,_tmpFavorite,_tmpRecentlyViewed,_tmpDescription,_tmpShareUrl,_tmpDownloadUrl,_tmpExtension,_tmpDuration,_tmpCreatedAt,_tmpStartDate,_tmpEndDate,_tmpCoverArt,_tmpViewingInfo,_tmpInstances,_tmpResourceUrl,_tmpRating,_tmpStreamInfo,_tmpIsOffline,_tmpDownload,_tmpRelatedMedia,_tmpLive,_tmpRegistrationId,_tmpRegistrationCount,_tmpSvodCount,_tmpParticipatingCount,_tmpAssociatedMedia,_tmpAssociatedProducts,_tmpLiveStreamData);
            _result.add(media);
          }
          // Returned to CoroutinesRoom, which resumes the suspended caller with this list.
          return _result;
        } finally {
          // This runs on success and on any exception. The cursor is closed before the statement
          // goes back to the pool, so a reused statement never has a reader still attached.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same search flow as the media search, applied to products: the product table joined with
  // productfts on productId, matching title or description. A null searchText likewise yields an
  // empty list.
  @Override
  public Object findProductsMatchingSearch(final String searchText,
      Continuation<? super List<Product>> continuation) {
    // SQLite compares table and column names without regard to case, so productfts and productFts
    // name the same table.
    final String _sql = "\n"
            + "        SELECT * FROM product JOIN productfts ON product.productId == productFts.productId \n"
            + "            WHERE productFts.title LIKE '%' || ? || '%' \n"
            + "            OR productFts.description LIKE '%' || ? || '%'\n"
            + "            ";
    // Two bind slots again, both filled with the same searchText below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // Runs outside a transaction on Room's executor, with the result delivered through the
    // continuation.
    return CoroutinesRoom.execute(db, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // Column positions are resolved once per query. A missing column throws here, before any
          // Product is created.
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          // disableStreaming, disableDownloads, autoPlayNext, downloadAsBundle, favorite and
          // hasAccess are nullable flags. Each keeps NULL as null, maps 0 to false and any other
          // value to true.
          final int _cursorIndexOfDisableStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "disableStreaming");
          final int _cursorIndexOfDisableDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDownloads");
          final int _cursorIndexOfAutoPlayNext = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayNext");
          final int _cursorIndexOfAutoPlayDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayDelay");
          final int _cursorIndexOfDownloadAsBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadAsBundle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavoriteInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteInfo");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCount");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDuration");
          final int _cursorIndexOfDatePurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "datePurchased");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfHasAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccess");
          final int _cursorIndexOfSrcSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSystem");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          // productId, title and description appear in both joined tables, so these lookups repeat
          // names already resolved above.
          final int _cursorIndexOfProductId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Presized to the row count. A search with no hits returns an empty list.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product product;
            // accountId is a nullable Integer, so NULL is kept as null instead of becoming 0.
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final Boolean _tmpDisableStreaming;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDisableStreaming)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDisableStreaming);
            }
            _tmpDisableStreaming = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpDisableDownloads;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDisableDownloads)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDisableDownloads);
            }
            _tmpDisableDownloads = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpAutoPlayNext;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAutoPlayNext)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAutoPlayNext);
            }
            _tmpAutoPlayNext = _tmp_2 == null ? null : _tmp_2 != 0;
            final Integer _tmpAutoPlayDelay;
            if (_cursor.isNull(_cursorIndexOfAutoPlayDelay)) {
              _tmpAutoPlayDelay = null;
            } else {
              _tmpAutoPlayDelay = _cursor.getInt(_cursorIndexOfAutoPlayDelay);
            }
            final Boolean _tmpDownloadAsBundle;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDownloadAsBundle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDownloadAsBundle);
            }
            _tmpDownloadAsBundle = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final Boolean _tmpFavorite;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp_4 == null ? null : _tmp_4 != 0;
            // favoriteInfo is a serialized string turned into a FavoriteInfo by the product
            // converter.
            final FavoriteInfo _tmpFavoriteInfo;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteInfo);
            _tmpFavoriteInfo = productTypeConverter.fromStringToFavoriteInfo(_tmp_5);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLongDescription;
            _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // mediaCount is a primitive int and is read with no isNull check, unlike the nullable
            // mediaDuration just below it.
            final int _tmpMediaCount;
            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            final Integer _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getInt(_cursorIndexOfMediaDuration);
            }
            // datePurchased is kept as raw text. createdAt, startDate and endDate are read as
            // nullable longs.
            final String _tmpDatePurchased;
            _tmpDatePurchased = _cursor.getString(_cursorIndexOfDatePurchased);
            final Long _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
            }
            final Long _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
            }
            final Boolean _tmpHasAccess;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasAccess)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasAccess);
            }
            _tmpHasAccess = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpSrcSystem;
            _tmpSrcSystem = _cursor.getString(_cursorIndexOfSrcSystem);
            // The images column decodes to one BannerImage object, not a list.
            final BannerImage _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = productTypeConverter.fromStringToBannerImage(_tmp_7);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            // The product's media list uses the same string-to-list converter as
            // Media.relatedMedia.
            final List<Media> _tmpMedia;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = productTypeConverter.fromStringToMediaList(_tmp_8);
            // For products, isOffline is a primitive boolean: the integer is compared to 0 with no
            // null branch. Media's isOffline, by contrast, is a nullable Boolean.
            final boolean _tmpIsOffline;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_9 != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final long _tmpProductId_1;
            _tmpProductId_1 = _cursor.getLong(_cursorIndexOfProductId_1);
            final String _tmpTitle_1;
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
            final String _tmpDescription_1;
            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
            // The Product constructor takes its 29 values by position, so their order must match
            // its parameter list. The _1 values read from the repeated columns are not among them.
            product = new Product(_tmpAccountId,_tmpCompany,_tmpProductId,_tmpDisableStreaming,_tmpDisableDownloads,_tmpAutoPlayNext,_tmpAutoPlayDelay,_tmpDownloadAsBundle,_tmpTitle,_tmpKey,_tmpFavorite,_tmpFavoriteInfo,_tmpDescription,_tmpLongDescription,_tmpStatus,_tmpShareUrl,_tmpCreatedAt,_tmpMediaCount,_tmpMediaDuration,_tmpDatePurchased,_tmpStartDate,_tmpEndDate,_tmpHasAccess,_tmpSrcSystem,_tmpImages,_tmpResourceUrl,_tmpMedia,_tmpIsOffline,_tmpSlug);
            _result.add(product);
          }
          return _result;
        } finally {
          // The cursor is closed first and then the pooled statement is released. Both happen
          // whether mapping succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same search flow for playlists: playlist joined with playlistFts on id, matching title or
  // description. The result is delivered through the continuation, and a null searchText yields an
  // empty list.
  @Override
  public Object findPlaylistsMatchingSearch(final String searchText,
      Continuation<? super List<Playlist>> continuation) {
    // Substring match on either the fts title or description. Because the condition is OR, a
    // playlist matching both fields still appears only once per joined row.
    final String _sql = "\n"
            + "        SELECT * FROM playlist JOIN playlistFts ON playlist.id == playlistFts.id \n"
            + "            WHERE playlistFts.title LIKE '%' || ? || '%' \n"
            + "            OR playlistFts.description LIKE '%' || ? || '%'\n"
            + "            ";
    // Pooled statement with two bind slots. It is released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // Not run inside a transaction. The callable's list becomes the suspend call's result.
    return CoroutinesRoom.execute(db, false, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false);
        try {
          // id, title and description exist in both joined tables. The later _1 lookups ask for
          // the same names again.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
          final int _cursorIndexOfMediaIds = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaIds");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfIsOfflineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineMode");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // The list is presized to the cursor's row count, and an empty result is an empty list.
          final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Playlist playlist;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            // archivedAt is kept as a plain string and is not parsed into a number or date here.
            final String _tmpArchivedAt;
            _tmpArchivedAt = _cursor.getString(_cursorIndexOfArchivedAt);
            // mediaIds is stored as one string and decoded into a List<Long> by the playlist
            // converter.
            final List<Long> _tmpMediaIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMediaIds);
            _tmpMediaIds = playlistTypeConverter.fromStringToMediaIds(_tmp);
            final PlaylistItems _tmpItems;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfItems);
            _tmpItems = playlistTypeConverter.fromStringToPlaylistItems(_tmp_1);
            // isOfflineMode is a primitive boolean: 0 is false and any other integer is true, with
            // no null branch.
            final boolean _tmpIsOfflineMode;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOfflineMode);
            _tmpIsOfflineMode = _tmp_2 != 0;
            // resolution is stored as text and mapped to a StreamResolution by the download
            // converter's getResolution, not by the playlist converter.
            final StreamResolution _tmpResolution;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfResolution);
            _tmpResolution = downloadTypeConverter.getResolution(_tmp_3);
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpTitle_1;
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
            final String _tmpDescription_1;
            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
            // Playlist takes nine positional values from the playlist table's columns. The _1
            // values from the repeated columns are not passed.
            playlist = new Playlist(_tmpId,_tmpTitle,_tmpImageUrl,_tmpDescription,_tmpArchivedAt,_tmpMediaIds,_tmpItems,_tmpIsOfflineMode,_tmpResolution);
            _result.add(playlist);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement returns to Room's pool. Both always run,
          // even when a converter throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
