/*
 * Top-level Gson model whose "response" object, when present, carries the credit plan list.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditPlansPOJO(

	@field:SerializedName("response")
	val response: CreditPlanList? = null
) : Parcelable
