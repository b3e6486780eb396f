package com.application.services.partner

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.ErrorDisplayData
import com.zomato.commons.network.AppContextHolder

/**
 * Where the repositories report the errors that concern the whole app rather than one screen: a
 * session that is no longer authorised, and a blocking error the server asks to show. The main
 * screen observes both.
 */
object ApiErrorHandler {

    private const val SOCKET_SERVICE_CLASS =
        "com.application.services.partner.network.socket.SocketService"

    /**
     * The blocking error to show over the app; a null value clears it and shows nothing.
     */
    val blockingError = MutableLiveData<ErrorDisplayData?>()

    /**
     * Becomes true when the server no longer accepts the session; the main screen then logs out.
     */
    val unauthorised = MutableLiveData<Boolean>()

    /**
     * Called for an unauthorised response (code 1008, or HTTP 401). The callers pass true only when
     * the server sent no display data of its own; false leaves everything as it is.
     */
    @JvmStatic
    fun applyElsaVoSync(isElsaVo: Boolean) {
        if (!isElsaVo) return
        stopSocketServiceFromApp()
        unauthorised.postValue(true)
    }

    @JvmStatic
    fun setBlockingError(errorData: ErrorDisplayData?) {
        blockingError.postValue(errorData)
    }

    /**
     * Asks a running socket service to stop: the flag is set and a start command is sent, on which
     * the service stops itself.
     */
    @JvmStatic
    fun stopSocketServiceFromApp() {
        AppState.shouldStopSocketService = true
        if (!AppState.isSocketServiceRunning) return
        val context = AppContextHolder.context ?: return
        // The service may not be started from the background on newer versions; it then stops
        // with the process.
        // The service is named rather than referenced, so this object does not load the service class.
        runCatching { context.startService(Intent().setClassName(context, SOCKET_SERVICE_CLASS)) }
    }
}
