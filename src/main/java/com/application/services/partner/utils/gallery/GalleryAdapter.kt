/*
 * Feeds the gallery pager one full-size page per photoList entry. Each page is drawn from
 * mediaList when that list has entries, and from the plain photo URL otherwise. Clicks on the
 * image report a video URL back through onVideoClick, or null for a non-video page. Touches go to
 * GalleryTouchListener, which decides when the parent may scroll.
 */
package com.application.services.partner.utils.gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.GalleryItemBinding
import com.application.services.partner.network.thumbnail.displayThumbnail
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineScope

class GalleryAdapter(
    private val photoList: List<String>,
    private val mediaList: List<SingleImageData>?,
    private val scope: CoroutineScope? = null,
    private val onVideoClick: (String?) -> Unit = {}
) : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {

    class GalleryViewHolder(val binding: GalleryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.gallery_item, parent, false)
        val binding = GalleryItemBinding.bind(view)

        /**
         * Pages are made to fill the parent, which ViewPager2 requires of its pages.
         */
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Decides when the parent may intercept touches on the item
        binding.root.setOnTouchListener(GalleryTouchListener(0, binding.root, parent))

        val holder = GalleryViewHolder(binding)

        binding.touchImageView.setOnDebouncedClickListener {
            // The position is read at click time so a recycled holder reports its current item;
            // NO_POSITION makes getOrNull return null, and the callback then gets null.
            val pos = holder.bindingAdapterPosition
            val item = mediaList?.getOrNull(pos)
            onVideoClick(if (item?.type == "VIDEO") item.mediaUrl else null)
        }

        return holder
    }

    // The count follows photoList even when mediaList is used, so media entries past its size are
    // never shown and missing ones bind as null items.
    override fun getItemCount(): Int = photoList.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = 0

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val binding = holder.binding

        if (mediaList.isNullOrEmpty()) {
            // No media list: load the plain photo URL
            val url = photoList[position]
            ZImageLoader.loadUrlSimple(binding.touchImageView, url, null)
        } else {
            // Media list: videos get a thumbnail and a play button
            val item = mediaList.getOrNull(position)
            val isVideo = item?.type == "VIDEO"

            // Visibility is set in both cases because a recycled holder may still show the button
            // from an earlier video page.
            binding.playButton.visibility = if (isVideo) View.VISIBLE else View.GONE

            if (isVideo) {
                item?.mediaUrl?.let { url ->
                    binding.touchImageView.displayThumbnail(url, scope, item.placeholder)
                }
            } else {
                ZImageLoader.loadUrlSimple(binding.touchImageView, item?.mediaUrl, null)
            }
        }
    }
}
