/*
 * Holds one measurement unit as parsed by Gson from the keys Id, IsDecimalAllowed, Name and
 * ShortName, and carries it between Android components as a Parcelable. writeToParcel and the
 * private Parcel constructor form a pair. Each nullable number or flag goes out as a presence int
 * (0 absent, 1 present) followed by its value, while the strings go out directly, so both sides
 * must keep the same field order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductMeasurementUnit(


    @SerializedName(value = "Id")
    private val id: Int?,

    @SerializedName(value = "IsDecimalAllowed")
    private val isDecimalAllowed: Boolean?,

    @SerializedName(value = "Name")
    private val name: String?,

    @SerializedName(value = "ShortName")
    private val shortName: String?

) : Parcelable {

    /**
     * Arguments are evaluated in order, so each presence int is read just before its value; for id
     * = 5 and a null flag, the ints 1, 5, 0 are consumed before the two strings.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMeasurementUnit) return false
        if (id != other.id) return false
        if (isDecimalAllowed != other.isDecimalAllowed) return false
        if (name != other.name) return false
        if (shortName != other.shortName) return false
        return true
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null, so a unit with every field null
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isDecimalAllowed.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + shortName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductMeasurementUnit(Id=$id, IsDecimalAllowed=$isDecimalAllowed, Name=$name, ShortName=$shortName)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)

        }
        if(isDecimalAllowed==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, and the constructor
            // turns any nonzero int back into true.
            parcel.writeInt(if(isDecimalAllowed==true) 1 else 0)
        }

        parcel.writeString(name)
        parcel.writeString(shortName)
    }

    companion object CREATOR : Parcelable.Creator<ProductMeasurementUnit> {
        override fun createFromParcel(parcel: Parcel): ProductMeasurementUnit {
            return ProductMeasurementUnit(parcel)
        }

        override fun newArray(size: Int): Array<ProductMeasurementUnit?> {
            return arrayOfNulls(size)
        }
    }
}
