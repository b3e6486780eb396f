/*
 * Holds a contact card's header, name, email and phone for a list. Gson parses it, and Android
 * components pass it as a Parcelable.
 */
package com.application.services.partner.ui.viewrenderers

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactInfoData(

    @Expose
    @SerializedName("header")
    val header: String?,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("email")
    val email: String?,

    @Expose
    @SerializedName("phone")
    val phone: String?,

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

): ListItem, LayoutConfigurable, Parcelable {
    /**
     * The id comes from the data class hashCode, so two items with equal fields get the same id.
     */
    override fun getUniqueId(): String = hashCode().toString()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and the private constructor below must read them
     * back in that same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(header)
        out.writeString(name)
        out.writeString(email)
        out.writeString(phone)
        // The layout config goes through Java serialization, which relies on LayoutConfigData
        // being Serializable, and the constructor casts it back.
        out.writeSerializable(layoutConfigData)
    }

    companion object CREATOR : Parcelable.Creator<ContactInfoData> {
        override fun createFromParcel(parcel: Parcel): ContactInfoData {
            return ContactInfoData(parcel)
        }

        override fun newArray(size: Int): Array<ContactInfoData?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as LayoutConfigData) {
    }
}
