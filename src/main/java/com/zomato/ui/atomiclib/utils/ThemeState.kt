package com.zomato.ui.atomiclib.utils

import android.graphics.Bitmap
import com.zomato.ui.atomiclib.ThemeMode

object ThemeState {
    var defaultTheme: ThemeMode = ThemeMode.DEFAULT
    var currentTheme: ThemeMode = ThemeMode.DEFAULT
    var bitmap: Bitmap? = null

    /**
     * The current appearance as the appearance actions spell it ("light" or "dark").
     */
    val selectedAppearance: String
        get() = currentTheme.mode

    /**
     * The comparison is on the enum name and ignores case.
     */
    fun isDarkTheme(): Boolean {
        return currentTheme.name.equals("DARK", ignoreCase = true)
    }
}
