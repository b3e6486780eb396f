/*
 * Describes a bottom strip with a gradient background and up to two tags, read by Gson from
 * bg_gradient, tag1 and tag2 into private nullable fields.
 */
package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData

import java.io.Serializable

data class SneakPeekBottomContainerData(

    @Expose
    @SerializedName("bg_gradient")
    private val bgGradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("tag1")
    private val tag1Data: CustomTagData? = null,

    @Expose
    @SerializedName("tag2")
    private val tag2Data: CustomTagData? = null,

) : Serializable
