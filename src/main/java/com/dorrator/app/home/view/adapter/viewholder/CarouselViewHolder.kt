/*
 * Builds one horizontal carousel row of the home screen from a ListRowSection. The companion
 * factory inflates the row layout, reads the rating flag from the app's private shared
 * preferences, and hands it to the holder along with the selection callbacks. On each bind,
 * setData stores the section's type, picks a title, wires the more button, then chooses a carousel
 * adapter by the section's runtime class and fills it with that section's items. The section's
 * shouldDisplay result then decides whether the loading spinner shows.
 */
package com.dorrator.app.home.view.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorrator.app.R
import com.dorrator.app.home.view.adapter.CarouselFavoriteAdapter
import com.dorrator.app.home.view.adapter.CarouselMediaAdapter
import com.dorrator.app.home.view.adapter.CarouselPlaylistAdapter
import com.dorrator.app.home.view.adapter.CarouselProductAdapter
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.home.view.adapter.ListRowSectionBasedOnFavorite
import com.dorrator.app.home.view.adapter.ListRowSectionFavorite
import com.dorrator.app.home.view.adapter.ListRowSectionMedia
import com.dorrator.app.home.view.adapter.ListRowSectionPlaylist
import com.dorrator.app.home.view.adapter.ListRowSectionProduct
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product

/**
 * The holder keeps the callbacks and the rating flag for its whole life and passes them into a new
 * child adapter on every setData call.
 */
class CarouselViewHolder(
    itemView: View,
    val onMediaSelected: ((Media) -> Unit)? = null,
    val onProductSelected: ((Product) -> Unit)? = null,
    val onPlaylistSelected: ((Playlist) -> Unit)? = null,
    val onMoreSelected: (ListRowSection) -> Unit,
    val ratingsEnabled: Boolean? = false
) : RecyclerView.ViewHolder(itemView) {
    private val container: View? = itemView.findViewById(R.id.item_row_container)
    private val itemTitle: TextView = itemView.findViewById(R.id.row_title)
    private val itemMore: TextView = itemView.findViewById(R.id.more_btn)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.row_recycler_view)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)

    /**
     * Only setData assigns this, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: ViewHolderViewType
    fun setData(listRowSection: ListRowSection) {
        type = listRowSection.type
        // Section types not listed here give null, and the title text is then set to null, so a
        // recycled row never keeps the previous section's title.
        itemTitle.text = when (listRowSection.type) {
            ViewHolderViewType.FAVORITES -> R.string.svod_title_my_favorites
            ViewHolderViewType.RECENTLY_VIEWED -> R.string.svod_title_recently_viewed
            ViewHolderViewType.BASED_ON_FAVORITES -> R.string.svod_title_based_on_favorites
            ViewHolderViewType.FEATURED_PRODUCTS -> R.string.svod_title_featured_products
            ViewHolderViewType.FEATURED_MEDIA -> R.string.svod_title_featured_media
            ViewHolderViewType.POPULAR_PRODUCTS -> R.string.svod_title_popular_products
            ViewHolderViewType.POPULAR_MEDIA -> R.string.svod_title_popular_media
            ViewHolderViewType.RECENTLY_ADDED_PRODUCTS -> R.string.svod_title_recently_added_products
            ViewHolderViewType.RECENTLY_ADDED_MEDIA -> R.string.svod_title_recently_added_media
            ViewHolderViewType.MY_CONTENT -> R.string.svod_title_my_content
            ViewHolderViewType.OFFLINE_MEDIA -> R.string.svod_title_offline_media
            ViewHolderViewType.PLAYLISTS -> R.string.svod_title_my_playlists
            ViewHolderViewType.MATCHING_MEDIA -> R.string.text_media
            ViewHolderViewType.MATCHING_PLAYLISTS -> R.string.text_playlists
            ViewHolderViewType.MATCHING_PRODUCTS -> R.string.text_products
            ViewHolderViewType.REGISTERED_LIVE_STREAMS -> R.string.text_live_streams
            else -> null
        }?.let { itemView.context.getString(it) }

        // The listener is replaced on every bind, so a recycled holder reports the section it
        // currently shows.
        itemMore.setOnClickListener {
            onMoreSelected(listRowSection)
        }

        // This when has no else branch, so any other ListRowSection subclass leaves the recycler
        // with whatever adapter it already had.
        when (listRowSection) {
            is ListRowSectionMedia -> {
                // Without a media callback no adapter is built, and the recycler's adapter is set
                // to null, so the row shows no items.
                val adapter = onMediaSelected?.let {
                    CarouselMediaAdapter(it)
                }
                adapter?.ratingsEnabled = ratingsEnabled!!
                adapter?.media = listRowSection.media
                recyclerView.adapter = adapter
            }

            is ListRowSectionProduct -> {
                val adapter = onProductSelected?.let {
                    CarouselProductAdapter(it)
                }
                adapter?.products = listRowSection.products
                recyclerView.adapter = adapter
            }

            is ListRowSectionPlaylist -> {
                val adapter = onPlaylistSelected?.let {
                    CarouselPlaylistAdapter(it)
                }
                adapter?.playlists = listRowSection.playlists
                recyclerView.adapter = adapter
            }

            is ListRowSectionFavorite -> {
                // Both callbacks go through as they are, even when null, so favorites of either
                // kind use the same handlers as the media and product rows.
                val adapter = CarouselFavoriteAdapter(onMediaSelected, onProductSelected)
                adapter.ratingsEnabled = ratingsEnabled!!
                adapter.setFavorites(listRowSection.favorites, listRowSection.media, listRowSection.products)
                recyclerView.adapter = adapter
            }

            is ListRowSectionBasedOnFavorite -> {
                // Products are added before media, so with 2 products and 3 media the list holds 5
                // favorites, products at indexes 0–1 and media at 2–4.
                val list = mutableListOf<Favorite>()
                list.addAll(listRowSection.products.map {
                    Favorite.fromProduct(it)
                })
                list.addAll(listRowSection.media.map {
                    Favorite.fromMedia(it)
                })
                val adapter = CarouselFavoriteAdapter(onMediaSelected, onProductSelected)
                adapter.ratingsEnabled = ratingsEnabled!!
                // The raw media and product lists are passed alongside the built favorites, in the
                // same form that the favorites section supplies them.
                adapter.setFavorites(list, listRowSection.media, listRowSection.products)
                recyclerView.adapter = adapter
            }
        }

        // The adapter is set above in both cases, so the spinner only shows or hides over a row
        // that is already filled.
        if (listRowSection.shouldDisplay()) {
            progressBar.visibility = View.GONE
        } else {
            progressBar.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Use this factory instead of the constructor so that ratingsEnabled comes from the stored
         * preference rather than the constructor default.
         */
        fun new(
            context: Context,
            onMediaSelected: ((Media) -> Unit)? = null,
            onProductSelected: ((Product) -> Unit)? = null,
            onPlaylistSelected: ((Playlist) -> Unit)? = null,
            onMoreSelected: (ListRowSection) -> Unit
        ): CarouselViewHolder {
            // With a null parent, layout params from the root element's XML are not applied when
            // it is inflated.
            val v = LayoutInflater.from(context).inflate(R.layout.carousel_view, null)
            val sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE
            )
            // A missing "rating" key gives false, so ratings stay off until the preference is
            // written.
            val ratingsEnabled = sharedPref?.getBoolean("rating", false)
            return CarouselViewHolder(
                v,
                onMediaSelected, onProductSelected, onPlaylistSelected, onMoreSelected, ratingsEnabled
            )
        }
    }
}
