/*
 * Models one contact section as Gson parses it and carries it between components as a Parcelable.
 * The section holds a count, a title, a user type, lists of active, invited and unverified users,
 * permissions, an edit flag and editable fields. writeToParcel and the Parcel constructor use the
 * same field order. Nullable numbers and objects are preceded by a 0/1 presence int, each list
 * adds a size int after its flag, and the Boolean is stored as an int. A field changed in only one
 * of the two places makes every later field read from the wrong position.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContactEntityData(

    @SerializedName("total_count")
    @Expose
    val totalCount: Int?,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("user_type")
    @Expose
    val userType: String?,

    @SerializedName("users")
    @Expose
    val userList: List<UserData>?,

    @SerializedName("invited_users")
    @Expose
    val invitedUserList: List<UserData>?,

    @SerializedName("unverified_users")
    @Expose
    val unverifiedUserList: List<UserData>?,

    @SerializedName("permissions")
    @Expose
    val permissionsList: List<ContactPermissionItem>?,

    @SerializedName("is_md_edit")
    @Expose
    val isMDEdit: Boolean,

    @SerializedName("editable_fields")
    @Expose
    val editableFields: EditableFields?,
) : Parcelable {
    /**
     * Example: a userList of two users is read as 1, then 2, then two UserData records, while a
     * null list is a single 0 and the next field starts right after it.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readString(),
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<UserData>(size).apply { repeat(size) { add(UserData.CREATOR.createFromParcel(source)) } } } },
        source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<UserData>(size).apply { repeat(size) { add(UserData.CREATOR.createFromParcel(source)) } } } },
        source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<UserData>(size).apply { repeat(size) { add(UserData.CREATOR.createFromParcel(source)) } } } },
        source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<ContactPermissionItem>(size).apply { repeat(size) { add(ContactPermissionItem.CREATOR.createFromParcel(source)) } } } },
        source.readInt() != 0,
        source.readInt().let { if (it == 0) null else EditableFields.CREATOR.createFromParcel(source) }
    )

    /** The number of users of the section (total_count). */
    val userCount: Int? get() = totalCount

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (totalCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The null check above smart-casts totalCount to Int, so this writes the value itself
            // after the presence flag of 1.
            writeInt(totalCount)
        }
        // title and userType have no flag, because writeString encodes null itself.
        writeString(title)
        writeString(userType)
        if (userList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size follows the flag so the reader knows how many UserData records to pull. An
            // empty list writes 1 then 0 and reads back as an empty list, not null.
            writeInt(userList.size)
            userList.forEach { it.writeToParcel(this, flags) }
        }
        if (invitedUserList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(invitedUserList.size)
            invitedUserList.forEach { it.writeToParcel(this, flags) }
        }
        if (unverifiedUserList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(unverifiedUserList.size)
            unverifiedUserList.forEach { it.writeToParcel(this, flags) }
        }
        // Permission items use ContactPermissionItem's own writeToParcel, and the constructor
        // reads them back with ContactPermissionItem.CREATOR in the same position.
        if (permissionsList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(permissionsList.size)
            permissionsList.forEach { it.writeToParcel(this, flags) }
        }
        // The flag is written as 1 or 0, and the constructor treats any non-zero value as true.
        writeInt((if (isMDEdit) 1 else 0))
        // editableFields comes last, so any field added after it must be written after this block
        // and read after the matching line in the constructor.
        if (editableFields == null) {
            writeInt(0)
        } else {
            writeInt(1)
            editableFields.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactEntityData> = object : Parcelable.Creator<ContactEntityData> {
            override fun createFromParcel(source: Parcel): ContactEntityData = ContactEntityData(source)
            override fun newArray(size: Int): Array<ContactEntityData?> = arrayOfNulls(size)
        }
    }
}
