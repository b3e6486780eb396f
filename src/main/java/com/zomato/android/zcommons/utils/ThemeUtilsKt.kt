/*
 * Theme helpers that wrap a context in a theme, read whether the app follows the system theme, and
 * switch between dark and light. Each setter updates ThemeState and the app_appearance preference
 * together. The AppCompat default night mode changes only when isAutomatic is true.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ContextThemeWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.AppTheme
import com.zomato.ui.atomiclib.utils.ThemeState
import kotlin.jvm.internal.AppGlobals

fun createThemedContext(
    mainThemeResId: Int,
    context: Context?
): ContextThemeWrapper {
    // AppGlobals.commons is refreshed first when set; the wrapper is built either way, even with a null
    // context.
    val contextChanger = AppGlobals.commons
    if (contextChanger != null) {
        contextChanger.refresh()
    }
    return ContextThemeWrapper(context, mainThemeResId)
}

/**
 * Reads false when the is_follow_system preference was never stored.
 */
fun isFollowSystemTheme() = BasePreferencesManager.getBoolean(
    "is_follow_system",
    false
)

fun setDarkMode(isAutomatic: Boolean?) {
    // When the theme is already dark, the call changes nothing, not even the night mode, even with
    // isAutomatic true.
    if (ThemeState.currentTheme != AppTheme.DARK) {
        ThemeState.currentTheme = AppTheme.DARK
        BasePreferencesManager.putString("app_appearance", "DARK")
        if (isAutomatic == true) {
            AppCompatDelegate.setDefaultNightMode(1 shl 1)
        }
    }
}

fun setLightMode(isAutomatic: Boolean?) {
    if (ThemeState.currentTheme != AppTheme.LIGHT) {
        ThemeState.currentTheme = AppTheme.LIGHT
        BasePreferencesManager.putString("app_appearance", "LIGHT")
        if (isAutomatic == true) {
            AppCompatDelegate.setDefaultNightMode(1 shl 0)
        }
    }
}
