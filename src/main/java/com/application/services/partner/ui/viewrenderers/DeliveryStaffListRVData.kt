/*
 * Holds one delivery staff row for a list and lets it travel in a Parcel. Equality and the hash
 * cover all nine fields, and getId is derived from that hash, so a row's id depends on its whole
 * content. writeToParcel and CREATOR must keep the same field order, and Strings, CharSequences
 * and nullable Booleans each use their own encoding.
 */
package com.application.services.partner.ui.viewrenderers

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * isSelected is the only mutable field, and changing it changes equals, hashCode and therefore
 * getId.
 */
class DeliveryStaffListRVData(
        val staffId: String?,
        val name: CharSequence?,
        val displayPicUrl: String?,
        val countryCode: String?,
        val phoneNumber: String?,
        val description: CharSequence? = null,
        var isSelected: Boolean? = false,
        val statusMessage: CharSequence? = null,
        val isEnabled: Boolean? = false): ListItem, Parcelable {
    /**
     * Rows with equal content get the same id, but the id is not guaranteed unique, since
     * different contents can hash to the same Int.
     */
    fun getId(): String {
        return hashCode().toString();
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true ;
        if (other !is DeliveryStaffListRVData) return false;

        if (staffId != other.staffId) return false;
        if (name != other.name) return false;
        if (displayPicUrl != other.displayPicUrl) return false;
        if (countryCode != other.countryCode) return false;
        if (phoneNumber != other.phoneNumber) return false;
        if (description != other.description) return false;
        if (isSelected != other.isSelected) return false;
        if (statusMessage != other.statusMessage) return false;
        if (isEnabled != other.isEnabled) return false;
        return true;
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0, in
        // Int arithmetic that wraps on overflow. A row with every field null hashes to 0, so getId
        // returns "0".
        var result = staffId?.hashCode() ?: 0;
        result = 31 * result + (name?.hashCode() ?: 0);
        result = 31 * result + (displayPicUrl?.hashCode() ?: 0);
        result = 31 * result + (countryCode?.hashCode() ?: 0);
        result = 31 * result + (phoneNumber?.hashCode() ?: 0);
        result = 31 * result + (description?.hashCode() ?: 0);
        result = 31 * result + (isSelected?.hashCode() ?: 0);
        result = 31 * result + (statusMessage?.hashCode() ?: 0);
        result = 31 * result + (isEnabled?.hashCode() ?: 0);
        return result;
    }

    override fun toString(): String {
        // staffId is printed under the label id.
        return "DeliveryStaffListRVData(id=$staffId, name=$name, displayPicUrl=$displayPicUrl, " +
                "countryCode=$countryCode, phoneNumber=$phoneNumber, description=$description, " +
                "isSelected=$isSelected, statusMessage=$statusMessage, isEnabled=$isEnabled)";
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(staffId);
        // CharSequence fields go through TextUtils so styled text keeps its parcelable spans, and
        // they must be read back with TextUtils.CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(name, parcel, flags);
        parcel.writeString(displayPicUrl);
        parcel.writeString(countryCode);
        parcel.writeString(phoneNumber);
        TextUtils.writeToParcel(description, parcel, flags);
        // A null Boolean is written as 0, otherwise as 1 followed by the value
        val selected = isSelected;
        if (selected == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(if (selected) 1 else 0);
        }
        TextUtils.writeToParcel(statusMessage, parcel, flags);
        val enabled = isEnabled;
        if (enabled == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(if (enabled) 1 else 0);
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryStaffListRVData> {
        override fun createFromParcel(parcel: Parcel): DeliveryStaffListRVData {
            // The arguments read the Parcel in exactly the order writeToParcel wrote it, so moving
            // one shifts every later read. For each Boolean, the first readInt is the presence
            // flag, and the second is read only when that flag is nonzero: the ints 1, 0 give
            // false, and a lone 0 gives null.
            return DeliveryStaffListRVData(
                    parcel.readString(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0);
        }

        /**
         * Slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<DeliveryStaffListRVData?> {
            return arrayOfNulls(size);
        }
    }

}
