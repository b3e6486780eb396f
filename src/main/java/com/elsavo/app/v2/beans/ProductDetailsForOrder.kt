/*
 * Holds one product line of an order, as Gson reads it from JSON, and carries it between Android
 * components as a Parcelable. Incoming keys map onto the constructor properties, and the raw issue
 * type string is turned into a ProductType only when it is read. The comment, issue and refund
 * fields are vars, so they can be changed after parsing. writeToParcel and createFromParcel share
 * one field order, so each value written is read back into the same constructor slot, while nested
 * ValuePair, ProductDetailsV2, MediaUrlsV2 and Reason objects go through their own parcel code.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON object that lacks a key leaves that property null.
 * productName takes its value from either "ProductName" or "Name".
 */
data class ProductDetailsForOrder(

    @SerializedName("CategoryName")
    val categoryName: String? = null,

    @SerializedName("ImagePath")
    val imagePath: String? = null,

    @SerializedName("ProductId")
    val productId: Int? = null,

    @SerializedName(value = "ProductName", alternate = ["Name"])
    val productName: String? = null,

    @SerializedName("DiscountMessage")
    val discountMsg: String? = null,

    @SerializedName("SubUomCount")
    val subUomCount: Double? = null,

    @SerializedName("DetailsV2")
    val detailsV2: ProductDetailsV2? = null,

    @SerializedName("ProductNumber")
    val productNumber: Int? = null,

    @SerializedName("IssueNudgeMessage")
    val issueNudgeMessage: String? = null,

    @SerializedName("IssueTypeEnum")
    private val _issueTypeEnum: String? = null,

    @SerializedName("ShortfallErrMessage")
    val shortfallErrMessage: String? = null,

    @SerializedName("Comment")
    var comment: String? = null,

    @SerializedName("IssueType")
    var issueType: ValuePair? = null,

    @SerializedName("IssueImages")
    var issueImages: List<String>? = null,

    @SerializedName("IssueImagesV2")
    var issueImagesV2: List<MediaUrlsV2>? = null,

    @SerializedName("IssueQty")
    var issueQty: ValuePair? = null,

    @SerializedName("IssuePrice")
    var issuePrice: ValuePair? = null,

    @SerializedName("RefundQty")
    var refundQty: ValuePair? = null,

    @SerializedName("RefundPrice")
    var refundPrice: ValuePair? = null,

    @SerializedName("CartParams")
    var cartParams: String? = null,

    var issueInQuantity: Double? = null, //not part of response

    var issueReason: Reason? = null //not part of response

) : Parcelable {
    // Computed again from _issueTypeEnum on every read and matched case-sensitively:
    // "NON_PERISHABLE" gives NonPerishable, while null, "perishable" or any other text gives null.
    // It is not a constructor property, so equals and copy ignore it, but it survives parceling
    // because _issueTypeEnum is written.
    val productType: ProductType?
        get() = when (_issueTypeEnum) {
            "PERISHABLE" -> ProductType.Perishable
            "NON_PERISHABLE" -> ProductType.NonPerishable
            "NOT_ELIGIBLE" -> ProductType.NotEligible
            else -> null
        }

    companion object CREATOR : Parcelable.Creator<ProductDetailsForOrder> {
        /**
         * Reads values in exactly the order writeToParcel wrote them. Kotlin evaluates the
         * arguments left to right, so each readInt presence flag is consumed just before the value
         * it guards, and moving a single argument shifts every later read onto the wrong data.
         */
        override fun createFromParcel(parcel: Parcel): ProductDetailsForOrder {
            return ProductDetailsForOrder(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else ProductDetailsV2.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else arrayListOf<MediaUrlsV2>().also { list ->
                    repeat(parcel.readInt()) {
                        // After a presence flag of 1, the next int is the element count and that
                        // many MediaUrlsV2 objects follow. A count of 0 yields an empty list
                        // rather than null.
                        list.add(MediaUrlsV2.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else Reason.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductDetailsForOrder?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable number or nested object is preceded by an int flag: 0 for null with nothing
    // after it, or 1 followed by the value. For productId = 42 the ints 1 and 42 are written, and
    // for null only 0 is written. Strings and issueImages skip the flag because writeString and
    // writeStringList record null themselves. writeInt returns Unit, so each run block simply
    // writes the value after the flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(categoryName)
        out.writeString(imagePath)
        if (productId == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { out.writeInt(productId) }
        out.writeString(productName)
        out.writeString(discountMsg)
        if (subUomCount == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { out.writeDouble(subUomCount) }
        if (detailsV2 == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { detailsV2.writeToParcel(out, flags) }
        if (productNumber == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { out.writeInt(productNumber) }
        out.writeString(issueNudgeMessage)
        out.writeString(_issueTypeEnum)
        out.writeString(shortfallErrMessage)
        out.writeString(comment)
        if (issueType == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { issueType?.writeToParcel(out, flags) }
        // Written without a flag and read back with createStringArrayList, which restores null as
        // null and otherwise builds an ArrayList.
        out.writeStringList(issueImages)
        // An issueImagesV2 of two items writes 1, then 2, then both items; an empty list writes 1
        // and 0; null writes only 0.
        if (issueImagesV2 == null)
            out.writeInt(0)
        else
            out.writeInt(1).run {
                out.writeInt(issueImagesV2?.size ?: 0)
                for (e in issueImagesV2!!)
                    e.writeToParcel(out, flags)
            }
        if (issueQty == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { issueQty?.writeToParcel(out, flags) }
        if (issuePrice == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { issuePrice?.writeToParcel(out, flags) }
        if (refundQty == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { refundQty?.writeToParcel(out, flags) }
        if (refundPrice == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { refundPrice?.writeToParcel(out, flags) }
        out.writeString(cartParams)
        // issueInQuantity and issueReason have no SerializedName but are parceled like the other
        // fields, so values assigned to them survive being passed between components.
        if (issueInQuantity == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { out.writeDouble(issueInQuantity!!) }
        if (issueReason == null)
            out.writeInt(0)
        else
            out.writeInt(1).run { issueReason?.writeToParcel(out, flags) }
    }
}
