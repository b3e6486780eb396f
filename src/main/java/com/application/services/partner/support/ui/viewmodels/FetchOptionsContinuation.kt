/*
 * Forwards the query URL and display key to fetchOptionsSuspend, passing an empty parameter map.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.support.ui.viewmodels.NewSupportViewModel

suspend fun NewSupportViewModel.fetchOptions(
    queryUrl: String,
    displayKey: String,
) {
    val params = emptyMap<String, String>()
    fetchOptionsSuspend(queryUrl, displayKey, params)
}
