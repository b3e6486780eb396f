/*
 * Handles a listing response according to where its status sits in the status enum. One status
 * hands the data to the fragment's static handler. Another resets the shared MQTT client holder
 * and closes the hosting listing activity with a result. Every other status is ignored.
 */
package com.zomato.chatsdk.activities.fragments

import android.content.Intent
import com.zomato.chatsdk.activities.ChatGenericListingActivity
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttClientHolder
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData

class ChatGenericListingResultHandler(val fragment:ChatGenericListingFragment) : (
    ChatCoreBaseResponse<*>) -> Unit{
    override fun invoke(response: ChatCoreBaseResponse<*>) {
        // Dispatches on the position of the response status in its enum
        when(response.status.ordinal){
            1 -> {
                // The data is cast without a check, so this branch needs the payload to be
                // ChatGenericListingResponseData.
                ChatGenericListingFragment.handleResponseData(fragment, (response.data as ChatGenericListingResponseData))
            }
            3 -> {
                (fragment.activity as? ChatGenericListingActivity)?.let {
                    ZMqttClientHolder.reset()
                    it.setResult(1,
                        Intent()
                    )
                    it.finish()
                }
            }
            else -> {}
        }

    }
}
