/*
 * Wraps one optional trailing image read from the trailing_image key; a missing key leaves null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

data class BottomBarData(
    @SerializedName("trailing_image") @Expose val trailingImage: ImageData2? = null
) : Serializable
