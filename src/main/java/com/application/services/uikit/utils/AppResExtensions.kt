package com.application.services.uikit.utils

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** The string of this resource id, from the app context. */
fun @receiver:StringRes Int.toAppResString(): String = AppContextHolder.getString(this)

/** The dimension of this resource id in pixels, from the app context. */
fun @receiver:DimenRes Int.toAppResFloat(): Float = AppContextHolder.getDimension(this)

/** The colour of this resource id, resolved in the app context's theme. */
fun @receiver:ColorRes Int.toAppResColor(): Int = AppContextHolder.getColor(this)
