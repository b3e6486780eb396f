/*
 * Opens a locally attached ticket item when it is tapped, choosing how by its media type. Images
 * expand from the input snippet, and videos hide the keyboard and go to the fragment's listener
 * with their duration. Files open through the host activity, and other types are ignored.
 */
package com.zomato.chatsdk.activities.helpers

import android.net.Uri
import android.view.View
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import com.zomato.chatsdk.chatuikit.helpers.MediaType2
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromFragment
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.utils.helpers.openFile

class TicketMediaClickAction(
    snippet: TicketInputSnippet,
    private val ticketItem: LocalMediaItemData,
) : (ChatMainWindowFragment) -> Unit {
    private val snippetView: View = snippet

    override fun invoke(fragment: ChatMainWindowFragment) {
        val url = ticketItem.uri
        when (ticketItem.mediaType) {
            MediaType2.IMAGE -> {
                // The item's uri serves as both the image URL and the transition name.
                fragment.showExpandedImage(snippetView, url, url)
            }

            MediaType2.VIDEO -> {
                fragment.hideKeyboardFromFragment(fragment.context)
                // The duration is cut down to an Int for videoTime.
                fragment.listener?.onErrorShown(
                    videoTime = ticketItem.duration.toInt(),
                    url = url,
                    errorMessage = null,
                )
            }

            MediaType2.FILE -> {
                // This check runs before requireActivity, which throws when there is no activity.
                // A finishing or destroyed activity leaves the tap with no effect.
                if (!fragment.isAdded || fragment.activity == null ||
                    fragment.requireActivity().isFinishing ||
                    fragment.requireActivity().isDestroyed
                ) {
                    return
                }
                val localFileUri = Uri.parse(url)
                fragment
                    .requireActivity()
                    .openFile(localFileUri)
            }

            else -> {}
        }
    }
}
