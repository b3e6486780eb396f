package com.application.services.partner

/**
 * Process-wide state of the app that services read.
 */
object AppState {

    /**
     * Set when the app asks the socket service to stop; the service checks it on each start command.
     */
    @Volatile
    var shouldStopSocketService: Boolean = false

    /**
     * Whether the socket service is alive; the service sets it in onCreate and clears it in
     * onDestroy, so code that must not load the service class can read it.
     */
    @Volatile
    var isSocketServiceRunning: Boolean = false
}
