/*
 * Maps image-loader callbacks for a ChatMessageView onto its child views. A load start shows the
 * placeholder with a stop icon, success reveals the image and, for local video, the play button,
 * and failure falls back to the placeholder. Only when the bound message is TO_BE_DOWNLOADED does
 * a failure also notify the listener and offer a download icon that retries.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.graphics.Bitmap
import android.view.View
import com.zomato.chatsdk.chatuikit.atoms.ImageBubbleProgressBar
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.zimageloader.ZImageLoader

class ChatStatusMappings(val bubble: ChatMessageView): ZImageLoader.ImageLoadingListener {

    override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
        bubble.chatImage.visibility = View.VISIBLE
        bubble.placeholderImage.visibility = View.GONE
        bubble.progressBar.visibility = View.GONE
        bubble.currentMessage?.let { data ->
            bubble.playButton.visibility =
                if (data.localMediaType == MediaType2.VIDEO) View.VISIBLE else View.GONE
        }
        when (bubble.currentMessage?.imageNetworkState) {
            ImageNetworkState.TO_BE_DOWNLOADED -> {
                bubble.progressBar.visibility = View.GONE
            }

            else -> {}
        }

    }

    override fun onLoadingFailed(view: View?, t: Exception?, errors: List<Throwable>?) {
        bubble.chatImage.visibility = View.GONE
        bubble.placeholderImage.visibility = View.VISIBLE
        bubble.playButton.visibility = View.GONE
        when(bubble.currentMessage?.imageNetworkState) {
            ImageNetworkState.TO_BE_DOWNLOADED -> {
                bubble.progressBar.visibility = View.VISIBLE
                bubble.currentMessage?.let { data ->
                    bubble.interaction?.onImageLoadFailed(data, t, errors)
                }
                //update the download icon and set click listener.
                bubble.progressBar.apply {
                    setIcon(ImageBubbleProgressBar.IconType.DOWNLOAD_ICON)
                    // Retry re-runs bindMedia on the current message. If that message is still
                    // TO_BE_DOWNLOADED and shouldDownload is not true, bindMedia shows the
                    // download icon again, and the next tap goes to onImageTapped instead.
                    setOnClickListener {
                        bubble.currentMessage?.let { bubble.bindMedia(it) }
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onLoadingStarted(view: View?) {
        bubble.progressBar.setIcon(ImageBubbleProgressBar.IconType.STOP_ICON)
        // The empty listener replaces any download-click listener set earlier, so tapping during a
        // load does nothing.
        bubble.progressBar.setOnClickListener {

        }
        bubble.chatImage.visibility = View.GONE
        bubble.placeholderImage.visibility = View.VISIBLE
        bubble.progressBar.visibility = View.VISIBLE
        bubble.playButton.visibility = View.GONE

    }
}
