/*
 * Gson model for a credit response that groups optional cycle, credit, billing, next-bill,
 * blocked-account and "TptInfo" sections. It also holds the current, previous and next transaction
 * groups and a flag for whether another page follows.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so keys missing from the JSON stay null, and hasNextPage is a
 * nullable Boolean that may be unset.
 */
@Parcelize
data class CreditResponse(

	@field:SerializedName("EmptyCycleInfo")
	val emptyCycleInfo: EmptyCycleInfo? = null,

	@field:SerializedName("CreditInfo")
	val creditInfo: CreditInfo? = null,

	@field:SerializedName("BillingInfo")
	val billingInfo: BillingInfo? = null,

	@field:SerializedName("NextBillInfo")
	val nextBillInfo: NextBillInfo? = null,

	@field:SerializedName("TptInfo")
	val tptInfo: Nudge? = null,

	@field:SerializedName("AccountBlockedInfo")
	val accountBlockedInfo: AccountBlockedInfo? = null,

	@field:SerializedName("CreditTransactions")
	val creditTransactions: CreditTransactions? = null,

	@field:SerializedName("PreviousTransactions")
	val previousTransactions: List<CreditTransactions>? = null,

	@field:SerializedName("NextTransactions")
	val nextTransactions: List<CreditTransactions>? = null,

	@field:SerializedName("HasNextPage")
	val hasNextPage: Boolean? = null
) : Parcelable
