/*
 * Serializable holder that pairs a file id with its URI string and an optional MediaSource
 * attachment.
 */
package com.zomato.chatsdk.viewmodels.helpers

import com.zomato.chatsdk.chatuikit.data.MediaSource
import java.io.Serializable

class MediaUploadData(
        val fileId: String,
        val uriString : String,
        val attachment: MediaSource? = null
) : Serializable
