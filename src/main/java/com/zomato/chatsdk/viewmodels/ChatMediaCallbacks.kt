/*
 * Receives media events: an input id, a possibly null MediaTransformer, and finished metadata
 * keyed by input id and file id.
 */
package com.zomato.chatsdk.viewmodels

import com.linkedin.android.litr.MediaTransformer
import com.zomato.chatsdk.chatuikit.data.MediaMetaData

interface ChatMediaCallbacks {
    fun onInputIdReceived(inputId: String)

    fun onTransformerReady(mediaTransformer: MediaTransformer?)

    fun onMetadataReady(inputId: String, metadata: MediaMetaData, fileId: String)
}
