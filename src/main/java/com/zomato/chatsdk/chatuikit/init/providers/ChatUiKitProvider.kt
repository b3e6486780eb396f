package com.zomato.chatsdk.chatuikit.init.providers

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorData
import java.util.HashMap

/**
 * Supplied by the host app to give the UI kit theming, connectivity, analytics and crash
 * reporting.
 */
interface ChatUiKitProvider {

    fun getAccentColor() : ColorData
    fun getToolbarHeight(context: Context) : Int
    fun getStatusBarHeight(context: Context) : Int

    fun isEnabled() : Boolean
    fun isNetworkAvailable() : Boolean

    /**
     * Both event methods take a concrete HashMap, so callers cannot pass other map types without
     * copying.
     */
    fun sendEvent(eventName : String, props : HashMap<String, String>)

    fun isLoggingEnabled() : Boolean
    /**
     * isFatal is passed through unchanged from the accessor's reportException.
     */
    fun logException(e : Exception, isFatal : Boolean)

    fun isDebugMode() : Boolean

    fun isTablet() : Boolean

    /** The wide-inset layout flag (isTablet), as the audio player reads it: the same size_74/size_64 inset choice. */
    fun isWhitelabel(): Boolean = isTablet()
    /** The layout flag media bubbles size themselves by (isTablet), as the bubble widths use it. */
    fun getMediaSizeSpec(): Boolean = isTablet()
    fun isSectionHeaderBorderEnabled() : Boolean
    fun isAlternateLayoutEnabled() : Boolean

    fun trackEvent(actionMap : HashMap<*, *>, eventKey : String)

    /**
     * Whether a long press on a message bubble opens its actions; when off, the bubble text is
     * selectable instead.
     */
    fun isMessageLongPressEnabled() : Boolean

    /**
     * Whether the side drawables behind message bubbles are switched off; expanded messages keep
     * theirs.
     */
    fun isBubbleBackgroundDisabled() : Boolean

}
