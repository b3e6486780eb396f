/*
 * Label and value pair for a transaction detail, optionally with download info; every field is
 * nullable, and Parcelize lets it travel in a Bundle or Intent.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditTransactionDetail(

	@field:SerializedName("Label")
	val label: String? = null,
	@field:SerializedName("Value")
	val value: String? = null,
	@field:SerializedName("DownloadInfo")
	val downloadInfoData: DownloadInfoData? = null
) : Parcelable
