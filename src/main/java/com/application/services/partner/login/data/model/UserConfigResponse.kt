/*
 * Gson model carrying the optional view_mode string, null when absent.
 */
package com.application.services.partner.login.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserConfigResponse(
	@Expose
	@SerializedName("view_mode")
	val viewMode: String? = null
) {

}
