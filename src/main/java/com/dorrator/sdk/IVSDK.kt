/*
 * A process-wide singleton that owns a private Koin container and exposes the SDK's repositories.
 * Call init first: it stores the Application, picks the base URL for the environment, and builds
 * the container. It then initializes IVAuthenticator and resolves each repository into a lateinit
 * property. Until init runs, reading any repository, application or getKoin throws
 * UninitializedPropertyAccessException. baseUrl keeps its PROD default until then.
 */
package com.dorrator.sdk

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrator.sdk.category.repository.CategoryRepository
import com.dorrator.sdk.di.getCachedDataRepositoryModule
import com.dorrator.sdk.di.getDataRepositoryModule
import com.dorrator.sdk.di.getAuthenticationModule
import com.dorrator.sdk.di.getDownloadModule
import com.dorrator.sdk.di.getEventModule
import com.dorrator.sdk.di.getFeatureFlagModule
import com.dorrator.sdk.di.getLiveModule
import com.dorrator.sdk.di.getNetworkModule
import com.dorrator.sdk.di.getPlayerModule
import com.dorrator.sdk.di.getRatingModule
import com.dorrator.sdk.di.getSearchModule
import com.dorrator.sdk.download.DownloadRepository
import com.dorrator.sdk.event.IVEventLogger
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.featureflags.repository.FeatureFlagRepository
import com.dorrator.sdk.filters.repository.FilterRepository
import com.dorrator.sdk.live.repository.LiveRepository
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.player.PlayerRepository
import com.dorrator.sdk.playlist.repository.PlaylistRepository
import com.dorrator.sdk.product.repository.ProductRepository
import com.dorrator.sdk.ratings.repository.RatingRepository
import com.dorrator.sdk.search.SearchRepository
import com.dorrator.sdk.user.repository.UserRepository
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

@SuppressLint("StaticFieldLeak")
object IVSDK : KoinComponent {

    const val TAG = "IVSDK"

    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Has the same value as the PROD branch in init, so code that reads it before init sees the
     * production URL.
     */
    var baseUrl: String = "https://api.streamhost.example/"
        private set

    lateinit var application: Application
        private set

    private lateinit var categoryRepository: CategoryRepository

    /**
     * Read-only accessors over the private lateinit fields, so they throw until injectRepositories
     * has run.
     */
    val categoryDataRepository: CategoryRepository
        get() = categoryRepository

    private lateinit var mediaRepository: MediaRepository

    val mediaDataRepository: MediaRepository
        get() = mediaRepository

    private lateinit var productRepository: ProductRepository

    val productDataRepository: ProductRepository
        get() = productRepository

    private lateinit var favoritesRepository: FavoritesRepository

    val favoritesDataRepository: FavoritesRepository
        get() = favoritesRepository

    lateinit var downloadRepository: DownloadRepository
        private set

    lateinit var playerRepository: PlayerRepository
        private set

    lateinit var playlistRepository: PlaylistRepository
        private set

    lateinit var searchRepository: SearchRepository
        private set

    lateinit var userRepository: UserRepository
        private set

    lateinit var filterRepository: FilterRepository
        private set

    lateinit var liveRepository: LiveRepository
        private set

    lateinit var featureFlagRepository: FeatureFlagRepository
        private set

    lateinit var ratingRepository: RatingRepository
        private set

    lateinit var eventLogger: IVEventLogger
        private set

    /**
     * Set to true in init before the modules are built, so the cached data repository module is
     * the one used when the SDK is set up through init.
     */
    private var cacheEnabled: Boolean = false

    private var applicationId = ""

    private lateinit var koinApp: KoinApplication

    /**
     * Makes KoinComponent lookups on this object resolve from the private koinApp rather than a
     * global Koin instance.
     */
    override fun getKoin(): Koin {
        return koinApp.koin
    }

    /**
     * Order matters: application, applicationId and cacheEnabled must be set before
     * initializeKoinDependencies, which reads all three. Calling init again builds a new container
     * and reassigns every repository.
     */
    fun init(application: Application, environment: Environment) {
        this.application = application
        this.applicationId = application.packageName
        this.cacheEnabled = true

        // Assigned before the container is built, so anything created during initialization sees
        // the chosen environment's URL.
        baseUrl = when (environment) {
            Environment.PROD -> {
                "https://api.streamhost.example/"
            }
            Environment.STAGING -> {
                "https://api.streamhost-staging.example/"
            }
        }

        initializeKoinDependencies()
    }

    private fun initializeKoinDependencies() {
        // koinApplication builds a standalone container that is not registered as the global Koin
        // context; only this object's getKoin reaches it.
        koinApp = koinApplication {
            androidLogger(Level.ERROR)
            androidContext(application)
            modules(
                listOf(
                    getNetworkModule(),
                    getAuthenticationModule(),
                    getPlayerModule(),
                    getDownloadModule(),
                    if (cacheEnabled) { getCachedDataRepositoryModule() } else { getDataRepositoryModule() },
                    getSearchModule(),
                    getFeatureFlagModule(),
                    getRatingModule(),
                    getEventModule(),
                    getLiveModule()
                )
            )
        }

        // Runs after the container exists, using the package name stored in init.
        IVAuthenticator.initIVAuthenticator(application, applicationId)

        injectRepositories()
    }

    /**
     * Each get() resolves its type from the assignment target in the root scope. A lookup fails if
     * no loaded module defines that type, which leaves later properties unassigned.
     */
    private fun injectRepositories() {
        mediaRepository = getKoin().scopeRegistry.rootScope.get()
        productRepository = getKoin().scopeRegistry.rootScope.get()
        favoritesRepository = getKoin().scopeRegistry.rootScope.get()
        categoryRepository = getKoin().scopeRegistry.rootScope.get()
        downloadRepository = getKoin().scopeRegistry.rootScope.get()
        playerRepository = getKoin().scopeRegistry.rootScope.get()
        playlistRepository = getKoin().scopeRegistry.rootScope.get()
        searchRepository = getKoin().scopeRegistry.rootScope.get()
        userRepository = getKoin().scopeRegistry.rootScope.get()
        filterRepository = getKoin().scopeRegistry.rootScope.get()
        liveRepository = getKoin().scopeRegistry.rootScope.get()
        featureFlagRepository = getKoin().scopeRegistry.rootScope.get()
        ratingRepository = getKoin().scopeRegistry.rootScope.get()
        eventLogger = getKoin().scopeRegistry.rootScope.get()
    }
}
