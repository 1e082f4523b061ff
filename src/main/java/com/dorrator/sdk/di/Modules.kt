/*
 * Wires the SDK's services into Koin, with one module function per feature area. Each `single`
 * definition is created the first time it is requested and then reused. The network module
 * supplies the shared `CoreDatabase`, `OkHttpClient` and `Retrofit`, which the other modules pull
 * in through `get()`, so it must be loaded in the same container as any module that resolves a DAO
 * or an API. Each DAO comes from a method call on that one database, and each API interface is
 * generated from that one `Retrofit`. Repositories receive those DAOs and APIs as constructor
 * arguments matched by type.
 */
package com.dorrator.sdk.di

import android.accounts.AccountManager
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.BuildConfig
import com.dorrator.sdk.authentication.AuthenticationTokenInterceptor
import com.dorrator.sdk.authentication.api.AuthenticationApi
import com.dorrator.sdk.authentication.manager.UserAccountManager
import com.dorrator.sdk.authentication.repository.AuthenticationRepository
import com.dorrator.sdk.base.database.CoreDatabase
import com.dorrator.sdk.category.api.CategoryApi
import com.dorrator.sdk.category.repository.CategoryRepository
import com.dorrator.sdk.clientaccount.api.ClientAccountApi
import com.dorrator.sdk.clientaccount.repository.ClientAccountRepository
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.event.IVEventLogger
import com.dorrator.sdk.event.api.IVEventApi
import com.dorrator.sdk.event.repository.IVEventRepository
import com.dorrator.sdk.favorites.api.FavoriteApi
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.favorites.repository.FavoritesRepositoryImpl
import com.dorrator.sdk.featureflags.api.FeatureFlagsApi
import com.dorrator.sdk.featureflags.repository.FeatureFlagRepository
import com.dorrator.sdk.featureflags.repository.FeatureFlagRepositoryImpl
import com.dorrator.sdk.filters.api.FilterApi
import com.dorrator.sdk.filters.repository.FilterRepository
import com.dorrator.sdk.live.api.LiveApi
import com.dorrator.sdk.live.repository.LiveRepository
import com.dorrator.sdk.media.api.MediaApi
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.player.PlayerRepository
import com.dorrator.sdk.playlist.api.PlaylistApi
import com.dorrator.sdk.playlist.repository.PlaylistRepository
import com.dorrator.sdk.product.api.ProductApi
import com.dorrator.sdk.product.repository.ProductRepository
import com.dorrator.sdk.ratings.api.RatingsApi
import com.dorrator.sdk.ratings.repository.RatingRepository
import com.dorrator.sdk.ratings.repository.RatingRepositoryImpl
import com.dorrator.sdk.search.SearchApi
import com.dorrator.sdk.search.SearchRepository
import com.dorrator.sdk.user.api.UserApi
import com.dorrator.sdk.user.manager.UserManager
import com.dorrator.sdk.user.repository.UserRepository
import com.dorrator.sdk.user.repository.UserRepositoryImpl
import com.dorrator.sdk.utils.SharedPreferencesManager
import com.novoda.downloadmanager.StorageRoot
import com.readystatesoftware.chuck.ChuckInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Holds the shared infrastructure: the database, one HTTP client, one `Retrofit` instance and one
 * generated service per API interface. Every API registered here goes through the same client and
 * therefore the same interceptor chain.
 */
