/*
 * One transaction row with heading, subheading, value text, tag, icon and numeric id, all nullable
 * and read by Gson.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key "Value" maps to the property valueText rather than a property named value.
 */
@Parcelize
data class CreditTransaction(

	@field:SerializedName("Heading")
	val heading: String? = null,
	@field:SerializedName("Value")
	val valueText: String? = null,
	@field:SerializedName("Tag")
	val tag: Tag? = null,
	@field:SerializedName("SubHeading")
	val subHeading: String? = null,
	@field:SerializedName("Icon")
	val icon: String? = null,
	@field:SerializedName("TransactionId")
	val transactionId: Int? = null
) : Parcelable
