/*
 * Drives a media detail screen in a RecyclerView: a detail card first, then related-content title
 * rows and related media items. While isLoading is true, which it is from construction until
 * setItems, the adapter reports exactly two rows, the detail card and a loading row, whatever
 * items holds. setMedia pushes the shown media into the first item and the cached
 * DetailViewHolder. Clicks in the holders are forwarded to the constructor callbacks. The
 * description widget in the detail card reports back through isLoadFinished and a rebind of its
 * row.
 */
package com.dorrator.app.media.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.R
import com.dorrator.app.databinding.ViewListCardDetailBinding
import com.dorrator.app.databinding.ViewListCardMediaHeaderRelatedContentBinding
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemBinding
import com.dorrator.app.media.view.adapter.ViewType.Companion.getViewType
import com.dorrator.app.media.view.adapter.ViewType.DETAIL
import com.dorrator.app.media.view.adapter.ViewType.LOADING
import com.dorrator.app.media.view.adapter.ViewType.RELATED_CONTENT_TITLE
import com.dorrator.app.media.view.adapter.ViewType.RELATED_ITEM
import com.dorrator.app.utils.EmptyRowHolder
import com.dorrator.app.utils.TimeUtils
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.utils.isNetworkAvailable
import com.dorrator.sdk.utils.updateDownloadView

