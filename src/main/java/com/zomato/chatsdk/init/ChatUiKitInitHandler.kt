package com.zomato.chatsdk.init

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.util.TypedValue
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.init.providers.ChatUiKitProvider
import com.zomato.ui.atomiclib.data.ColorData
import java.util.HashMap

/**
 * The chat SDK's provider for its UI kit, registered by ChatSdkInitializer.initialize(): events and
 * exceptions go to the chat's event tracker, and sizes and connectivity are read from the device.
 */
object ChatUiKitInitHandler : ChatUiKitProvider {

    override fun getAccentColor(): ColorData = ColorData("red", "500")

    override fun getToolbarHeight(context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
        } else {
            0
        }
    }

    override fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    override fun isEnabled(): Boolean = true

    override fun isNetworkAvailable(): Boolean {
        val cm = ChatSdkInitializer.application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.isConnected == true
    }

    override fun sendEvent(eventName: String, props: HashMap<String, String>) {
        ChatEventTracker.trackEventWithMap(eventName, props)
    }

    override fun isLoggingEnabled(): Boolean = false

    override fun logException(e: Exception, isFatal: Boolean) {
        ChatEventTracker.logException(e, isFatal)
    }

    override fun isDebugMode(): Boolean = false

    override fun isTablet(): Boolean =
        (ChatSdkInitializer.application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    override fun isSectionHeaderBorderEnabled(): Boolean = false

    override fun isAlternateLayoutEnabled(): Boolean = false

    override fun trackEvent(actionMap: HashMap<*, *>, eventKey: String) {
        ChatEventTracker.trackEventWithMap(eventKey, actionMap.entries.associate { it.key.toString() to it.value })
    }

    override fun isMessageLongPressEnabled(): Boolean = true

    override fun isBubbleBackgroundDisabled(): Boolean = false
}
