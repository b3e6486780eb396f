/*
 * A list row that shows one photo album: its cover image, its name and a count worded for the
 * album's media type. setData stores the bound album and fills the row. The click handler is set
 * up at construction and reads that stored album, so a click before any data is bound does
 * nothing. The listener is fixed at construction; when none is given, clicks are ignored.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.application.services.partner.R
import com.application.services.partner.databinding.AlbumItemBinding
import com.zomato.android.zcommons.permissions.MediaType2
import com.zomato.android.zmediakit.photos.photos.model.AlbumItem
import com.zomato.android.zmediakit.photos.photos.listeners.AlbumClickListener
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.zimageloader.ZImageLoader

class AlbumItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    listener: AlbumClickListener? = null
) : RelativeLayout(context, attrs), DataBindable<AlbumItem> {

    private val binding: AlbumItemBinding

    var album: AlbumItem? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_select_album, this, true)
        binding = AlbumItemBinding.bind(this)
        binding.root.setOnClickListener {
            album?.apply {
                listener?.onAlbumClicked(this)
            }
        }
    }

    override fun setData(data: AlbumItem?) {
        data ?: return
        album = data
        // The album's subtitle field is what gets loaded as the cover image URL.
        ZImageLoader.loadUrlSimple(binding.imageView, data.subtitle, null)
        binding.albumName.text = data.title
        // Video albums and mixed albums each get their own count string. Every other media type,
        // images included, falls back to the photos count string.
        binding.albumPhotoCount.text = when (data.mediaType) {
            MediaType2.VIDEOS -> AtomicLibUtils.getStringWithArg(R.string.videos_count, data.count)
            MediaType2.IMAGES_AND_VIDEOS -> AtomicLibUtils.getStringWithArg(R.string.media_count, data.count)
            else -> AtomicLibUtils.getStringWithArg(R.string.photos_count, data.count)
        }
    }

    companion object {
        /** The value an album row's count or position has before it is set. */
        const val UNSET: Int = -1
    }
}
