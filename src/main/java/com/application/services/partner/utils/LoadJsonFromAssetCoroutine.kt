/*
 * Reads a whole asset file as text on the IO dispatcher and closes the reader through use. A
 * missing or unreadable file is caught and yields null.
 */
package com.application.services.partner.utils

import android.content.res.AssetManager
import com.google.android.play.core.splitinstall.l0
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AssetManager.loadJsonFromAsset(filename: String): String? = withContext(Dispatchers.IO) {
    try {
        open(filename).bufferedReader().use { it.readText() }
    } catch (ex: IOException) {
        l0.J("MerchantLogger", "Error occured", ex)
        null
    }
}
