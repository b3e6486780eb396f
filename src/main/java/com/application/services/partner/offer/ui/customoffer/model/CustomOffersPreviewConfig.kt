/*
 * Carries the preview screen's snippets and texts. Gson fills it from JSON, and it travels between
 * Android components as a Parcelable. The creator and writeToParcel must agree on field order:
 * first the snippet count, then each snippet, then the screen title, button text and offer type.
 */
package com.application.services.partner.offer.ui.customoffer.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.SnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomOffersPreviewConfig(
    @SerializedName(alternate = ["tiles"], value = "snippets")
    @Expose
    val snippets: List<SnippetData>,

    @SerializedName("screen_title")
    @Expose
    val screenTitle: String?,

    @SerializedName("button_text")
    @Expose
    val buttonText: String?,

    @SerializedName("offer_type")
    @Expose
    val offerType: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomOffersPreviewConfig> {
            // The cast turns the list built with nullable elements into the declared
            // List<SnippetData>.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CustomOffersPreviewConfig {
                // Reads the count that writeToParcel writes first. For 3 snippets, the loop reads
                // exactly 3 parcelables before the strings.
                val snippetsSize = parcel.readInt()
                val snippets = ArrayList<SnippetData?>(snippetsSize)
                repeat(snippetsSize) {
                    snippets.add(parcel.readParcelable<SnippetData>(CustomOffersPreviewConfig::class.java.classLoader))
                }
                return CustomOffersPreviewConfig(
                    snippets = snippets as List<SnippetData>,
                    screenTitle = parcel.readString(),
                    buttonText = parcel.readString(),
                    offerType = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CustomOffersPreviewConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many snippets to read before the
        // three strings.
        parcel.writeInt(snippets.size)
        snippets.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(screenTitle)
        parcel.writeString(buttonText)
        parcel.writeString(offerType)
    }
}
