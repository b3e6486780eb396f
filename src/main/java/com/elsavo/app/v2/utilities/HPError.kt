/*
 * Parcelable error holder whose error field maps to the JSON key "error"; errorCode is a RawValue,
 * so it is parcelled as an untyped value.
 */
package com.elsavo.app.v2.utilities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.network.NetworkErrorMapper
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class HPError (

	@SerializedName("error"    ) val error     : Error? = null,
	var requestType: String?=null,
	var errorCode: @RawValue NetworkErrorMapper.ErrorCode?=null,
	var errorCodeInt:Int? = null,

) : Parcelable
