/*
 * Applies an attachment update to the new-ticket form: a Pair of field key and MediaUploadData
 * list becomes media items for that field, and nothing happens when formView is null.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadData
import kotlin.jvm.internal.Lambda

class DynamicFormUpdateHandler(private val activity: NewTicketActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val fieldUpdate = o as Pair<*, *>
        val files = fieldUpdate.second as List<MediaUploadData>
        val mediaItems = MediaUtils2.createMediaItems(activity, files, -1, null)
        activity.formView?.updateAttachmentItems(fieldUpdate.first as String, mediaItems)
    }
}
