package com.dorrator.app.home.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.dorrator.app.base.BaseViewModel
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.home.view.adapter.ListRowSectionBasedOnFavorite
import com.dorrator.app.home.view.adapter.ListRowSectionFavorite
import com.dorrator.app.home.view.adapter.ListRowSectionMedia
import com.dorrator.app.home.view.adapter.ListRowSectionPlaylist
import com.dorrator.app.home.view.adapter.ListRowSectionProduct
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.favorites.repository.FavoritesRepository
import com.dorrator.sdk.featureflags.entity.FeatureFlag
import com.dorrator.sdk.featureflags.repository.FeatureFlagRepository
import com.dorrator.sdk.live.repository.LiveRepository
import com.dorrator.sdk.media.repository.MediaRepository
import com.dorrator.sdk.playlist.repository.PlaylistRepository
import com.dorrator.sdk.product.repository.ProductRepository
import com.dorrator.sdk.user.entity.UserDevice
import com.dorrator.sdk.user.repository.UserRepository

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
  val mediaRepository: MediaRepository,
  val productRepository: ProductRepository,
  val favoritesRepository: FavoritesRepository,
  val playlistRepository: PlaylistRepository,
  val userRepository: UserRepository,
  val liveRepository: LiveRepository,
  val featureFlagRepository: FeatureFlagRepository
): BaseViewModel() {

  // Each section wraps its repository data in the row class the view expects

  val featureFlags: LiveData<List<FeatureFlag>> = featureFlagRepository.getFeatureFlagsAsLiveData()

  /**
   * distinctUntilChanged drops an emission equal to the last one, so a refresh that returns the
   * same data does not rebuild or redeliver the row.
   */
  private val featuredMediaSection: LiveData<ListRowSectionMedia> =
      Transformations.map(Transformations.distinctUntilChanged(mediaRepository.getFeaturedMediaAsLiveData())) { FeaturedMediaMapper().map(it) }

  private val popularMediaSection: LiveData<ListRowSectionMedia> =
      Transformations.map(Transformations.distinctUntilChanged(mediaRepository.getPopularMediaAsLiveData())) { PopularMediaMapper().map(it) }

  private val recentlyAddedMedia: LiveData<ListRowSectionMedia> =
      Transformations.map(Transformations.distinctUntilChanged(mediaRepository.getRecentlyAddedMediaAsLiveData())) { RecentlyAddedMediaMapper().map(it) }

  private val recentlyViewedMedia: LiveData<ListRowSectionMedia> =
      Transformations.map(Transformations.distinctUntilChanged(mediaRepository.getRecentlyViewedMediaAsLiveData())) { RecentlyViewedMediaMapper().map(it) }

  private val featuredProductsSection: LiveData<ListRowSectionProduct> =
      Transformations.map(Transformations.distinctUntilChanged(productRepository.getFeaturedProductsAsLiveData())) { FeaturedProductsMapper().map(it) }

  private val popularProductsSection: LiveData<ListRowSectionProduct> =
      Transformations.map(Transformations.distinctUntilChanged(productRepository.getPopularProductsAsLiveData())) { PopularProductsMapper().map(it) }

  private val recentProductsSection: LiveData<ListRowSectionProduct> =
      Transformations.map(Transformations.distinctUntilChanged(productRepository.getRecentProductsAsLiveData())) { RecentProductsMapper().map(it) }

  private val playlists: LiveData<ListRowSectionPlaylist> =
      Transformations.map(Transformations.distinctUntilChanged(playlistRepository.getAllPlaylistsAsLiveData())) { ListRowSectionPlaylist(it, ViewHolderViewType.PLAYLISTS) }

  fun refreshAll(owner: LifecycleOwner, observer: Observer<in ListRowSection>) {
    // The sync and refreshes run one after another in this coroutine, and the observers below are
    // attached without waiting for them.
    launch {
      featureFlagRepository.syncFeatureFlags()
      mediaRepository.refresh()
      productRepository.refresh()
      favoritesRepository.refresh()
      playlistRepository.refresh()
    }

    // Every section feeds the same observer, so it must dispatch on the section's view type.
    // Attach order does not fix arrival order, since each source emits on its own.
    featuredMediaSection.observe(owner, observer)
    featuredProductsSection.observe(owner, observer)
    popularMediaSection.observe(owner, observer)
    popularProductsSection.observe(owner, observer)
    recentlyAddedMedia.observe(owner, observer)
    recentProductsSection.observe(owner, observer)
    recentlyViewedMedia.observe(owner, observer)
    getFavorites().observe(owner, observer)
    playlists.observe(owner, observer)
  }

  /**
   * Each call builds a new LiveData, so calling refreshAll again adds another favorites source to
   * the observer and repeats all of these fetches.
   */
  private fun getFavorites(): LiveData<ListRowSection> =
    liveData(IVSDKErrorHandler) {

      val favorites = favoritesRepository.getFavorites()

      val favoritedMedia = mediaRepository.getFavoriteMedia().data ?: listOf()

      val favoritedProducts = productRepository.getFavoriteProducts().data ?: listOf()

      // The favorites row is emitted before related items are fetched, so it appears without
      // waiting on those calls. Failed favorite media or product calls show as empty lists.
      emit(ListRowSectionFavorite(favorites, favoritedMedia, favoritedProducts, ViewHolderViewType.FAVORITES))

      val favoritedItems = mutableListOf<Favorite>()
      val basedOnFavorites = ListRowSectionBasedOnFavorite(favorites, listOf(), listOf(), ViewHolderViewType.BASED_ON_FAVORITES)

      // Since there is only going to be one row under this section, lets do one favorite of each
      // and for this program, lets give preference to Product Item Type

      // Grab a product under favorites (if there are any)
      // and find products related to that product
      for (product in favorites) {
        // Matching ignores case, and a favorite with a null itemType never matches because a null
        // receiver of equals compares false.
        val itemType = product.itemType?.lowercase()
        val productType = ItemType.PRODUCT.value.lowercase()
        if (itemType.equals(productType)) {
          // For our 'favorites of favorites', we need
          // related products

          favoritedItems.add(product)
          val result = productRepository.getRelatedProducts(product.productId)
          if (result.isSuccessful) basedOnFavorites.products = result.data ?: listOf()
          // Only the first product favorite is used, so this section runs at most one
          // related-products call.
          break
        }
      }

      // Find related media if any exists based on a media the user has favorited
      for (media in favorites) {
        val itemType = media.itemType?.lowercase()
        val mediaType = ItemType.MEDIA.value.lowercase()
        if (itemType.equals(mediaType)) {

          favoritedItems.add(media)

          // For our 'favorites of favorites', we need
          // related media
          val result = mediaRepository.getRelatedMedia(media.resourceId)
          // A failed call leaves the media list empty.
          if (result.isSuccessful) basedOnFavorites.media = result.data ?: listOf()

          break
        }
      }
      emit(basedOnFavorites)
    }

  /**
   * Matches this install to a stored device by notification token. No match creates a device; a
   * match whose uuid differs is updated in place. A match whose uuid already agrees leaves the
   * device unchanged.
   */
  fun upsertUserDevice(token: String?, uuid: String): Job =
    GlobalScope.launch(IVSDKErrorHandler) {
      // Search for devices under self to see if this device is there by checking the notificationDeviceToken
      var device: UserDevice? = null
      userRepository.getUserDevices()?.let { devices ->
        if (devices.isNotEmpty()) {
          for (userDevice in devices) {
            // A null token matches a stored device whose token is also null, so a token-less
            // install reuses that record.
            if (userDevice.notificationDeviceToken == token) {
              device = userDevice
              break
            }
          }
        }
      }

      // if device token exists, update it (if we don't have the correct device UUID attached to it)
      device?.let {
        if (it.uuid != uuid) {
          it.id?.let { id ->
            userRepository.updateUserDevice(token, true, uuid, id)
          }
        }
      }

      // Devices are registered as enabled (true)
      // If no device exists, CREATE THE DEVICE!
      device ?: userRepository.createUserDevice(token, true, uuid)
    }
}
