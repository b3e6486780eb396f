/*
 * Turns a pair of input id and upload list into media items using the fragment's context, then
 * replaces that input's attachment items in the form view.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadData

class ChatFormOptionsUpdater(
    private val fragment: ChatFormFragment,
) : Function1<Pair<String, Any?>, Unit> {

    override fun invoke(pair: Pair<String, Any?>) {
        // With no context, items is null and an empty list is sent, which leaves the input with no
        // attachments.
        val items = fragment.context?.let {
            MediaUtils2.createMediaItems(it, pair.second as List<MediaUploadData>, -1, null)
        }
        fragment.formView?.updateAttachmentItems(
            inputId = pair.first,
            mediaFiles = items ?: ArrayList()
        )
    }
}
