/*
 * Saves a custom API endpoint entered in a debug dialog and restarts the app to use it. The
 * endpoint, user name and password are read from three input fields. An empty or unrecognised
 * endpoint only shows a toast, while a valid one is stored together with the dev credentials
 * before restartApp is called. The dialog is dismissed in every case.
 */
package com.application.services.partner.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.util.Pair
import com.application.services.partner.R
import com.application.services.partner.network.NetworkKitHolder
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.showLongToast
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale

internal class DebugServerSaveListener(private val endPointField: SushiTextInputField,
private val userNameField: SushiTextInputField,
private val passwordField: SushiTextInputField, private val context: Context,
private val fragment: DebugFragment) : DialogInterface.OnClickListener {

    override fun onClick(it: DialogInterface?, p1: Int) {

        val endPoint = endPointField.editText.text.toString()
        val userName = userNameField.editText.text.toString()
        val password = passwordField.editText.text.toString()

        // Emptiness is checked first, so the blank case gets its own string-resource message
        // instead of the format message.
        if(endPoint.isNotEmpty()) {
            if(endPoint.isValidDevServerUrl()) {
                // Creates the holder on demand, so the !! on the next line has a value to read.
                if(NetworkKitHolder.preferences == null) {
                    NetworkKitHolder.preferences = ZomatoNetworkKitPreferences()
                }
                val preferences = NetworkKitHolder.preferences!!
                // Every setting is written before restartApp: staging off, cookie cleared,
                // lowercased endpoint and the dev auth pair.
                AppPreferences2.putBoolean2("staging_enabled", false)
                preferences.setCookieValue("")
                AppPreferences2.putString("api_end_point", endPoint.lowercase(Locale.getDefault()))
                preferences.setDevAuth(Pair(userName, password))
                this@DebugServerSaveListener.fragment.restartApp()
            } else {
                showLongToast(context,"Dev server Url is not in proper format")
            }

        } else {
            showLongToast(context,this@DebugServerSaveListener.fragment.getString(R.string.valid_server_message))
        }

        // Runs on every path, after restartApp or after either toast.
        it?.dismiss()

    }


}

// Accepts only http(s) URLs whose host is one of the app's domains or a dev server
private fun String.isValidDevServerUrl(): Boolean {
    // Empty input is rejected before URI parsing is attempted.
    if (TextUtils.isEmpty(this)) {
        return false
    }
    try {
        val uri = URI(this)
        val scheme = uri.scheme
        val authority = uri.authority
        // The authority, not the host, is tested below, so an authority that carries a port or
        // user info fails both the regex and the suffix test.
        if (scheme == null || authority == null || scheme != "http" && scheme != "https") {
            return false
        }
        // Regex.matches needs the whole authority to match, and the suffix test is case-sensitive
        // because lowercasing happens only after validation. A URISyntaxException yields false.
        return Regex("(appmain.example)|(applink.example)|([A-Za-z0-9.]*\\.appmain.example)|([A-Z,a-z0-9.]*\\.applink.example)")
            .matches(authority) || authority.endsWith(".devserver.example", false)
    } catch (e: URISyntaxException) {
        l0.J("NetworkUtils", "Error occured", e)
        return false
    }
}
