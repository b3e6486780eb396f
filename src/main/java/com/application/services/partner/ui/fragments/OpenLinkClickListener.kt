package com.application.services.partner.ui.fragments

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.services.partner.ui.helpers.ContentOpener

/**
 * Opens a terms or policy link of the profile sheet, titled with the link's text. A missing url, or
 * a fragment no longer attached to an AppCompatActivity, makes the tap a no-op.
 */
class OpenLinkClickListener(
    private val fragment: Fragment,
    private val url: String?,
    private val title: String?
) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = fragment.activity as? AppCompatActivity ?: return
        url?.let { ContentOpener.openUrlInContainer(it, title, activity) }
    }
}
