/*
 * Holds the data for one product card: an id, an image, three text lines, two quantities and a
 * CTAAction. Gson fills it using the names in @SerializedName, and Android moves it between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together. Android
 * rebuilds instances through the CREATOR companion.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

data class HPWidgetProductCard2Data(

    @SerializedName("ProductId")
    val productId: Int? = null,

    @SerializedName("Image")
    val image: ImageData2? = null,

    @SerializedName("Heading")
    val heading: TextData2? = null,

    @SerializedName("SubHeading")
    val subHeading: TextData2? = null,

    @SerializedName("SubHeading2")
    val subHeading2: TextData2? = null,

    @SerializedName("Quantity")
    var quantity: Int? = null,

    @SerializedName("UpdatedQuantity")
    var updatedQty: Int? = null,

    @SerializedName("ATCAction")
    val atcAction: CTAAction? = null

) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as ImageData2?,
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as TextData2?,
        parcel.readSerializable() as TextData2?,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable(HPWidgetProductCard2Data::class.java.classLoader)
    ) {
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them. Each nullable Int is
     * written as a flag (0 or 1) followed by the value only when the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        // Image and text fields go through Java serialization, so their runtime objects must be
        // Serializable, and a null is read back as null.
        parcel.writeSerializable(image)
        parcel.writeSerializable(heading)
        parcel.writeSerializable(subHeading)
        parcel.writeSerializable(subHeading2)
        // quantity and updatedQty are var properties, so Kotlin cannot smart-cast them after a
        // null check. Copying each one into a local gives a stable value to test and write.
        // productId is a val, so it is checked directly.
        val qty = quantity
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qty)
        }
        val updated = updatedQty
        if (updated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(updated)
        }
        // writeParcelable records the class name along with the data, and the constructor reads it
        // back with this class's class loader.
        parcel.writeParcelable(atcAction, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetProductCard2Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetProductCard2Data {
            return HPWidgetProductCard2Data(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetProductCard2Data?> {
            return arrayOfNulls(size)
        }
    }
}
