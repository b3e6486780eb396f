package com.application.services.uikit.utils

import androidx.annotation.StringRes

/** The string of the resource id, from the app context. */
@JvmName("stringOf")
fun string(@StringRes id: Int): String = AppContextHolder.getString(id)

/** The string of this resource id, from the app context. */
fun Int.string(): String = AppContextHolder.getString(this)
