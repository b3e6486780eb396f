package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResOffReason (
	@SerializedName("id") @Expose val id : String?,
	@SerializedName("text") @Expose val title : String?,
	@SerializedName("auto_turn_on_options") @Expose val autoTurnOnOptions : List<Int>?,
) {
	/** The reason's text ("text") and its auto turn-on option ids, under the names the page's observer reads. */
	val text: String? get() = title
	val autoTurnOnOptionIds: List<Int>? get() = autoTurnOnOptions
}
