/*
 * Holds one order as Gson reads it from JSON through the @SerializedName keys, and carries it
 * between Android components as a Parcelable. writeToParcel writes the properties in declaration
 * order, and the Parcel constructor reads them back in exactly the same order. The two must
 * therefore change together: a property added, removed or moved in one and not the other shifts
 * every later read. Nullable numbers, booleans and nested objects go out as an int presence flag
 * followed by the value. The CREATOR companion is what the platform calls to rebuild instances,
 * and it hands off to the Parcel constructor.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Every property defaults to null, so a JSON key the payload omits, or an argument a caller skips,
 * simply stays null. Each reader of these values has to allow for null.
 */
data class OrderedItem constructor(
    @SerializedName("CreationDatetime")
    val creationDatetime: String? = null,
    @SerializedName("DeliveryCharges")
    val deliveryCharge: Double? = null,
    @SerializedName("DeliveryOtp")
    val deliveryOtp: String? = null,
    @SerializedName("InvoiceNumber")
    val invoiceNumber: String? = null,
    @SerializedName("OrderId")
    val orderId: Int? = null,
    @SerializedName("OrderNo")
    val orderNo: String? = null,
    @SerializedName("OrderedBy")
    val orderedBy: String? = null,
    @SerializedName("PayableAmount")
    val payableAmount: Double? = null,
    @SerializedName("PaymentNo")
    val paymentNo: String? = null,
    @SerializedName("PaymentStatus")
    val paymentStatus: String? = null,
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("TargetDeliveryDate")
    val targetDeliveryDate: String? = null,
    @SerializedName("TotalPrice")
    val totalPrice: Double? = null,
    @SerializedName("ProductCount")
    val productCount: Int? = null,
    @SerializedName("CreditNotes")
    val creditNotes: List<CreditNote>? = null,
    @SerializedName("Refunds")
    val refunds: List<OrderRefund>? = null,
    @SerializedName("Rating")
    val orderRating: OrderRating? = null,
    @SerializedName("RatingEnabled")
    val ratingEnabled: Boolean? = null,
    @SerializedName("PaymentEnabled")
    val paymentEnabled: Int? = null,
    @SerializedName("PaymentMessage")
    val paymentMessage: String? = null,
    @SerializedName("DeliveryData")
    var deliveryData: DeliveryData? = null,
    @SerializedName("PaymentStatusTag")
    val paymentStatusTag: CTA? = null,
    @SerializedName("DeliveryStatusTag")
    val deliveryStatusTag: CTA? = null,
    @SerializedName("DeliveryInfoTag")
    val deliveryInfoTag: CTA? = null,
    @SerializedName("PendingTickets")
    val pendingTickets: CTA? = null,
    @SerializedName("ResolvedTickets")
    val resolvedTickets: CTA? = null,
    @SerializedName("ReportIssueEnable")
    val reportIssueEnable: Boolean? = null,
    @SerializedName("RatingModalImages")
    val ratingModalImages: ArrayList<String>? = null,
    @SerializedName("IsCod")
    val isCOD: Boolean? = null,
    @SerializedName("OrderTypeImage")
    val orderTypeImage: String? = null,
    @SerializedName("OrderTypeContainer")
    var orderType: OrderTypeContainer? = null,
    @SerializedName("DeliveredAt")
    val deliveredAt: String? = null,
    @SerializedName("DisableReorder")
    val disableReorder: Boolean? = null,
    @SerializedName("DisableClick")
    val disableClick: Boolean? = null,

    ) : Parcelable {
    // Kotlin evaluates the arguments left to right, so each read consumes the parcel in positional
    // order. Within one argument the presence flag is read before the value. For example, the flag
    // 1 followed by 40.0 becomes deliveryCharge = 40.0, while a lone 0 gives null and reads
    // nothing more.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<CreditNote>().apply {
            // The element count written by writeToParcel comes first. Each CreditNote is then
            // rebuilt straight from its CREATOR, because no class name precedes the elements.
            repeat(parcel.readInt()) {
                add(CreditNote.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<OrderRefund>().apply {
            // The refund list follows the same scheme as credit notes: a count, then the bare
            // element bodies read through OrderRefund.CREATOR.
            repeat(parcel.readInt()) {
                add(OrderRefund.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else OrderRating.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DeliveryData.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(OrderedItem::class.java.classLoader),
        parcel.readParcelable(OrderedItem::class.java.classLoader),
        parcel.readParcelable(OrderedItem::class.java.classLoader),
        parcel.readParcelable(OrderedItem::class.java.classLoader),
        parcel.readParcelable(OrderedItem::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else OrderTypeContainer.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // Each branch here mirrors one argument of the Parcel constructor. Reordering a line here
    // without the matching change there corrupts every field after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creationDatetime)
        // The 0/1 flag lets a null Double be told apart from a real value, since writeDouble has
        // no null form. A null writes only the 0.
        if (deliveryCharge == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(deliveryCharge!!)
        }
        parcel.writeString(deliveryOtp)
        parcel.writeString(invoiceNumber)
        if (orderId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(orderId!!)
        }
        parcel.writeString(orderNo)
        parcel.writeString(orderedBy)
        if (payableAmount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(payableAmount!!)
        }
        parcel.writeString(paymentNo)
        parcel.writeString(paymentStatus)
        parcel.writeString(status)
        parcel.writeString(targetDeliveryDate)
        if (totalPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(totalPrice!!)
        }
        if (productCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(productCount!!)
        }
        // A present list is written as flag 1, then its size, then each element. An empty list
        // therefore writes 1 and 0 and comes back as an empty list, not as null.
        if (creditNotes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(creditNotes!!.size)
            // The elements write their own contents with no type header. That is why the reader
            // can call CreditNote.CREATOR directly instead of readParcelable.
            creditNotes?.forEach { it.writeToParcel(parcel, flags) }
        }
        if (refunds == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(refunds!!.size)
            refunds?.forEach { it.writeToParcel(parcel, flags) }
        }
        if (orderRating == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            orderRating!!.writeToParcel(parcel, flags)
        }
        // Booleans are stored as int 1 for true and 0 for false after the presence flag. A null
        // therefore costs one int, and a set value costs two.
        if (ratingEnabled == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (ratingEnabled == true) 1 else 0)
        }
        if (paymentEnabled == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(paymentEnabled!!)
        }
        parcel.writeString(paymentMessage)
        if (deliveryData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            deliveryData!!.writeToParcel(parcel, flags)
        }
        // The CTA tags go through writeParcelable, which records the class name and copes with
        // null by itself. So there is no presence flag here, and the reader uses readParcelable
        // with this class's loader.
        parcel.writeParcelable(paymentStatusTag,flags)
        parcel.writeParcelable(deliveryStatusTag,flags)
        parcel.writeParcelable(deliveryInfoTag,flags)
        parcel.writeParcelable(pendingTickets,flags)
        parcel.writeParcelable(resolvedTickets,flags)
        if (reportIssueEnable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (reportIssueEnable == true) 1 else 0)
        }
        // writeStringList encodes null on its own terms, so createStringArrayList on the reading
        // side returns null or a list without a separate flag.
        parcel.writeStringList(ratingModalImages)
        if (isCOD == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCOD == true) 1 else 0)
        }
        parcel.writeString(orderTypeImage)
        if (orderType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            orderType!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliveredAt)
        if (disableReorder == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (disableReorder == true) 1 else 0)
        }
        if (disableClick == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (disableClick == true) 1 else 0)
        }
    }

    // No file descriptors are written, so the contents mask is 0.
    override fun describeContents(): Int {
        return 0
    }

    // The platform finds this companion through its CREATOR name to turn parcels back into
    // OrderedItem objects.
    companion object CREATOR : Parcelable.Creator<OrderedItem> {
        override fun createFromParcel(parcel: Parcel): OrderedItem {
            return OrderedItem(parcel)
        }

        /**
         * The array starts with all slots null. The caller fills the slots itself.
         */
        override fun newArray(size: Int): Array<OrderedItem?> {
            return arrayOfNulls(size)
        }
    }

}
