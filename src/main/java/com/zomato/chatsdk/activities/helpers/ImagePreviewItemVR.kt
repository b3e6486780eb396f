/*
 * Renders each local media item as a pager page. Items of the image type are loaded into an image
 * view, and anything else is shown in a video player that is given the item's URI as its
 * thumbnail.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CommonViewRenderer
import com.zomato.zimageloader.ZImageLoader

internal class ImagePreviewItemVR : CommonViewRenderer<LocalMediaItemData, MediaPreviewViewHolder>(LocalMediaItemData::class.java) {
    override fun createViewHolder(parent: ViewGroup): MediaPreviewViewHolder {
        return MediaPreviewViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.pager_image_preview_fragment, parent, false)
        )
    }

    override fun bindView(item: LocalMediaItemData, holder: MediaPreviewViewHolder?) {
        super.bindView(item, holder)

        // A null holder has no views to fill, so the method returns after the base bind.
        if(holder == null) return

        val isImage = MediaType2.IMAGE
        val player: ZomatoVideoPlayerView? = holder.videoPlayer
        val image = holder.imagePreview

        val url = item.uri
        val mediaType  = item.mediaType

        // Only MediaType2.IMAGE takes the image branch; every other media type, including any
        // added later, goes to the player.
        if(mediaType == isImage) {
            ZImageLoader.loadUrlWithFade(image, url, 5, null)
            image?.visibility = View.VISIBLE
            player?.visibility = View.GONE
        } else {
            // If the holder has no player view, this branch only hides the image and shows nothing
            // in its place.
            player?.let {
                it.setData(ZBaseVideoData().apply {
                    thumbnailUrl = url
                })
            }
            image?.visibility = View.GONE
            player?.visibility = View.VISIBLE
        }
    }
}
