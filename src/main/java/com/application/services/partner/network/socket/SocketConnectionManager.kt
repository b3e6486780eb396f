package com.application.services.partner.network.socket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.application.services.partner.network.LiveConnectionManager

/**
 * The socket's connection state as a flag: true once the socket reports connected (state 3 of
 * [LiveConnectionManager.intValue]), false after an error, timeout or disconnect. A cleared state
 * (null) is not forwarded.
 */
object SocketConnectionManager {

    val connectionLiveData: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(LiveConnectionManager.intValue) { state: Int? ->
            state?.let { value = it == 3 }
        }
    }
}
