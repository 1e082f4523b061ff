/*
 * Shows one product's details followed by its media items in a RecyclerView, and reports media
 * taps, offline toggles and favorite taps through the three constructor callbacks. setItems
 * replaces the rows and orders them by view type value. The single detail holder is kept in a
 * field so that download status pushes and description updates can reach it between binds. The
 * last download status is also stored, so a later bind of the detail row shows it again.
 */
package com.dorrator.app.product.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.LoadRequestBuilder
import com.dorrator.app.databinding.ViewListCardDetailProductBinding
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemBinding
import com.dorrator.app.media.view.adapter.RelatedMediaItemViewHolder
import com.dorrator.app.utils.EmptyRowHolder
import com.dorrator.app.view.ExpandableTextView
import com.dorrator.sdk.download.GroupDownloadStatus
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.utils.updateDownloadText

class ProductDetailAdapter(
    val onMediaItemSelectedListener: (Media, List<Media>) -> Unit,
    val onOfflineSelectedListener: (Product, Boolean) -> Unit,
    val onFavoriteSelectedListener: (Product) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ProductDetailListItem> = emptyList()
    private var downloadStatus: GroupDownloadStatus? = null
    private var detailViewHolder: DetailViewHolder? = null
    private var otherMedia: List<Media>? = null
    private var ratingsEnable: Boolean = false
    private var isLoadFinished: Boolean = false
    init {
        // Stable ids come from getItemId, so rows keep their identity across the full refreshes
        // done by setItems.
        setHasStableIds(true)
    }

    fun setItems(items: List<ProductDetailListItem>) {
        this.items = items.sortedBy { it.type.value }
        // Media items in their original order, passed along when one of them is selected
        otherMedia = items.filter { it.type == ViewType.PRODUCT_MEDIA_ITEM }.map { it.media!! }
        notifyDataSetChanged()
    }


    /**
     * With an empty list the id is 0. Position 0 always takes the productId of the first
     * PRODUCT_DETAIL item, or 0 if there is none. Other rows use their media resourceId and fall
     * back to the position number.
     */
    override fun getItemId(position: Int): Long {
        if (items.isEmpty()) {
            return 0
        }

        if (position == 0) return items.firstOrNull { it.type == ViewType.PRODUCT_DETAIL }?.product?.productId
            ?: 0L

        return items[position].media?.resourceId ?: position.toLong()
    }

    override fun getItemViewType(position: Int): Int = items[position].type.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The detail holder is stored as it is created, so download status updates can reach it
        // directly. Unknown types get an empty row.
        return when (ViewType.getViewType(viewType)) {
            ViewType.PRODUCT_DETAIL -> ViewListCardDetailProductBinding.inflate(
                inflater, parent, false
            ).let { binding -> DetailViewHolder(binding).also { detailViewHolder = it } }
            ViewType.PRODUCT_MEDIA_ITEM -> ViewListCardMediaRelatedItemBinding.inflate(
                inflater, parent, false
            ).let { binding ->
                RelatedMediaItemViewHolder(binding, {

                    // The tapped media is passed together with all media items from the last
                    // setItems call.
                    onMediaItemSelectedListener(
                        it, otherMedia ?: emptyList()
                    )

                })
            }
            else -> EmptyRowHolder.new(parent.context)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types are left unbound. Rows whose type does not match their data throw on
        // the non-null assertions.
        when (holder) {
            is DetailViewHolder -> holder.setProduct(items[position].product!!)
            is RelatedMediaItemViewHolder -> holder.setMedia(items[position].media!!, false,ratingsEnable)
        }
    }

    fun setDownloadStatus(status: GroupDownloadStatus) {
        // The status is stored so later binds of the detail row apply it, and it is pushed to the
        // existing holder at once.
        downloadStatus = status
        detailViewHolder?.setDownloadStatus(status)
    }

    fun setRatingsEnable(ratingEnable: Boolean) {
        // Nothing is refreshed here, so the flag only reaches media rows when they are next bound.
        this.ratingsEnable = ratingEnable

    }


    inner class DetailViewHolder(val binding: ViewListCardDetailProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var product: Product? = null

        fun setProduct(product: Product) {
            this.product = product
            binding.title = product.title
            val imageView = binding.imageView
            val original = product.images?.bannerImage?.original
            Coil.imageLoader(imageView.context).execute(
                LoadRequestBuilder(imageView.context).data(original).target(imageView).build()
            )
            // The long description is used when present; otherwise the short one is used.
            if (product.longDescription.isNullOrEmpty()) {
                binding.itemDescription.setDescription(product.description)
            } else {
                binding.itemDescription.setDescription(product.longDescription)
            }
            binding.itemDescription.setUpdateContent(object : ExpandableTextView.UpdateContent {
                // When the expandable text reports a change, the description is set again and the
                // detail row is asked to rebind.
                override fun updateContent(isFinished: Boolean) {
                    isLoadFinished = isFinished
                    if (product.longDescription.isNullOrEmpty()) {
                        binding.itemDescription.setDescription(product.description)
                    } else {
                        binding.itemDescription.setDescription(product.longDescription)
                    }
                    detailViewHolder?.let {
                        notifyItemChanged(it.adapterPosition)
                    }
                }
            })
            binding.itemDuration.text = product.numberOfMediaItems.toString()
            binding.viewFavoriteToggle.setOnClickListener {
                onFavoriteSelectedListener(product)
            }
            binding.viewFavoriteToggle.isSelected = product.favorite ?: false
            // The old listener is removed first, so setting isChecked from data does not call
            // onOfflineSelectedListener.
            binding.viewOfflineToggle.setOnCheckedChangeListener(null)
            binding.viewOfflineToggle.isChecked = product.isOffline
            binding.viewOfflineToggle.setOnCheckedChangeListener { _, isChecked ->
                onOfflineSelectedListener(product, isChecked)
            }
            // This runs after the product is stored, because setDownloadStatus reads
            // product.isOffline.
            downloadStatus?.let { setDownloadStatus(it) }
        }

        fun setDownloadStatus(status: GroupDownloadStatus) {
            // Only an offline product shows progress text derived from the status; any other
            // product, including none yet bound, shows the fixed label.
            if (product?.isOffline == true) {
                binding.viewOfflineToggle.updateDownloadText(status)
            } else {
                binding.viewOfflineToggle.text = "Download"
            }
        }
    }

}
