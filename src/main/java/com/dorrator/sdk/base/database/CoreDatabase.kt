/*
 * A single Room database for the SDK's cached entities. It includes full-text-search tables
 * alongside media, products and playlists, and exposes one DAO per feature area. getInstance
 * builds a new database on every call and caches nothing. At schema version 1 with destructive
 * fallback, a version change with no migration drops and recreates all tables.
 */
package com.dorrator.sdk.base.database

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dorrator.sdk.category.db.CategoryDao
import com.dorrator.sdk.category.entity.Category
import com.dorrator.sdk.clientaccount.db.ClientAccountDao
import com.dorrator.sdk.clientaccount.entity.ClientAccount
import com.dorrator.sdk.download.DownloadTypeConverter
import com.dorrator.sdk.download.db.DownloadDao
import com.dorrator.sdk.event.db.EventDao
import com.dorrator.sdk.event.entity.Event
import com.dorrator.sdk.favorites.db.FavoriteDao
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.featureflags.db.FeatureFlagsDao
import com.dorrator.sdk.featureflags.entity.FeatureFlag
import com.dorrator.sdk.filters.db.FilterDao
import com.dorrator.sdk.filters.entity.FilterGroup
import com.dorrator.sdk.media.db.MediaDao
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaFts
import com.dorrator.sdk.media.entity.MediaTypeConverter
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.playlist.PlaylistFts
import com.dorrator.sdk.playlist.PlaylistTypeConverter
import com.dorrator.sdk.playlist.db.PlaylistDao
import com.dorrator.sdk.product.db.ProductDao
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.product.entity.ProductFts
import com.dorrator.sdk.product.entity.ProductTypeConverter
import com.dorrator.sdk.search.SearchDao
import com.dorrator.sdk.search.SearchDao_Impl
import com.dorrator.sdk.user.db.UserDao
import com.dorrator.sdk.user.entity.User

@Database(
    entities = [Media::class, MediaFts::class, Product::class, ProductFts::class, Playlist::class, PlaylistFts::class,
        Favorite::class, Category::class, FilterGroup::class, User::class, ClientAccount::class, Event::class, FeatureFlag::class],
    version = 1,
    exportSchema = false
)
/**
 * Converters listed here apply to every entity and DAO in this database.
 */
@TypeConverters(
    BaseTypeConverter::class, MediaTypeConverter::class, DownloadTypeConverter::class,
    ProductTypeConverter::class, PlaylistTypeConverter::class
)
abstract class CoreDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun clientAccountDao(): ClientAccountDao
    abstract fun mediaDao(): MediaDao
    abstract fun productDao(): ProductDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun categoryDao(): CategoryDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun filterDao(): FilterDao
    abstract fun downloadDao(): DownloadDao
    abstract fun eventDao(): EventDao
    abstract fun featureFlagDao(): FeatureFlagsDao

    /**
     * Creates a new search DAO over this database on each call.
     */
    fun searchDao(): SearchDao = SearchDao_Impl(this)

    companion object {
        fun getInstance(application: Application): CoreDatabase =
            Room.databaseBuilder(application, CoreDatabase::class.java, "core.db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
