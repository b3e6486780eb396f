/*
 * Describes one selectable option that Gson fills from JSON and that can be written to and rebuilt
 * from a Parcel. It carries a value, display text, selection state, assorted texts, a footer and a
 * nested list of options of the same type. Nullable Booleans are parceled as a presence int
 * followed by 1 or 0, and nullable objects and lists as a presence int followed by their content.
 * writeToParcel and createFromParcel must therefore keep one order. movs holds further
 * OfferSelectableItem objects, written and read recursively through the same code.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferSelectableItem(

    @Expose
    @SerializedName("value")
    val value: String?,

    @Expose
    @SerializedName("display_text")
    @get:JvmName("displayTextValue") val displayText: String?,

    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean?,

    @Expose
    @SerializedName("insight_text")
    val insightText: String?,

    @Expose
    @SerializedName("bottom_banner_text")
    val bottomBannerText: String?,

    @Expose
    @SerializedName("show_segment_selection")
    val showSegmentSelection: Boolean?,

    @Expose
    @SerializedName("footer_text")
    val footerText: OfferSelectableItemFooterText?,

    @Expose
    @SerializedName("offer_details_text")
    val offerDetailsText: String?,

    @Expose
    @SerializedName("movs")
    val movs: List<OfferSelectableItem>?,

    var id: String? = null,

    ) : ListItem, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferSelectableItem> = object : Parcelable.Creator<OfferSelectableItem> {
            // Each nullable Boolean reads a presence flag, then its value. null is stored as a
            // single 0, true as 1 then 1, and false as 1 then 0.
            override fun createFromParcel(parcel: Parcel): OfferSelectableItem = OfferSelectableItem(
                value = parcel.readString(),
                displayText = parcel.readString(),
                isSelected = parcel.readInt().takeIf {
                    it != 0
                }?.let { parcel.readInt() != 0 },
                insightText = parcel.readString(),
                bottomBannerText = parcel.readString(),
                showSegmentSelection = parcel.readInt().takeIf { it != 0 }
                    ?.let { parcel.readInt() != 0 },
                footerText = parcel.readInt().takeIf { it != 0 }
                    ?.let { OfferSelectableItemFooterText.CREATOR.createFromParcel(parcel) },
                offerDetailsText = parcel.readString(),
                // presence flag first, then the list size
                movs = parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    ArrayList<OfferSelectableItem>(size).apply {
                        repeat(size) {
                            // Each nested item goes back through this same CREATOR, so the nesting
                            // depth follows whatever was written.
                            add(CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                id = parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<OfferSelectableItem>(size)
        }
    }

    fun getIdentity(): String {

        // Concatenates four values, and a null part appears as the text null. For example, id
        // null, displayText A, value v and isSelected true give nullAvtrue. Because isSelected is
        // a var, toggling it changes the identity.
        return id + displayText + value + isSelected

    }

    override fun describeContents(): Int = 0


    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(value)
        writeString(displayText)
        // let captures the var's value once, so the null check and the if(it) test see the same
        // value and smart casting works.
        isSelected.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(if(it) 1 else 0)
            }
        }
        writeString(insightText)
        writeString(bottomBannerText)

        showSegmentSelection.let {
            if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(if(it) 1 else 0)
            }
        }

        if(footerText == null) writeInt(0) else {
            writeInt(1)
            footerText.writeToParcel(parcel, flags)
        }

        writeString(offerDetailsText)

        if (movs == null) writeInt(0) else {
            writeInt(1)
            writeInt(movs.size)

            movs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        writeString(id)
    }

}
