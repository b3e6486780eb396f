/*
 * Opens a media bubble. For a video, it hides the keyboard and passes duration, URL and key to the
 * listener's onErrorShown. For anything else, it shows the image expanded using the shared
 * transition name.
 */
package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.MediaBubbleData
import com.zomato.chatsdk.chatuikit.data.MediaType2
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromFragment
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class MediaClickAction(private val imageView: ZRoundedImageView, private val message: MediaBubbleData, private val transitionName : String) : (ChatMainWindowFragment) -> Unit {
    override fun invoke(fragment: ChatMainWindowFragment) {
        // Only VIDEO takes this branch; every other media type is treated as an image.
        if (message.mediaData == MediaType2.VIDEO) {
            val videoUrl = message.image?.url
            val key = message.key
            val duration = message.mediaMetaData?.duration
            fragment.hideKeyboardFromFragment(
                fragment.context
            )
            fragment.listener?.onErrorShown(duration, videoUrl, key)
        } else {
            // An image with no URL does nothing.
            val picUrl =  message.image?.url ?: return
            fragment.showExpandedImage(imageView,picUrl,transitionName)
        }
    }
}
