package com.application.services.partner.data.model.editprofile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// This class includes the whole response of the API --- CODE, MESSAGE, STATUS, DATA
data class ProfileConfigAPIResponse(
	@SerializedName("code")
	@Expose
	private val code: Int?,

	@SerializedName("message")
	@Expose
	private val message: String?,

	@SerializedName("status")
	@Expose
	private val status: String?,

	@SerializedName("data")
	@Expose
	private val data: MyProfileData
)
