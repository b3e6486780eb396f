/*
 * Holds collapsed content as a nullable list of TextData entries that may themselves be null, plus
 * the tracking parameters read from ActionTrackingParams.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollapsedData(

	@SerializedName("ActionTrackingParams")
	val actionTrackingParams: GenericVideoTrackingParams? = null,

	@SerializedName("Data")
	val `data`: List<TextData?>? = null
) : Parcelable
