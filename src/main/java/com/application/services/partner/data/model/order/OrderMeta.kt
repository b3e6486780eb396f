/*
 * Holds order timing read by Gson: pickup and drop ETAs and an action expiry time as strings, plus
 * the "actionExpiryDuration" value held as expiryDurationSeconds.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderMeta(

		@Expose
		@SerializedName("pickUpEta")
		val pickUpEta: String?,

		@Expose
		@SerializedName("dropEta")
		val dropEta: String?,

		@Expose
		@SerializedName("actionExpiryTime")
		val actionExpiryTime: String?,

		@Expose
		@SerializedName("actionExpiryDuration")
		val expiryDurationSeconds: Int
)
