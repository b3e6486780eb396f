/*
 * Wraps the communications payload under "response", and @field puts the Gson annotation on the
 * backing field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunicationsPOJO(

	@field:SerializedName("response")
	val response: CommunicationsResponse? = null
) : Parcelable
