package com.application.services.partner.support.screens.escalation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.application.services.partner.utils.PartnerSettings

/**
 * Opens the support tool configured for a ticket source through its scheme URL; without one, or
 * when no app handles it, the caller's in-app fallback runs.
 */
object ToolsLauncher {

    /** The scheme URL set for [source] (settings key "support_tool_scheme_url_<source>"), or null. */
    fun getSchemeUrl(source: String?): String? =
        PartnerSettings.getString("support_tool_scheme_url_$source", "").takeIf { it.isNotBlank() }

    fun launchSchemeUrl(schemeUrl: String?, requireContext: Context, onWebviewFallback: () -> Unit) {
        val intent = schemeUrl?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
        if (intent != null && intent.resolveActivity(requireContext.packageManager) != null) {
            requireContext.startActivity(intent)
        } else {
            onWebviewFallback()
        }
    }
}
