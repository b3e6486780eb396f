/*
 * Handles a tap on a rounded media thumbnail in the chat window. A video hides the keyboard and is
 * handed to the fragment's listener, and any other media type opens the expanded image, which
 * starts from the tapped view.
 */
package com.zomato.chatsdk.activities.helpers

import android.view.View
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.helpers.MediaType2
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromFragment
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

class MediaClickAction2(
    view: ZRoundedImageView,
    private val mediaType: MediaType2,
    private val url: String,
    private val caption: String?,
    private val transitionName: String,
) : (ChatMainWindowFragment) -> Unit {
    private val anchorView: View = view

    override fun invoke(fragment: ChatMainWindowFragment) {
        if (mediaType == MediaType2.VIDEO) {
            fragment.hideKeyboardFromFragment(fragment.context)
            // The caption is passed on as errorMessage, and no playback time is known here.
            fragment.listener?.onErrorShown(videoTime = null, url = url, errorMessage = caption)
        } else {
            fragment.showExpandedImage(anchorView, url, transitionName)
        }
    }
}
