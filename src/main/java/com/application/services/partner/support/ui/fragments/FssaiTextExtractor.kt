/*
 * Turns a possibly null StatusConfig into its text config value, giving an empty string when the
 * config, its text config or the value is null.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.fssai.StatusConfig

class FssaiTextExtractor : (StatusConfig?) -> String {

	override operator fun invoke(statusConfig: StatusConfig?): String {
		return statusConfig?.textConfig?.value ?: ""
	}

	companion object {
		val INSTANCE = FssaiTextExtractor()
	}
}
