package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Zpl owners response.
 */
@Parcelize
public data class ZplOwnersResponse(
	@SerializedName("OwnersData")
	public val ownersData: List<OwnerData>? = null
) : Parcelable
