/*
 * Adds a nullable string payload to APICallMultiActionResponse, exposed to Java as a plain field
 * through @JvmField.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse

data class ChatGenericListingResponseData(
    @JvmField val additionalPayloadData: String? = null
) : APICallMultiActionResponse()
