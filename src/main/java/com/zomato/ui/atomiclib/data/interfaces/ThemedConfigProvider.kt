package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ThemedConfigData
import com.zomato.ui.atomiclib.utils.ThemeState

interface ThemedConfigProvider {
    fun getThemedConfigs(): List<ThemedConfigData>?
    fun findCurrentThemeConfig(): ThemedConfigData? {
        return getThemedConfigs()?.find { it.theme.equals(ThemeState.currentTheme.name, true) }
    }
}
