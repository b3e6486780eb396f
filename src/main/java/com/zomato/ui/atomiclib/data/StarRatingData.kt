/*
 * Extends RatingData with an optional icon read from the "icon" JSON key.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StarRatingData(
    @Expose @SerializedName("icon")
    val icon: IconData? = null
) : RatingData()
