package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One user row of a contact section (users, invited users, unverified users): who it is, its
 * status and labels, and what may be done with it. The curator copies the section's type, MD edit
 * flag and editable fields onto each user; actionType carries the code of the last click on the
 * row (not from the server). Nullable values are written with readValue/writeValue.
 */
data class UserData(
    @SerializedName("user_id") @Expose val userId: String? = null,
    @SerializedName("user_identifier") @Expose val userIdentifier: String? = null,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("email") @Expose val email: String? = null,
    @SerializedName("phone_details") @Expose val phoneDetails: PhoneDetails? = null,
    @SerializedName("profile_image_url") @Expose val profileImageUrl: String? = null,
    @SerializedName("contact_type") @Expose val contactType: String? = null,
    @SerializedName("entity") @Expose val entity: String? = null,
    @SerializedName("user_status") @Expose val userStatus: String? = null,
    @SerializedName("phone_status") @Expose val phoneStatus: String? = null,
    @SerializedName("tag_text") @Expose val tagText: String? = null,
    @SerializedName("phone_label") @Expose val phoneLabel: String? = null,
    @SerializedName("subtitle") @Expose val subtitle: String? = null,
    @SerializedName("description") @Expose val description: String? = null,
    @SerializedName("suffix") @Expose val suffix: String? = null,
    @SerializedName("invite_id") @Expose val inviteId: String? = null,
    @SerializedName("invite_type") @Expose val inviteType: String? = null,
    @SerializedName("is_self") @Expose val isSelf: Boolean? = null,
    @SerializedName("is_editable") @Expose val isEditable: Boolean? = null,
    @SerializedName("is_deletable") @Expose val isDeletable: Boolean? = null,
    @SerializedName("is_priority") @Expose val isPriority: Boolean = false,
    @SerializedName("is_special_contact") @Expose val isSpecialContact: Boolean = false,
    @SerializedName("is_contact_pending") @Expose val isContactPending: Boolean? = null,
    @SerializedName("can_resend_invite") @Expose val canResendInvite: Boolean? = null,
    @SerializedName("can_verify") @Expose val canVerify: Boolean? = null,
    @SerializedName("mobile_number_length") @Expose val mobileNumberLength: Int? = null,
    @SerializedName("landline_number_length") @Expose val landlineNumberLength: Int? = null,
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("type_label") @Expose var typeLabel: String? = null,
    @SerializedName("is_md_edit") @Expose var isMDEdit: Boolean? = null,
    @SerializedName("editable_fields") @Expose var editableFields: EditableFields? = null,
    var actionType: Int? = null,
    /** The signed-in user's permission group, carried when the SFA screen is opened for them. */
    @SerializedName("permission_access") @Expose val permissionAccess: String? = null,
) : ListItem, Parcelable {

    /** The user's own row (the logged-in user), under the name the edit screen asks it by. */
    val isSelfUser: Boolean?
        get() = isSelf

    val isDeleteAllowed: Boolean?
        get() = isDeletable

    val imageUrl: String?
        get() = profileImageUrl

    val profilePicUrl: String?
        get() = profileImageUrl

    /** The id a delete request names the user by. */
    fun getId(): String? = userId

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PhoneDetails::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(EditableFields::class.java.classLoader),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
    )

    /** Written in the order the Parcel constructor reads. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userIdentifier)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeParcelable(phoneDetails, flags)
        parcel.writeString(profileImageUrl)
        parcel.writeString(contactType)
        parcel.writeString(entity)
        parcel.writeString(userStatus)
        parcel.writeString(phoneStatus)
        parcel.writeString(tagText)
        parcel.writeString(phoneLabel)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        parcel.writeString(suffix)
        parcel.writeString(inviteId)
        parcel.writeString(inviteType)
        parcel.writeValue(isSelf)
        parcel.writeValue(isEditable)
        parcel.writeValue(isDeletable)
        parcel.writeInt(if (isPriority) 1 else 0)
        parcel.writeInt(if (isSpecialContact) 1 else 0)
        parcel.writeValue(isContactPending)
        parcel.writeValue(canResendInvite)
        parcel.writeValue(canVerify)
        parcel.writeValue(mobileNumberLength)
        parcel.writeValue(landlineNumberLength)
        parcel.writeString(type)
        parcel.writeString(typeLabel)
        parcel.writeValue(isMDEdit)
        parcel.writeParcelable(editableFields, flags)
        parcel.writeValue(actionType)
        parcel.writeString(permissionAccess)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserData> = object : Parcelable.Creator<UserData> {
            override fun createFromParcel(parcel: Parcel): UserData = UserData(parcel)

            override fun newArray(size: Int): Array<UserData?> = arrayOfNulls(size)
        }
    }
}
