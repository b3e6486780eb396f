/*
 * Holds a comment widget's header, hint and current text, plus its type name and view-type number.
 * The text is mutable so that a copy can carry user input, and the parcel form writes all five
 * values in a fixed order.
 */
package com.elsavo.app.v2.widgets.hpcomment

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * As a data class, equals and hashCode cover all five constructor values, including the mutable
 * text.
 */
data class HPCommentWidgetConfig(
    val headerText: String? = null,
    val hintText: String? = null,
    var text: String? = null,

    val type: String = "hp_comment_widget",
    val typeInt: Int = 36
) : HPWidgetConfig() {

    override fun getTypeName(): String = type

    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // The type and typeInt arguments are left out, so the copy takes their defaults before
        // copyFrom(this) runs.
        val copyData = HPCommentWidgetConfig(
            headerText?.let { "" + it },
            hintText?.let { "" + it },
            text?.let { "" + it }
        )
        copyData.copyFrom(this)
        return copyData
    }

    // ---------------------------------------------------------------------------------------------
    //                                           PARCEL
    // ---------------------------------------------------------------------------------------------
    override fun describeContents(): Int = 0

    /**
     * The order must match createFromParcel: three nullable strings, then type, then typeInt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(headerText)
            writeString(hintText)
            writeString(text)

            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPCommentWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCommentWidgetConfig {
            parcel.run {
                val headerText = readString()
                val hintText = readString()
                val text = readString()
                val type = readString()
                val typeInt = readInt()

                return HPCommentWidgetConfig(
                    headerText,
                    hintText,
                    text,
                    type!!,
                    typeInt
                )
            }
        }

        override fun newArray(size: Int): Array<out HPCommentWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
