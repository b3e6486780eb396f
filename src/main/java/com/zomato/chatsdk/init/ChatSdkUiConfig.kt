/*
 * Declares the host's theming for chat screens: accent color, language, theme refresh, and
 * status-bar and toolbar colors chosen per ChatSdkErrorType.
 */
package com.zomato.chatsdk.init

import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.ui.atomiclib.data.ColorData

interface ChatSdkUiConfig {
    fun getAccentColor():ColorData
    fun getStatusBarColor(option:ChatSdkErrorType): Int
    fun getToolbarColor(option: ChatSdkErrorType): Int
    fun getLanguage(): String
    fun refreshTheme()
}
