/*
 * Wraps the top-level "response" JSON object as a nullable HomeBannerResponse for Gson.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeBannerPOJO(

	@SerializedName("response")
	val response: HomeBannerResponse?
): Parcelable