class MediaDetailAdapter(
    val onItemSelectedListener: (media: Media) -> Unit,
    val onOfflineSelectedListener: (media: Media) -> Unit,
    val onFavoriteSelectedListener: (media: Media) -> Unit,
    val onAddToPlaylistSelectedListener: (media: Media) -> Unit,
    val onUrlClickedListener: (url: String) -> Unit,
    val onSubmitRatingListener:
        (itemReferenceId: Long, source: String, rating: Int, review: String, userRatingId: Int?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Placeholder rows in the same order the loading state reports them, so positions 0 and 1
     * resolve to DETAIL and LOADING before real data arrives.
     */
    private var items: List<MediaDetailListItem> =
        listOf(
            MediaDetailListItem(id = -11L, type = DETAIL),
            MediaDetailListItem(id = -12L, type = LOADING)
        )
    /**
     * Each related-item holder is appended here on every bind.
     */
    private var relatedItemViewHolders: MutableList<RelatedMediaItemViewHolder> = ArrayList()

    /**
     * Set by setMedia; in onBindViewHolder it takes precedence over the detail item's own media
     * and decides which related item is flagged as the current one.
     */
    private var media: Media? = null
    /**
     * Read only when binding, so changing it affects rows only on their next bind.
     */
    var ratingsEnabled: Boolean = false

    init {
        // With stable ids, getItemId must give each row an id: related items use their own id, and
        // other rows use their view type value.
        setHasStableIds(true)
    }

    fun contains(ids: LongArray): Boolean {
        // True only when every given id is present; an empty array returns true, and duplicates in
        // the argument need only one match.
        return items.map { it.id }.containsAll(ids.toList())
    }

    override fun getItemId(position: Int): Long {
        // Returns -1 for an empty list before items[position] is indexed.
        if (items.isEmpty()) return -1L
        // The loading row is reported as LOADING regardless of what items[1] is.
        if (isLoading && position == 1) return LOADING.value.toLong()
        return when (items[position].type) {
            RELATED_ITEM -> {
                items[position].id
            }
            else -> {
                items[position].type.value.toLong()
            }
        }
    }

    /**
     * Loading is cleared before the comparison, and the comparison is against the stored list,
     * which is already sorted; an equal list therefore skips the refresh.
     */
    fun setItems(items: List<MediaDetailListItem>, currentItem: Long) {
        isLoading = false
        if (this.items != items) {
            // A null order counts as 0 and the sort is stable; orders [2, null, 1] come out as
            // null, 1, 2.
            this.items = items.sortedBy { it.order ?: 0 }
            notifyDataSetChanged()
        }
    }

    fun setMedia(media: Media) {
        this.media = media
        if (items.isNotEmpty()) {
            // Assumes the detail item is at index 0 and mutates that item in place, so later binds
            // of position 0 read the new media too.
            items[0].media = media
            detailViewHolder?.setMedia(media)
            notifyDataSetChanged()
        }
    }

    fun setLoading() {
        isLoading = true
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 and 1 are fixed while loading; any other position falls through to the
        // item's type.
        if (isLoading) {
            if (position == 0) return DETAIL.value
            else if (position == 1) return LOADING.value
        }
        return items[position].type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The int view type is mapped back to the enum; unmatched values get an empty row.
        return when (getViewType(viewType)) {
            DETAIL -> {
                val binding: ViewListCardDetailBinding = ViewListCardDetailBinding.inflate(layoutInflater, parent, false)
                DetailViewHolder(binding)
            }
            RELATED_CONTENT_TITLE -> {
                RelatedContentTitleViewHolder.new(parent.context)
            }
            RELATED_ITEM -> {
                val binding: ViewListCardMediaRelatedItemBinding = ViewListCardMediaRelatedItemBinding.inflate(layoutInflater, parent, false)
                // Clicking a related item passes its media to onItemSelectedListener.
                RelatedMediaItemViewHolder(binding, { media ->
                    onItemSelectedListener(media)
                })
            }

            LOADING -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_list_card_loading_item, parent, false)
                LoadingViewHolder(view)
            }
            else -> {
                // show nothing
                EmptyRowHolder.new(parent.context)
            }
        }
    }

    override fun getItemCount(): Int {
        // Forced to 2 while loading, matching the two fixed positions in getItemViewType.
        return if (isLoading) 2 else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DetailViewHolder) {
            // The bound holder is cached so setMedia and the description callback can reach it
            // later.
            detailViewHolder = holder
            // Media comes from the adapter first, then from the item at this position; with
            // neither, the card shows its loading state.
            val media = this.media ?: if (items.isNotEmpty()) items[position].media else null
            if (media != null) holder.setMedia(media) else holder.setLoading()
        } else if (holder is RelatedMediaItemViewHolder) {
            relatedItemViewHolders.add(holder)
            // The second argument is true when this item's resourceId equals the current media's.
            holder.setMedia(items[position].media!!, items[position].media?.resourceId == media?.resourceId, ratingsEnabled)
        } else if (holder is RelatedContentTitleViewHolder) {
            holder.setTitle(items[position].title)
        }
    }

    private var detailViewHolder: DetailViewHolder? = null
    /**
     * Set by the description widget's update callback; when true, a rebind of the same media
     * refreshes the description text.
     */
    private var isLoadFinished = false

    inner class DetailViewHolder(val binding: ViewListCardDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept to tell a rebind of the same resource from a switch to a different one.
         */
        private var currentMedia: Media? = null

        fun setLoading() {
            binding.isLoading = true
        }

        fun setMedia(media: Media) {
            // CONTENT TYPE
            if (media.isDocument || !ratingsEnabled) {
                binding.ratingSection.visibility = View.GONE
            } else {
                binding.ratingSection.visibility = View.VISIBLE
            }

            // CONTENT ID
            if (currentMedia != null && currentMedia?.resourceId == media.resourceId) {
                if (isLoadFinished)
                    binding.itemDescription.setDescription(media.description)
                media.download?.let {
                    setDownload(it)
                }
            } else {
                currentMedia = media
                binding.title = media.title
                binding.itemDescription.setDescription(currentMedia!!.description)
                binding.itemDescription.setUrlClickCallback { url: String? ->
                    onUrlClickedListener(url!!)
                }
                // The widget stores its flag and asks for the detail row to be rebound; that
                // rebind lands in the same-resource branch above, which then reloads the
                // description.
                binding.itemDescription.setUpdateContent {
                    this@MediaDetailAdapter.isLoadFinished = it
                    detailViewHolder?.adapterPosition?.let { notifyItemChanged(it) }
                }
                if (!media.isDocument) {
                    binding.itemDuration.visibility = View.VISIBLE
                    binding.viewOfflineToggle.visibility = View.VISIBLE
                    // Duration is in seconds and is multiplied in Int before widening; 125 becomes
                    // 125000 ms, and a null duration gives 0.
                    binding.itemDuration.text = TimeUtils.getHumanReadableMinutesSeconds(((currentMedia?.duration ?: 0) * 1000).toLong())
                } else {
                    binding.itemDuration.visibility = View.GONE
                    binding.viewOfflineToggle.visibility = View.GONE
                }
                // Favourite and playlist toggles are shown only with a network connection.
                if (!binding.root.context.isNetworkAvailable()) {
                    binding.viewFavoriteToggle.visibility = View.GONE
                    binding.viewPlaylistToggle.visibility = View.GONE
                } else {
                    binding.viewFavoriteToggle.visibility = View.VISIBLE
                    binding.viewPlaylistToggle.visibility = View.VISIBLE
                }
                // Runs after the checks above, so a stream hides all four controls whatever those
                // checks chose, and no click listeners are attached.
                if (media.isStream) {
                    binding.itemDuration.visibility = View.GONE
                    binding.viewOfflineToggle.visibility = View.GONE
                    binding.viewFavoriteToggle.visibility = View.GONE
                    binding.viewPlaylistToggle.visibility = View.GONE
                } else {
                    binding.viewOfflineToggle.setOnClickListener {
                        onOfflineSelectedListener(this.currentMedia!!)
                    }
                    binding.viewFavoriteToggle.setOnClickListener {
                        onFavoriteSelectedListener(this.currentMedia!!)
                    }
                    binding.submitRating.setOnClickListener {
                        // The source is sent as "Media", and the bar's float rating is truncated,
                        // so 3.5 stars becomes 3; the layout is then toggled back.
                        onSubmitRatingListener(
                            this.currentMedia!!.resourceId, "Media", binding.simpleRatingBar.rating.toInt(), binding.ratingFeedbackText.text.toString(),
                            this.currentMedia!!.rating?.userRatingId
                        )
                        mutateRatingLayout()
                    }
                    binding.ratingExpand.setOnClickListener {
                        mutateRatingLayout()
                    }
                    binding.viewPlaylistToggle.setOnClickListener {
                        onAddToPlaylistSelectedListener(this.currentMedia!!)
                    }
                    binding.cancelRating.setOnClickListener { mutateRatingLayout() }
                    binding.clearRating.setOnClickListener { binding.simpleRatingBar.rating = 0f }
                    // Without a download the offline toggle is unchecked; with one,
                    // updateDownloadView sets its state.
                    if (media.download == null) {
                        binding.viewOfflineToggle.isChecked = false
                    }
                    media.download?.let {
                        setDownload(it)
                    }
                    currentMedia!!.favorite?.let {
                        setFavorite(it)
                    }
                }
                // The loading flag is cleared only on the branch that sets up a new resource.
                binding.isLoading = false
            }
            // Favourite state is applied on every bind, on both branches.
            media.favorite?.let {
                setFavorite(it)
            }
            // The rating is copied into the held media, so a later submit sends the updated
            // userRatingId.
            media.rating?.let {
                currentMedia?.rating = it
            }
        }

        private fun setDownload(download: Download) {
            updateDownloadView(
                binding.viewOfflineToggle, download
            )
        }

        /**
         * Updates both the model flag and the toggle's selected state.
         */
        fun setFavorite(isFavorite: Boolean) {
            currentMedia?.favorite = isFavorite
            binding.viewFavoriteToggle.isSelected = isFavorite
        }

        /**
         * Each view is flipped on its own, so two views that start in opposite states stay
         * opposite.
         */
        fun mutateRatingLayout() {
            if (binding.ratingsLayout.visibility == View.VISIBLE) {
                binding.ratingsLayout.visibility = View.GONE
            } else {
                binding.ratingsLayout.visibility = View.VISIBLE
            }
            if (binding.ratingFeedback.visibility == View.VISIBLE) {
                binding.ratingFeedback.visibility = View.GONE
            } else {
                binding.ratingFeedback.visibility = View.VISIBLE
            }
        }
    }

    class RelatedContentTitleViewHolder(val binding: ViewListCardMediaHeaderRelatedContentBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A null title leaves the previous text in place, which a recycled holder may still show.
         */
        fun setTitle(title: String?) {
            if (title != null) {
                binding.title.text = title
            }
        }

        companion object {
            fun new(context: Context): RelatedContentTitleViewHolder {
                // Inflated without a parent, so the RecyclerView assigns default layout params.
                val binding = ViewListCardMediaHeaderRelatedContentBinding.inflate(LayoutInflater.from(context))
                return RelatedContentTitleViewHolder(binding)
            }
        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // show nothing if we are offline
            if (itemView.context != null && !itemView.context.isNetworkAvailable()) {
                itemView.visibility = View.GONE
            }
        }
    }

    /**
     * Starts true, so the first layout shows only the detail and loading rows until setItems runs.
     */
    private var isLoading = true

}
