/*
 * Gson-mapped, parcelable description of one visual state of a quick-links header: search and cart
 * containers, back icon colour as a raw string, title and subtitle, background colour or image,
 * foreground image, corner radius, and heading with subheading. Each property is nullable and
 * defaults to null, so a key absent from the JSON stays null and readers must handle its absence.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuickLinksStateData(
    @SerializedName("SearchContainer") val searchContainer: SearchContainer? = null,
    @SerializedName("CartContainer") val cartContainer: CartContainer? = null,
    @SerializedName("BackIconColor") val backIconColor: String? = null,
    @SerializedName("Title") val title: TextData2? = null,
    @SerializedName("SubTitle") val subtitle: TextData2? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("BgImage") val bgImage: ImageData2? = null,
    @SerializedName("ForegroundImage") val foregroundImage: ImageData2? = null,
    @SerializedName("CornerRadius") val cornerRadius: Double? = null,
    @SerializedName("Heading") val heading: TextData2? = null,
    @SerializedName("SubHeading") val subHeading: TextData2? = null
) : Parcelable
