/*
 * Maps a fuller JSON suggestion entry that can carry a name, subtitle, image, plain text, product
 * count, call-to-action objects and a nested product. Every field defaults to null, so the reply
 * may leave out any key.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import kotlinx.parcelize.Parcelize

/**
 * The last three fields are var, so the stock state, the similar-items CTA and the product can be
 * replaced after the object is built.
 */
@Parcelize
data class Suggestions (
    @SerializedName("name")
    val name : String?= null,

    @SerializedName("subtitle")
    val subtitle : String? = null,

    @SerializedName("primaryCTA")
    val primaryCTA : CTA? = null,

    @SerializedName("id")
    val id : Int? = null,

    @SerializedName("type")
    val type : String? = null,

    @SerializedName("action")
    val action : CTAAction? = null,

    @SerializedName("image")
    val image : String? = null,

    @SerializedName("plainText")
    val plainText : String? = null,

    @SerializedName("productCount")
    val productCount : Int? = null,

    @SerializedName("isInStock")
    var isInStock : Boolean? = null,

    @SerializedName("similarItemsCTA")
    var similarItemsCTA: CTA? = null,

    @SerializedName("product")
    var product : ProductV2? = null,
) : Parcelable
