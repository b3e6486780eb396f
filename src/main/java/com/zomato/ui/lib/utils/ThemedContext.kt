package com.zomato.ui.lib.utils

import android.content.Context
import android.view.ContextThemeWrapper
import com.application.services.partner.R

/**
 * The context with the app's theme (AppTheme, the manifest's), so views inflated from it resolve
 * the theme's attributes whatever context they are built from.
 */
fun getThemedContext(context: Context): Context = ContextThemeWrapper(context, R.style.AppTheme)
