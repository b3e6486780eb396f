/*
 * Holds the data for one product card: text, image, quantity limits, stepper settings and actions.
 * Gson fills it from JSON using the capitalised key names in each SerializedName, and Parcelize
 * makes it Parcelable so it can be passed through a Bundle or Intent. Every property is nullable
 * and defaults to null, so a key missing from the JSON leaves that field null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.parcelize.Parcelize

/**
 * The quantity fields, isExpanded, subHeading3 and subHeading4 are var, so they can be changed
 * after parsing. Because a data class includes every constructor property in equals and hashCode,
 * such a change also changes the card's equality and hash value.
 */
@Parcelize
data class HPWidgetProductCard1Data(
    @SerializedName("ProductId")
    val productId: Int? = null,
    @SerializedName("Image")
    val image: ImageData? = null,

    @SerializedName("Header")
    val header: TextData? = null,
    @SerializedName("Heading")
    val heading: TextData? = null,
    @SerializedName("SubHeading")
    val subHeading: TextData? = null,
    @SerializedName("SubHeading2")
    val subHeading2: TextData? = null,
    @SerializedName("SubHeading3")
    var subHeading3: TextData? = null,
    @SerializedName("SubHeading4")
    var subHeading4: TextData? = null,

    @SerializedName("Quantity")
    var quantity: Int? = null,
    @SerializedName("MinQuantity")
    var minQuantity: Int? = null,
    @SerializedName("MaxQuantity")
    var maxQuantity: Int? = null,
    @SerializedName("UpdatedQuantity")
    var updatedQty: Int? = null,

    @SerializedName("IsExpanded")
    var isExpanded: Boolean? = null,
    @SerializedName("ShowSimilar")
    val showSimilar: Boolean? = null,
    @SerializedName("SimilarItems")
    val similarItems : SimilarItems? = null,
    @SerializedName("ATCAction")
    val atcAction: CTAAction? = null,
    @SerializedName("BottomContainer")
    val bottomContainer: ProductBottomContainer? = null,
    @SerializedName("StepperType")
    val stepperType : String? = null,
    @SerializedName("IsStepperDisabled")
    val isStepperDisabled : Boolean? = null,
    @SerializedName("StepperCTAConfig")
    val stepperCTAConfig : CTAConfig? = null,
    @SerializedName("SubHeading2Action")
    val subHeading2Action: CTAAction? = null,
    @SerializedName("RightCTA")
    val rightCTA: CTA? = null,
    @SerializedName("IsDisabled")
    val isDisabled: Boolean? = null,
    @SerializedName("DisableStepperInput")
    val disableStepperInput: Boolean? = null
) : Parcelable
