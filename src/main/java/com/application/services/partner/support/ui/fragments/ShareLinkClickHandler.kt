/*
 * On a click, builds a plain text send intent holding a short link that ends with
 * AppPreferences2.resId. It starts the intent through a chooser titled with the share_via string.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder

class ShareLinkClickHandler(private val fragment: OutletInfoFragment) : Function2<View, View, Unit> {
    override fun invoke(view: View, it: View) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        val res_id = AppPreferences2.resId
        share.putExtra(Intent.EXTRA_TEXT, "https://shortlink.example/r/$res_id")
        share.type = "text/plain"
        val context = AppContextHolder.context
        val shareString = context.resources.getString(R.string.share_via)
        // The chooser lets the user pick the target app each time.
        val sendIntent = Intent.createChooser(share, shareString)
        fragment.startActivity(sendIntent)
    }
}
