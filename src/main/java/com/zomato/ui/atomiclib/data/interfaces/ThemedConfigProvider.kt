/*
 * Picks, from a list of per-theme configs, the one that matches the app's current theme.
 * Implementers supply only the list, and the default methods do the lookup and the cast.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.utils.ThemeState

interface ThemedConfigProvider {
    fun getThemedConfigs(): List<ThemedConfigData>?
    fun findCurrentThemeConfig(): ThemedConfigData? {
        return getThemedConfigs()?.find { it.theme.equals(ThemeState.currentTheme.name, true) }
    }

    /**
     * The themed data of the current theme, or null when there is none.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> resolveTheme(): T? = findCurrentThemeConfig()?.themedData as? T

    /**
     * Static entry point for Java callers that accepts a null provider and returns null for it.
     */
    companion object {
        @JvmStatic
        fun findThemedConfig(provider: ThemedConfigProvider?): ThemedConfigData? = provider?.findCurrentThemeConfig()
    }
}
