/*
 * Gson-mapped, parcelable wrapper for the optional list of credit plans under the "CreditPlans"
 * key.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditPlanList(

	@field:SerializedName("CreditPlans")
	val creditPlans: List<CreditPlan>? = null
) : Parcelable