fun getNetworkModule() = module {
    // The application context is passed, so this long-lived singleton is not tied to any activity.
    single {
        CoreDatabase.getInstance(androidApplication())
    }

    single {
        val logger = HttpLoggingInterceptor()
        // Connect and write time out after 10 seconds and reads after 30. Interceptors run in the
        // order they are added: the token interceptor sees each request first, then Chuck, then
        // the logger, and each one receives the request as changed by those before it.
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(
                AuthenticationTokenInterceptor(
                    androidApplication(),
                    get(),
                    get(),
                    get()
                )
            )
            .addInterceptor(ChuckInterceptor(androidApplication()))
            .addInterceptor(logger)
            .build()
    }

    // The base URL is fixed at build time from `BuildConfig`, and Gson converts request and
    // response bodies. Here `get()` resolves the `OkHttpClient` above.
    single {
        Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    //Auth
    single {
        // Each API definition asks Koin for the shared `Retrofit` and lets Retrofit generate an
        // implementation of the interface. Because the scope is `single`, that implementation is
        // built once and reused.
        return@single get<Retrofit>().create(AuthenticationApi::class.java)
    }

    single {
        return@single get<Retrofit>().create(ClientAccountApi::class.java)
    }

    single {
        return@single get<Retrofit>().create(UserApi::class.java)
    }

    //User media
    single {
        return@single get<Retrofit>().create(MediaApi::class.java)
    }

    single {
        return@single get<Retrofit>().create(ProductApi::class.java)
    }

    single {
        return@single get<Retrofit>().create(FavoriteApi::class.java)
    }

    //Category
    single {
        return@single get<Retrofit>().create(CategoryApi::class.java)
    }

    //Playlist
    single {
        return@single get<Retrofit>().create(PlaylistApi::class.java)
    }

    //Filter
    single {
        return@single get<Retrofit>().create(FilterApi::class.java)
    }

    //Search
    single {
        return@single get<Retrofit>().create(SearchApi::class.java)
    }

    // Here the binding type is written out on `single`. The definitions above get the same type by
    // inference from `create`.
    single<FeatureFlagsApi> {
        val retrofit: Retrofit = get()
        return@single retrofit.create(FeatureFlagsApi::class.java)
    }

    single<RatingsApi> {
        val retrofit: Retrofit = get()
        return@single retrofit.create(RatingsApi::class.java)
    }
}

/**
 * Registers the user and client-account DAOs from the shared database, the authentication and
 * account repositories built on them, and the account, preferences and user managers.
 */
fun getAuthenticationModule() = module {
    single { this.get<CoreDatabase>().userDao() }
    single { this.get<CoreDatabase>().clientAccountDao() }

    //Auth Repository
    single {

        return@single AuthenticationRepository(
            this.get(),
        )
    }

    //Client Account Repository
    single {

        return@single ClientAccountRepository(
            this.get(),
            this.get(),
        )
    }

    // Bound as the `UserRepository` interface, so callers must request `UserRepository`, not
    // `UserRepositoryImpl`.
    single<UserRepository> {

        return@single UserRepositoryImpl(
            this.get(),
            this.get(),
        )
    }

    // Exposes the platform `AccountManager` for the application so that constructors taking one
    // can receive it by type.
    single { AccountManager.get(androidApplication()) }
    single { UserAccountManager(get(), get(), get()) }
    single { SharedPreferencesManager(get()) }
    single { UserManager(get(), get(), get()) }
}

/**
 * Registers DAOs for media, products, favorites, categories, playlists and filters, then the
 * repositories built on them. Each repository's `get()` arguments are matched by parameter type,
 * so every DAO or API it needs must be registered somewhere in the container.
 */
fun getCachedDataRepositoryModule() = module {
    single { this.get<CoreDatabase>().mediaDao() }
    single { this.get<CoreDatabase>().productDao() }
    single { this.get<CoreDatabase>().favoriteDao() }
    single { this.get<CoreDatabase>().categoryDao() }
    single { this.get<CoreDatabase>().playlistDao() }
    single { this.get<CoreDatabase>().filterDao() }

    //User Media Repository
    single {
        return@single MediaRepository(this.get())
    }

    single {
        return@single ProductRepository(
            this.get(),
            this.get()
        )
    }

    // Bound as the `FavoritesRepository` interface, with its four dependencies resolved by type.
    single<FavoritesRepository> {
        return@single FavoritesRepositoryImpl(
            this.get(),
            this.get(),
            this.get(),
            this.get()
        )
    }

    //Category Repository
    single {
        return@single CategoryRepository(this.get())
    }

    single {
        return@single PlaylistRepository(this.get())
    }

    single {
        return@single FilterRepository(this.get())
    }

}

/**
 * Declares a subset of the repositories in `getCachedDataRepositoryModule`, without that module's
 * DAO definitions or `FilterRepository`. The DAOs and APIs these constructors need must therefore
 * come from another loaded module.
 */
fun getDataRepositoryModule() = module {

    //User Media Repository
    single {
        return@single MediaRepository(this.get())
    }

    single {
        return@single ProductRepository(this.get(), this.get())
    }

    single<FavoritesRepository> {
        return@single FavoritesRepositoryImpl(this.get(), this.get(), this.get(), this.get())
    }

    //Category Repository
    single {
        return@single CategoryRepository(this.get())
    }

    single {
        return@single PlaylistRepository(this.get())
    }
}

/**
 * Sets up offline media: an ExoPlayer cache and download manager, a download DAO, and a separate
 * download manager from the Novoda library with its storage root.
 */
fun getDownloadModule() = module {

    // `StandaloneDatabaseProvider` keeps ExoPlayer's download and cache index in its own SQLite
    // database, separate from `CoreDatabase`.
    single<DatabaseProvider> {
        StandaloneDatabaseProvider(androidContext())
    }

    // A "downloads" folder under the app-specific external files directory. This is the only
    // `File` binding, so `get()` in `SimpleCache` and in `StorageRoot` both resolve to it.
    single {
        File(androidContext().getExternalFilesDir(null), "downloads")
    }

    // `NoOpCacheEvictor` never evicts, so cached media stays until it is removed explicitly.
    // `SimpleCache` allows only one instance per directory, which the `single` scope keeps.
    single {
        SimpleCache(get(), NoOpCacheEvictor(), get<DatabaseProvider>())
    }

    // ExoPlayer's `DownloadManager`, built on the database provider and the cache above. Downloads
    // run on a fixed pool of three threads.
    single {
        DownloadManager(
            androidApplication(),
            get(),
            get<SimpleCache>(),
            DataSource.Factory {
                // This factory runs each time a data source is needed, so the Authorization header
                // carries the value of `IVAuthenticator.currentUserToken` at that moment, not at
                // module creation. A token changed later applies to data sources created after the
                // change.
                DefaultHttpDataSourceFactory(Util.getUserAgent(androidApplication(), androidApplication().packageName)).createDataSource()
                    .apply { setRequestProperty("Authorization", "Bearer ${IVAuthenticator.currentUserToken}") }
            },
            Executors.newFixedThreadPool(3)
        )
    }

    // The download DAO comes from the shared `CoreDatabase`.
    single {
        get<CoreDatabase>().downloadDao()
    }

    // The storage root's path is the same downloads directory the ExoPlayer cache uses.
    single {
        StorageRoot(get<File>().path, 50, 10)
    }

    // The fully qualified name separates this Novoda `DownloadManager` from ExoPlayer's. Koin keys
    // the two singletons by their distinct types.
    single {
        com.novoda.downloadmanager.DownloadManager(androidContext(), "", 0)
    }

    // Takes the context plus two dependencies resolved by parameter type.
    single {
        DownloadRepository(androidContext(), get(), get())
    }
}

/**
 * Chains the event API, generated from the shared `Retrofit`, and the event DAO into
 * `IVEventRepository`, then builds `IVEventLogger` from two dependencies matched by type.
 */
fun getEventModule() = module {

    single<IVEventApi> {
        get<Retrofit>().create(IVEventApi::class.java)
    }

    single {
        get<CoreDatabase>().eventDao()
    }

    single {
        IVEventRepository(
            get(),
            get(),
        )
    }

    single {
        IVEventLogger(
            get(),
            get()
        )
    }
}

/**
 * The feature-flag DAO comes from the shared database. The repository is bound as its interface
 * and also draws on `FeatureFlagsApi`, which is registered in the network module.
 */
fun getFeatureFlagModule() = module {

    //DAO
    single {
        get<CoreDatabase>().featureFlagDao()
    }

    //Repo
    single<FeatureFlagRepository> {
        FeatureFlagRepositoryImpl(get(), get(), get())
    }
}

/**
 * `LiveApi` is generated from the shared `Retrofit`. `LiveRepository` takes one dependency
 * resolved by type.
 */
fun getLiveModule() = module {

    single {
        return@single get<Retrofit>().create(LiveApi::class.java)
    }

    single {
        return@single LiveRepository(
            get()
        )
    }
}

/**
 * `PlayerRepository`'s single argument is resolved by type from whichever loaded module provides
 * it.
 */
fun getPlayerModule() = module {

    single {
        return@single PlayerRepository(
           get(),
        )
    }
}

/**
 * Bound as the `RatingRepository` interface. Its constructor argument is resolved by type, for
 * example `RatingsApi` from the network module.
 */
fun getRatingModule() = module {
    single<RatingRepository> {
        RatingRepositoryImpl(get())
    }
}

/**
 * The search DAO comes from the shared database. The repository takes two dependencies matched by
 * type, and `SearchApi` is registered in the network module.
 */
fun getSearchModule() = module {
    single {
        get<CoreDatabase>().searchDao()
    }

    single {
        return@single SearchRepository(
            get(),
            get(),
        )
    }
}
