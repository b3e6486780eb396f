/*
 * Holds a heading and an HTML body mapped from "DescriptionWithTags". Both strings are parceled in
 * that order. getHtmlDescription wraps the body in a complete HTML page for display.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDescription(
        @SerializedName("Heading")
        val heading: String? = null,
        @SerializedName("DescriptionWithTags")
        val _body: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString() as String?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(_body)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns null when the body is null, empty or only whitespace. For example, "  " gives null.
     * Otherwise the body is placed inside a page whose style block declares a font from the app's
     * resources and sets small, justified text; for example, "<p>Hi</p>" becomes that page's body
     * content.
     */
    fun getHtmlDescription(): String? {
        var localString = _body
        if (localString?.isNotBlank() == true) {
            localString = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_res/font/ginger_regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>$localString</body></html>"
        } else localString = null

        return localString
    }


    companion object CREATOR : Parcelable.Creator<ProductDescription> {
        override fun createFromParcel(parcel: Parcel): ProductDescription {
            return ProductDescription(parcel)
        }

        override fun newArray(size: Int): Array<ProductDescription?> {
            return arrayOfNulls(size)
        }
    }

}
