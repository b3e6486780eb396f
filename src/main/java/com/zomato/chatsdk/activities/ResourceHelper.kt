package com.zomato.chatsdk.activities

import androidx.annotation.StringRes
import com.zomato.chatsdk.init.ChatSdkInitializer

/**
 * Reads the chat SDK's resources through the application the SDK was started with.
 */
object ResourceHelper {
    fun getString(@StringRes resId: Int): String = ChatSdkInitializer.application.getString(resId)
}
