/*
 * Declares a listener with two callbacks, one receiving SendPDFData and the other SendMediaData.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.repositories.data.SendMediaData
import com.zomato.chatsdk.repositories.data.SendPDFData

interface ChatViewListener {
    fun onConnectionChanged(data: SendPDFData)

    fun onMessageReceived(data: SendMediaData)
}
