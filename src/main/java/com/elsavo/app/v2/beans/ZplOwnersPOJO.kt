package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Zpl owners pojo.
 */
@Parcelize
public data class ZplOwnersPOJO(
	@SerializedName("response")
	public val response: ZplOwnersResponse? = null
) : Parcelable
