package com.zomato.chatsdk.activities

import com.zomato.chatsdk.utils.MediaUtils2
import com.zomato.chatsdk.viewmodels.helpers.MediaUploadData
import kotlin.jvm.internal.Lambda

/**
 * Receives a pair of field id and selected files, and replaces that field's attachments with the
 * built media items.
 */
class DynamicFormUpdateHandler(private val activity: NewTicketActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        val h_ = o as Pair<*, *>
        val b = h_.second as List<MediaUploadData>
        // The -1 argument is passed as given for every update.
        val a1 = MediaUtils2.createMediaItems(activity, b, -1, null)
        activity.formView?.updateAttachmentItems(h_.first as String, a1)
    }
}
