/*
 * Gson-mapped validation rule with a name, error text and enabled flag; the flag is a non-null
 * primitive that reads false when its key is absent.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidationStrings(
	@SerializedName("name")
	@Expose
	val name:String?,
	@SerializedName("error")
	@Expose
	val error:String?,
	@SerializedName("enabled")
	@Expose
	val isEnabled:Boolean
)
