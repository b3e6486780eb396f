/*
 * Lazily builds one shared socket.io client and connects it, holding SocketManager.mutex so that
 * concurrent callers cannot create or wire the socket twice. It returns early if there is no
 * network, no logged-in user, LiveConnectionManager.intValue holds 2, or the socket already
 * reports connected. On first use it sets up reconnection and a websocket-only OkHttp transport.
 * On every call it then clears all listeners, registers the SocketManager listener groups again
 * and calls connect(), so repeated calls do not stack duplicate handlers. SocketConnectionListener
 * calls back into this function on its reconnect branch.
 */
package com.application.services.partner.network.socket

import com.application.services.partner.SettingsManager
import com.application.services.partner.network.CurlInterceptor
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.isNetworkAvailable
import com.google.android.play.core.splitinstall.J
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.commons.network.NetworkConfig
import com.zomato.commons.network.NetworkPreferencesInterface
import io.socket.client.IO
import java.net.URISyntaxException
import kotlin.jvm.internal.SharedKitHelpers
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal suspend fun connectSocket() {
    SocketManager.mutex.withLock {
        if (!isNetworkAvailable() || !SettingsManager.isLoggedIn() ||
            LiveConnectionManager.intValue.value == 2 || SocketManager.socket?.connected() == true
        ) {
            return
        }

        try {
            if (SocketManager.socket == null) {
                FirebaseCrashlytics.getInstance().log("Socket initialising")
                val opts = IO.Options()
                // Reconnection waits 5000 ms at first, backs off up to a 10000 ms cap and gives up
                // after 5 attempts.
                opts.reconnectionDelayMax = 10000L
                opts.reconnection = true
                opts.reconnectionDelay = 5000L
                opts.forceNew = true
                opts.reconnectionAttempts = 5
                // With upgrade off and transports limited to websocket below, no
                // polling-to-websocket upgrade step takes place.
                opts.upgrade = false
                // The shared preferences object is created once and then reused, and NetworkConfig
                // reads the logging switch and level from it.
                if (SharedKitHelpers.networkPreferences == null) {
                    SharedKitHelpers.networkPreferences = ZomatoNetworkKitPreferences()
                }
                val networkConfig = NetworkConfig(SharedKitHelpers.networkPreferences as NetworkPreferencesInterface)
                val okHttpClient = OkHttpClient.Builder().apply {
                    if (networkConfig.networkLoggingEnabled) {
                        val logging = HttpLoggingInterceptor()
                        // Levels 0 to 3 map to OkHttp logging levels; any other value still adds
                        // the interceptor but leaves it at its default level, NONE.
                        when(networkConfig.networkLogLevel){
                            0 -> logging.level = HttpLoggingInterceptor.Level.NONE
                            1 -> logging.level = HttpLoggingInterceptor.Level.BASIC
                            2 -> logging.level = HttpLoggingInterceptor.Level.HEADERS
                            3 -> logging.level = HttpLoggingInterceptor.Level.BODY
                        }
                        addInterceptor(logging)
                        addInterceptor(CurlInterceptor())
                    }
                }.build()

                // The same OkHttpClient serves both HTTP polling calls and WebSocket creation, so
                // its interceptors apply to both.
                opts.callFactory = okHttpClient
                opts.webSocketFactory = okHttpClient
                opts.transports = arrayOf("websocket")
                // If no socket_url is stored, the fallback URL is used; a malformed URL throws
                // URISyntaxException before the assignment, so socket stays null and a later call
                // tries to build it again.
                SocketManager.socket = IO.socket(
                    PartnerSettings.getString("socket_url", "https://socket.example"),
                    opts
                )
            }
            // off() with no arguments removes every listener, so the register calls below always
            // start from an empty set.
            SocketManager.socket?.off()
            SocketManager.registerTransportListener()
            SocketManager.registerConnectionListeners()
            SocketManager.registerErrorListeners()
            SocketManager.registerDisconnectListeners()
            SocketManager.registerSocketEvents()
            SocketManager.registerRefreshListener()
            // Opens the connection with the listeners in place.
            SocketManager.socket?.connect()
        } catch (e: URISyntaxException) {
            // Only URISyntaxException is caught here; any other exception propagates out, and
            // withLock still releases the mutex.
            SocketManager.TAG.J("Error occured", e)
        }
    }

}
