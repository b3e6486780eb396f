/*
 * Holds one catalogue product, filled from JSON by Gson through the serialized names, and flattens
 * it into an Android Parcel and back so it can travel between components. writeToParcel and the
 * Parcel constructor must visit the fields in the same order, because the parcel stores only
 * values, not names. Nested CategoryX and ProductMeasurementUnit objects are written inline
 * through their own writeToParcel and read back through their CREATOR objects.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON object that lacks a key still deserializes, leaving that
 * property null; properties typed Any? take whatever JSON value Gson produces for them.
 */
data class ProductX(
    @SerializedName("Brand")
    val Brand: Any?,
    @SerializedName("BuyUnit")
    val BuyUnit: Any?,
    @SerializedName("CasePerPalette")
    val CasePerPalette: Any?,
    @SerializedName("Casepack")
    val Casepack: Any?,
    @SerializedName("Category")
    val Category: CategoryX?,
    @SerializedName("CategoryId")
    val CategoryId: Int?,
    @SerializedName("CessRate")
    val CessRate: Int?,
    @SerializedName("Chapter")
    val Chapter: Int?,
    @SerializedName("Description")
    val Description: Any?,
    @SerializedName("DescriptionDocumentPath")
    val DescriptionDocumentPath: String?,
    @SerializedName("GstRate")
    val GstRate: Int?,
    @SerializedName("HsnCode")
    val HsnCode: Int?,
    @SerializedName("Id")
    val Id: Int?,
    @SerializedName("ImagePath")
    val ImagePath: String?,
    @SerializedName("IsReplenishment")
    val IsReplenishment: Boolean?,
    @SerializedName("Mrp")
    val Mrp: Any?,
    @SerializedName("Name")
    val Name: String?,
    @SerializedName("PackType")
    val PackType: Any?,
    @SerializedName("ProductCatalogueVersion")
    val ProductCatalogueVersion: String?,
    @SerializedName("ProductMeasurementUnit")
    val ProductMeasurementUnit: ProductMeasurementUnit?,
    @SerializedName("ProductMeasurementUnitId")
    val ProductMeasurementUnitId: Int?,
    @SerializedName("ProductNumber")
    val ProductNumber: Int?,
    @SerializedName("SellUnit")
    val SellUnit: Any?,
    @SerializedName("SubUom")
    val SubUom: String?,
    @SerializedName("SubUomCount")
    val SubUomCount: Int?,
    @SerializedName("WeightPerPacket")
    val WeightPerPacket: Int?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readValue(ProductX::class.java.classLoader),
        parcel.readValue(ProductX::class.java.classLoader),
        parcel.readValue(ProductX::class.java.classLoader),
        parcel.readValue(ProductX::class.java.classLoader),
        if (parcel.readInt() == 0) null else CategoryX.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(ProductX::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readValue(ProductX::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(ProductX::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else com.elsavo.app.v2.beans.ProductMeasurementUnit.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(ProductX::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    // Writes the fields in constructor order, so any field that is added, removed or reordered has
    // to change in both places. A present Int takes two slots: CategoryId = 5 writes 1 then 5. A
    // null one takes a single 0. Any? fields go through writeValue, which stores a type tag that
    // readValue uses to rebuild the value. Strings go through writeString, which records null
    // itself and needs no flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(Brand)
        parcel.writeValue(BuyUnit)
        parcel.writeValue(CasePerPalette)
        parcel.writeValue(Casepack)
        // Category's own fields follow the flag directly in this parcel, so CategoryX must write
        // and read them in a matching order.
        if (Category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            Category.writeToParcel(parcel, flags)
        }
        if (CategoryId == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(CategoryId) }
        if (CessRate == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(CessRate) }
        if (Chapter == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(Chapter) }
        parcel.writeValue(Description)
        parcel.writeString(DescriptionDocumentPath)
        if (GstRate == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(GstRate) }
        if (HsnCode == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(HsnCode) }
        if (Id == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(Id) }
        parcel.writeString(ImagePath)
        // A Boolean becomes a flag plus 1 or 0. true writes 1,1, false writes 1,0 and null writes
        // only 0. The constructor turns the second int back with "!= 0".
        if (IsReplenishment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (IsReplenishment) 1 else 0)
        }
        parcel.writeValue(Mrp)
        parcel.writeString(Name)
        parcel.writeValue(PackType)
        parcel.writeString(ProductCatalogueVersion)
        // "this." is needed because the property has the same name as the ProductMeasurementUnit
        // type. The constructor uses the fully qualified class name for the same reason.
        if (this.ProductMeasurementUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.ProductMeasurementUnit.writeToParcel(parcel, flags)
        }
        if (ProductMeasurementUnitId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ProductMeasurementUnitId)
        }
        if (ProductNumber == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(ProductNumber) }
        parcel.writeValue(SellUnit)
        parcel.writeString(SubUom)
        if (SubUomCount == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(SubUomCount) }
        // WeightPerPacket is the last value written and the last one the constructor reads, so
        // nothing may follow it on one side only.
        if (WeightPerPacket == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(WeightPerPacket)
        }
    }

    // Returns 0 because no field holds a file descriptor or any other object that needs a special
    // marshalling flag.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
    // requires.
    companion object CREATOR : Parcelable.Creator<ProductX> {
        override fun createFromParcel(parcel: Parcel): ProductX {
            return ProductX(parcel)
        }

        /**
         * The array starts with every slot null. Parcel fills it when it unpacks an array of
         * products.
         */
        override fun newArray(size: Int): Array<ProductX?> {
            return arrayOfNulls(size)
        }
    }

}
