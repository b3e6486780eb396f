package com.application.services.uikit.utils

/** The string of this resource id with its placeholders filled by [args], from the app context. */
fun Int.stringFormatted(vararg args: Any?): String = AppContextHolder.mContext.getString(this, *args)
