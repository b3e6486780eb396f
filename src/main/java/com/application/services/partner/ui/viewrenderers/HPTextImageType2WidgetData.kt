/*
 * Describes a home-page widget row with a heading, an image, a subheading, up to three actions, a
 * card border and margins. Gson fills the fields from the capitalized JSON keys in SerializedName,
 * and @Parcelize generates the Parcel code from the constructor properties, including the private
 * id and layoutConfigData. Every parameter is optional and defaults to null, except
 * layoutConfigData, which starts as a new LayoutConfigData.
 */
package com.application.services.partner.ui.viewrenderers

import android.os.Parcelable
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.HPBorderData
import com.elsavo.app.v2.beans.MarginsParams
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.parcelize.Parcelize

@Parcelize
class HPTextImageType2WidgetData (
        @SerializedName("Id") private val id: Int? = null,
        @SerializedName("Heading") val heading: TextData?= null,
        @SerializedName("Image") val image: ImageData?= null,
        @SerializedName("SubHeading") val subHeading: TextData?= null,
        @SerializedName("PrimaryCTA") val primaryCTA: CTA?= null,
        @SerializedName("RightCTA1") val rightCTA1: CTA?= null,
        @SerializedName("RightCTA2") val rightCTA2: CTA?= null,
        @SerializedName("IsCard") val isCard: Boolean?= null,
        @SerializedName("CardBorderData") val cardBorderData: HPBorderData? = null,
        @SerializedName("Margin") val marginParams: MarginsParams? = null,
        override var layoutConfigData : LayoutConfigData = LayoutConfigData()
) : ListItem, LayoutConfigurable, Parcelable {

    /** The actions under the names the row's view holder and click handlers read. */
    val primaryCta: CTA? get() = primaryCTA
    val rightCta1: CTA? get() = rightCTA1
    val rightCta2: CTA? get() = rightCTA2
    /**
     * hashCode is not overridden here, so the id follows object identity: two instances with equal
     * fields get different ids, and an instance rebuilt from a Parcel gets a new one.
     */
    fun getId(): String = hashCode().toString()
}
