/*
 * Configures a form element that picks a menu item: labels, the form key and final id it reports
 * under, the item's name and name key, error text, screen text and an optional info section. It is
 * built from JSON and parcelled as nine strings followed by a flagged inline info section, which
 * are read back in the same order.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FormElementMenuItemSelectorConfig(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("placeholder") val placeholder: String?,
    @Expose @SerializedName("form_key") val formKey: String?,
    @Expose @SerializedName("final_id") val finalId: String?,
    @Expose @SerializedName("item_name_key") val itemNameKey: String?,
    @Expose @SerializedName("item_name") val itemName: String?,
    @Expose @SerializedName("error_message") val errorMessage: String?,
    @Expose @SerializedName("screen_title") val screenTitle: String?,
    @Expose @SerializedName("button_text") val buttonText: String?,
    @Expose @SerializedName("info_section") val infoSection: MenuItemSelectionInfoSection?
) : Parcelable {
    /**
     * Any change to the field list must be made both here and in writeToParcel. Parcels carry no
     * field names, so a read out of order shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MenuItemSelectionInfoSection.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(placeholder)
            writeString(formKey)
            writeString(finalId)
            writeString(itemNameKey)
            writeString(itemName)
            writeString(errorMessage)
            writeString(screenTitle)
            writeString(buttonText)
            // A 0 flag means there is no info section. A 1 is followed by the section's fields,
            // written by its own writeToParcel and read back on the other side by
            // MenuItemSelectionInfoSection.CREATOR.
            infoSection.let {
                if (it == null)
                    writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormElementMenuItemSelectorConfig> {
        override fun createFromParcel(parcel: Parcel): FormElementMenuItemSelectorConfig {
            return FormElementMenuItemSelectorConfig(parcel)
        }

        override fun newArray(size: Int): Array<FormElementMenuItemSelectorConfig?> {
            return arrayOfNulls(size)
        }

    }
}
