package com.application.services.uikit.utils

import androidx.annotation.StringRes

/** A string of the app's resources (AppContextHolder.getStringRes), for the screens that import it as a function. */
fun getStringRes(@StringRes id: Int): String = AppContextHolder.getStringRes(id)
