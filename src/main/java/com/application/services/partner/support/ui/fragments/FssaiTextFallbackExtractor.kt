/*
 * Maps a nullable StatusConfig to its text config value, the same way FssaiTextExtractor does, and
 * yields an empty string wherever that chain hits null.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.model.responses.fssai.StatusConfig

class FssaiTextFallbackExtractor : (StatusConfig?) -> String {

	override operator fun invoke(statusConfig: StatusConfig?): String {
		return statusConfig?.textConfig?.value ?: ""
	}

	companion object {
		val INSTANCE = FssaiTextFallbackExtractor()
	}
}
