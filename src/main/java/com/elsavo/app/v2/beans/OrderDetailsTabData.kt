/*
 * Defines the order-details tab payloads as a sealed class whose four variants take their field
 * names from JSON through Gson's SerializedName and move between Android components as
 * hand-written Parcelables. Each variant's writeToParcel and its Parcel constructor must handle
 * fields in the same order, because the Parcel holds no field names. Nullable object and list
 * fields are preceded by an int flag: 0 means null and nothing follows, and 1 means the value
 * follows. Lists are then written as a count followed by each element. The @JvmField CREATOR in
 * each companion is the static entry point Android uses to rebuild a variant.
 */
package com.elsavo.app.v2.beans

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import kotlinx.parcelize.parcelableCreator

sealed class OrderDetailsTabData : Parcelable {
    /**
     * Variant with a status header, the status history and chat details, all optional; header is
     * private, so it is used only for parcelling here.
     */
    class DeliveryTabData(

        @SerializedName("Header")
        private val header: DeliveryStatusHeader? = null,

        @SerializedName("OrderStatusHistory")
        val deliveryStatusHistory: List<DeliveryStatus>? = null,

        @SerializedName("ChatDetails")
        val chatDetails: ChatDetails? = null

    ) : OrderDetailsTabData() {
        /**
         * Reads each field as a presence flag and then, when the flag is nonzero, the body through
         * that type's CREATOR, in the order writeToParcel wrote them.
         */
        @SuppressLint("ParcelClassLoader")
        constructor(parcel: Parcel) : this(
            header = if (parcel.readInt() == 0) null else DeliveryStatusHeader.CREATOR.createFromParcel(parcel),
            deliveryStatusHistory = if (parcel.readInt() == 0) null else {
                // The count comes right after the presence flag; a history of 3 entries is laid
                // out as 1, 3, then three DeliveryStatus bodies.
                val size = parcel.readInt()
                val list = ArrayList<DeliveryStatus>(size)
                repeat(size) { list.add(DeliveryStatus.CREATOR.createFromParcel(parcel)) }
                list
            },
            chatDetails = if (parcel.readInt() == 0) null else ChatDetails.CREATOR.createFromParcel(parcel)
        ) {
        }

        /**
         * Changing this order, or adding a field here only, shifts every later read in the Parcel
         * constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (header == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                header.writeToParcel(parcel, flags)
            }
            if (deliveryStatusHistory == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(deliveryStatusHistory.size)
                // Elements are written as bare bodies with no flag or class name, so each must be
                // non-null and must be read back with DeliveryStatus.CREATOR.
                for (status in deliveryStatusHistory) status.writeToParcel(parcel, flags)
            }
            if (chatDetails == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                chatDetails.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeliveryTabData> {
                override fun createFromParcel(parcel: Parcel): DeliveryTabData {
                    return DeliveryTabData(parcel)
                }

                override fun newArray(size: Int): Array<DeliveryTabData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    /**
     * Variant with header, issue history, summary CTAs and chat details, each optional and each
     * preceded by a presence flag.
     */
    class IssuesTabData(

        @SerializedName("Header")
        val header: DeliveryStatusHeader? = null,

        @SerializedName("IssueHistory")
        val issueHistory: IssueHistory? = null,

        @SerializedName("SummaryMeta")
        val summaryMeta: List<CTA>? = null,

        @SerializedName("ChatDetails")
        val chatDetails: ChatDetails? = null

    ) : OrderDetailsTabData() {

        @SuppressLint("ParcelClassLoader")
        constructor(parcel: Parcel) : this(
            header = if (parcel.readInt() == 0) null else DeliveryStatusHeader.CREATOR.createFromParcel(parcel),
            issueHistory = if (parcel.readInt() == 0) null else parcelableCreator<IssueHistory>().createFromParcel(parcel),
            summaryMeta = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<CTA?>(size)
                // readParcelable first reads the class name that writeParcelable stored and loads
                // it with this class's loader. Its result is nullable, so the list is built as
                // CTA? and then cast without a check.
                repeat(size) { list.add(parcel.readParcelable(IssuesTabData::class.java.classLoader)) }
                @Suppress("UNCHECKED_CAST")
                list as List<CTA>
            },
            chatDetails = if (parcel.readInt() == 0) null else ChatDetails.CREATOR.createFromParcel(parcel)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (header == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                header.writeToParcel(parcel, flags)
            }
            if (issueHistory == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                issueHistory.writeToParcel(parcel, flags)
            }
            if (summaryMeta == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(summaryMeta.size)
                // Unlike the other fields, each CTA goes through writeParcelable, which stores its
                // class name before the body; the reader must use readParcelable, not a CREATOR.
                for (cta in summaryMeta) parcel.writeParcelable(cta, flags)
            }
            if (chatDetails == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                chatDetails.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<IssuesTabData> {
                override fun createFromParcel(parcel: Parcel): IssuesTabData {
                    return IssuesTabData(parcel)
                }

                override fun newArray(size: Int): Array<IssuesTabData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Variant wrapping one required item-details response, so no presence flag is written or read.
     */
    class SummaryTabData(

        @SerializedName("OrderedItemDetailsResponse")
        val orderedItemDetailsResponse: OrderedItemDetailsResponse
    ) : OrderDetailsTabData() {
        /**
         * The Parcel starts directly with the OrderedItemDetailsResponse body written by
         * writeToParcel.
         */
        @SuppressLint("ParcelClassLoader")
        constructor(parcel: Parcel) : this(
            OrderedItemDetailsResponse.CREATOR.createFromParcel(parcel)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            orderedItemDetailsResponse.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SummaryTabData> {
                override fun createFromParcel(parcel: Parcel): SummaryTabData {
                    return SummaryTabData(parcel)
                }

                override fun newArray(size: Int): Array<SummaryTabData?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Variant with total price, refund text and product list; its parameters have no defaults, so
     * every caller supplies all three.
     */
    class ItemsTabData(

        @SerializedName("TotalPrice")
        val totalPrice: Double?,

        @SerializedName("refundStr")
        val refundStr: String?,

        @SerializedName("ProductDetailsForOrderList")
        val productDetailsForOrderList: List<ProductDetailsForOrder>?
    ) : OrderDetailsTabData() {
        /**
         * Example layout: price 12.5, refundStr null and no list are read as 1, 12.5, a null
         * string, then 0.
         */
        @SuppressLint("ParcelClassLoader")
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<ProductDetailsForOrder>(size)
                repeat(size) { list.add(ProductDetailsForOrder.CREATOR.createFromParcel(parcel)) }
                list
            }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (totalPrice == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                // writeDouble is reached only after the flag 1, because a null Double cannot be
                // written here.
                parcel.writeDouble(totalPrice)
            }
            parcel.writeString(refundStr)
            if (productDetailsForOrderList == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(productDetailsForOrderList.size)
                // Products are bare bodies read back with ProductDetailsForOrder.CREATOR, so none
                // may be null.
                for (product in productDetailsForOrderList) product.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ItemsTabData> {
                override fun createFromParcel(parcel: Parcel): ItemsTabData {
                    return ItemsTabData(parcel)
                }

                override fun newArray(size: Int): Array<ItemsTabData?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
