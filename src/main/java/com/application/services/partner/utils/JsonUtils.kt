package com.application.services.partner.utils

import com.application.services.partner.MerchantApp
import com.google.gson.Gson

/** The app-wide Gson, for the screens that reach it through JsonUtils. */
object JsonUtils {
    @JvmStatic
    fun getGson(): Gson = MerchantApp.gson
}
