/*
 * Four server-sent permission flags that say whether a contact's name, phone, email and profile
 * picture may be edited; Gson parses them, and they are carried across components as a Parcelable.
 * Each Boolean travels as one int, in a fixed order that writeToParcel and the private constructor
 * must share. The computed aliases below only read those four values.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditableFields(
    @Expose @SerializedName("is_name_editable") val isNameEditAllowed: Boolean,
    @Expose @SerializedName("is_phone_editable") val isPhoneEditAllowed: Boolean,
    @Expose @SerializedName("is_email_editable") val isEmailEditAllowed: Boolean,
    @Expose @SerializedName("is_profile_pic_editable") val isProfilePhotoEditAllowed: Boolean,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Written in declaration order (name, phone, email, picture), each as 1 or 0; the constructor
     * maps any nonzero int back to true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isNameEditAllowed) 1 else 0)
        parcel.writeInt(if (isPhoneEditAllowed) 1 else 0)
        parcel.writeInt(if (isEmailEditAllowed) 1 else 0)
        parcel.writeInt(if (isProfilePhotoEditAllowed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The same four flags under the names the contact screens read them by.
    val isNameEditable: Boolean get() = isNameEditAllowed
    val isPhoneEditable: Boolean get() = isPhoneEditAllowed
    val isEmailEditable: Boolean get() = isEmailEditAllowed
    val isProfilePicEditable: Boolean get() = isProfilePhotoEditAllowed
    /**
     * These getters hold no state of their own, so they are not parcelled. They also take no part
     * in the data class's equals, hashCode or copy, which use only the constructor properties.
     */
    val nameEditable: Boolean get() = isNameEditAllowed
    val phoneEditable: Boolean get() = isPhoneEditAllowed
    val emailEditable: Boolean get() = isEmailEditAllowed
    val profilePicEditable: Boolean get() = isProfilePhotoEditAllowed
    val canEditName: Boolean get() = isNameEditAllowed
    val canEditPhone: Boolean get() = isPhoneEditAllowed
    val canEditEmail: Boolean get() = isEmailEditAllowed
    val canEditProfilePhoto: Boolean get() = isProfilePhotoEditAllowed

    companion object CREATOR : Parcelable.Creator<EditableFields> {
        override fun createFromParcel(parcel: Parcel): EditableFields {
            return EditableFields(parcel)
        }

        override fun newArray(size: Int): Array<EditableFields?> {
            return arrayOfNulls(size)
        }
    }
}
