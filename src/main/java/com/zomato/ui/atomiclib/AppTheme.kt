package com.zomato.ui.atomiclib

/**
 * The app's colour theme: the same values as ThemeMode, the type ThemeState.currentTheme holds.
 */
typealias AppTheme = ThemeMode
