/*
 * Handles a pair of message internal id and media-URL response. On success it gives the matching
 * media bubble the new URL, keeping its width and height, and redraws only that row. It then
 * passes any session info to the view model. Errors go to the fragment's fetch handling without a
 * retry toast. Dismiss notifies the listener.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.response.Status
import com.zomato.chatsdk.chatuikit.data.MediaBubbleData
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleVR
import com.zomato.ui.atomiclib.data.image.ImageData2

class ChatMainWindowStateObserver(private val fragment: ChatMainWindowFragment):  Function1<Pair<Any?,Any?>,Unit> {
    override fun invoke(p1: Pair<Any?,Any?>) {
        // The second element must be a ChatCoreBaseResponse; anything else, including null, fails
        // the cast and throws.
        val responseData = p1.second as ChatCoreBaseResponse<*>
        when (responseData.status) {
            Status.SUCCESS -> {
                val data = responseData.data as MediaUrlResponse?
                val url = data?.url
                if (url != null) {
                    // The lookup returns the row position first and the row data second; only
                    // MediaBubbleData rows are changed.
                    fragment.chatWindow.findMessageByInternalId(p1.first as String)
                        ?.let {
                            ((it.second as? MediaBubbleData)?.let { med ->
                                med.image = ImageData2(
                                    url,
                                    width = med.image?.width,
                                    height = med.image?.height
                                )
                                // The URL payload lets the renderer update just the image rather
                                // than rebinding the whole bubble.
                                fragment.chatWindow.universalAdapter?.notifyItemChanged(
                                    it.first,
                                    ImageBubbleVR.ImageBubblePayload.UrlPayload(
                                        url = url
                                    )
                                )
                            })
                        }
                }
                // Session info is processed even when no URL came back.
                data?.sessionInfo?.let {
                    fragment.viewModel?.processSession(it)
                }
            }
            Status.ERROR -> {
                val errorData =
                    (responseData as? ChatCoreBaseResponse<*>)
                        ?.error?.backendErrorResponse
                fragment.handleFetchResponse(
                    errorData,
                    showRetryToast = false
                )
            }
            Status.DISMISS -> {
                fragment.listener?.onDismiss()
            }
            else -> Unit
        }
    }

}
