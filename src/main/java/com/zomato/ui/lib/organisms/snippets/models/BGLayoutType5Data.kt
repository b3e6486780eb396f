/*
 * Holds an image read from the lottie key, an optional delay and an unannotated play flag. As a
 * data class, it generates equals, hashCode and toString.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

data class BGLayoutType5Data(
    @SerializedName("lottie") @Expose val image: ImageData? = null,
    @SerializedName("delay") @Expose val delay: Long? = null,
    val shouldPlayLottie: Boolean? = null,
) : HeaderFooterUtilsData()
