/*
 * Reads an index and a message id from a nested pair and updates the media showcase adapter. The
 * toast and the download reset are independent, so a missing message id still lets the matching
 * item stop downloading.
 */
package com.zomato.chatsdk.activities

import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.helpers.showToast
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.chatsdk.chatuikit.molecules.data.ChatGenericMediaData
import com.zomato.ui.atomiclib.utils.getOrNull

/**
 * Shows the retry toast when no message id comes back and clears the downloading
 * state of the media item that matches the returned index.
 */
class ResetRetryStateHandler(private val activity: MediaShowcaseActivity) :
    Function1<Any, Unit>{
    override fun invoke(result: Any) {
        // The result must be a Pair whose first element is a Pair, holding the index first and the
        // message id second. Any other shape throws here.
        val it = (result as Pair<Pair<String?, String?>, Unit?>)
        val messageId = it.first.second
        val index = it.first.first
        if (messageId == null) {
            activity.showToast(
                ChatUiKitAccessor.getStringResource(
                    R.string.chat_sdk_retry_toast
                )
            )
        }

        val position = activity.adapter?.items?.indexOfFirst {
            (it as? ChatGenericMediaData)?.index == index
        }
        // Position is null when there is no adapter or item list, and -1 when no media item has
        // this index. For example, index "3" held by the item at slot 2 gives position 2.
        if (position != null && position > -1) {
            val data = activity.adapter?.items?.getOrNull(position) as? ChatGenericMediaData
            if (data != null) {
                data.isDownloading = false
                activity.adapter?.setItemAt(position, data)
            }
        }

    }
}
